// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (here under the name the app's code
// calls): makes the fetcher for a local Uri.
package fetcher;

import android.net.Uri;

public interface UriFetcherFactory {
    DataFetcher createUriLoader(Uri uri);
}
