// Stand-in for Glide's ModelLoader (com.bumptech.glide.load.model.ModelLoader, here under the name
// app.shell.ReceiverBinding calls): the loader a LoaderFactory builds; it is a loader.DataLoader.
package app.loader;

import loader.DataLoader;

public interface Loader extends DataLoader {
}
