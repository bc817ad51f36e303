package app.registry.base;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Set;

public abstract class GeneratedAppGlideModule extends AppGlideModule {

    public abstract Set<Class<?>> getExcludedModuleClasses();

    /** No factory is provided by default. */
    public RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Callers must handle null unless a subclass overrides this to supply a factory.
        return null;
    }
}
