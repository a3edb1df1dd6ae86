// Stand-in for RichLinkPreview's click listener (io.github.ponnamkarthik:richlinkpreview), which
// can't be had here: the library is not served.
package io.github.ponnamkarthik.richlinkpreview;

import android.view.View;

public interface RichLinkListener {
    void onClicked(View view, MetaData meta);
}
