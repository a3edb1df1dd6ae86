// Stand-in for Glide's MultiModelLoaderFactory (here under the name the app's code calls): the
// loader factories by model and data class; build gives a loader for one pair.
package app.loader;

import java.util.ArrayList;
import java.util.List;

import loader.DataLoader;
import loader.LoaderFactory;

public class LoaderRegistry {
    private final List<Object[]> entries = new ArrayList<>();

    public void append(Class<?> modelClass, Class<?> dataClass, LoaderFactory factory) {
        entries.add(new Object[] {modelClass, dataClass, factory});
    }

    /** The loader of the first factory registered for the pair; throws when there is none. */
    public DataLoader build(Class<?> modelClass, Class<?> dataClass) {
        for (Object[] entry : entries) {
            if (((Class<?>) entry[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class<?>) entry[1])) {
                return ((LoaderFactory) entry[2]).createLoader(this);
            }
        }
        throw new IllegalArgumentException("No loader for " + modelClass + " and " + dataClass);
    }

    /** Glide's build(Class, Class) under the name app.shell.ReceiverBinding calls. */
    public DataLoader forTypes(Class<?> modelClass, Class<?> dataClass) {
        return build(modelClass, dataClass);
    }
}
