// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; it works
// with the loader and fetcher stand-ins in loader/ and fetcher/.
// Makes the fetcher of a local Uri.
package app.loader;

import android.net.Uri;

import app.fetch.Fetcher;

public interface UriStreamFactory {
    Fetcher createCursorLoader(Uri uri);
}
