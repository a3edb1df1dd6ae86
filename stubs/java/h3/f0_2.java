// Stand-in for an internal type of Glide (under the name the app's code calls; Glide, which is
// served, keeps its own). Only the library kinds of the app's merged dispatchers name it; the app's
// images load through Glide's public API.
// Makes the fetcher of a local Uri.
package h3;

import android.net.Uri;

public interface f0_2 {
    b3.e_2 a(Uri uri);
}
