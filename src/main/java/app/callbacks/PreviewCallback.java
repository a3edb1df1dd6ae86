package app.callbacks;

import com.zendavo.views.RichLinkView;

import io.github.ponnamkarthik.richlinkpreview.MetaData;
import io.github.ponnamkarthik.richlinkpreview.ResponseListener;

import app.network.ApiUrls;
import app.richlink.RichLinkCallback;

/**
 * Told when the page behind a link preview has been read: the page data is cached by URL for later
 * previews of the same link, the callback hears of it, and the preview card shows it. A failed read
 * goes to the callback's onError.
 */
public final class PreviewCallback implements ResponseListener {

    public final RichLinkView owner;
    public final String url;
    public final RichLinkCallback callback;
    /** The view the callback is given, as passed to fetchPreview. */
    public final RichLinkView richLinkView;
    public final int kind;

    public PreviewCallback(RichLinkView owner, String url, RichLinkCallback callback, RichLinkView richLinkView, int kind, int unused) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
        this.richLinkView = richLinkView;
        this.kind = kind;
    }

    @Override
    public void onData(MetaData meta) {
        owner.metaData = meta;
        ApiUrls.metaCache.put(url, meta);
        // As for a cached preview, the callback runs before the card is updated.
        callback.onLoaded(richLinkView);
        owner.updateViews();
    }

    @Override
    public void onError(Exception e) {
        callback.onError(richLinkView, e);
    }
}
