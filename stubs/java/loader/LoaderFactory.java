// Stand-in for Glide's ModelLoaderFactory (here under the name the app's code calls): builds a
// loader, taking the loaders it delegates to from the registry.
package loader;

import app.loader.LoaderRegistry;

public interface LoaderFactory {
    DataLoader createLoader(LoaderRegistry registry);

    /** Glide's name of createLoader; app.shell.ReceiverBinding overrides this one. */
    default DataLoader build(LoaderRegistry registry) {
        return createLoader(registry);
    }
}
