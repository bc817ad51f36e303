package app.registry.base;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Set;

public abstract class BaseRegistry extends AppGlideModule {

    public abstract Set<Class<?>> getRegisteredClasses();

    /** No setting is provided by default. */
    public RequestManagerRetriever.RequestManagerFactory getDefaultSetting() {
        // Callers must handle null unless a subclass overrides this to supply a setting.
        return null;
    }
}
