package app.richlink;

import com.zendavo.views.RichLinkView;

/** Told when a link preview (RichLinkView.fetchPreview) has its page data. */
public interface RichLinkCallback {
    void onLoaded(RichLinkView view);

    /** The page could not be read; by default nothing happens. */
    default void onError(RichLinkView view, Exception error) {
    }
}
