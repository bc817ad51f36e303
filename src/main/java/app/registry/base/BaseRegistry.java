package app.registry.base;

import app.registry.base.config.ConfigHolder;
import app.registry.base.core.AbstractRegistryBase;

import java.util.Set;

public abstract class BaseRegistry extends AbstractRegistryBase {

    public abstract Set<Class<?>> getRegisteredClasses();

    /** No setting is provided by default. */
    public ConfigHolder.Setting getDefaultSetting() {
        // Callers must handle null unless a subclass overrides this to supply a setting.
        return null;
    }
}
