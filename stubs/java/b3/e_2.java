// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; it works
// with the loader and fetcher stand-ins in loader/ and fetcher/.
// A data fetcher (fetcher.DataFetcher).
package b3;

import fetcher.DataFetcher;

public interface e_2 extends DataFetcher {
}
