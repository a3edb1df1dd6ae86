// Stand-in for the start/teardown half of Glide's ModelLoaderFactory (here under the name the
// app's code calls): told when the registry starts and stops using a factory.
package loader;

public interface LoaderFactorySource {
    void onLoadStarted();

    void onLoadFinished();
}
