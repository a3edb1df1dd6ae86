// Stand-in for Glide's data fetcher (com.bumptech.glide.load.data.DataFetcher, here under the name
// the app's code calls, with Glide's priority/callback plumbing left out): opens the data of one
// model and closes it again.
package fetcher;

import java.io.IOException;

public interface DataFetcher {
    /** Opens the data (a stream or a file descriptor). */
    Object loadData() throws IOException;

    /** Closes what loadData opened. */
    void cleanup();
}
