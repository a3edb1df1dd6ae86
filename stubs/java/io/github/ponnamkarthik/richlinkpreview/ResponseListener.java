// Stand-in for RichLinkPreview's fetch listener (io.github.ponnamkarthik:richlinkpreview), which
// can't be had here: the library is not served.
package io.github.ponnamkarthik.richlinkpreview;

public interface ResponseListener {
    void onData(MetaData meta);

    void onError(Exception e);
}
