// Stand-in for RichLinkPreview's RichLinkView (io.github.ponnamkarthik:richlinkpreview), which
// can't be had here: the library is not served. setLink fetches the page with jsoup off the main
// thread, reads its title, description and image (Open Graph tags first, then the plain ones),
// shows them and tells the listener; a tap opens the link, or goes to the click listener if set.
package io.github.ponnamkarthik.richlinkpreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.InputStream;
import java.net.URL;

/**
 * Builds its image, title and description views in code rather than from the library's layout, and
 * its fetch fills only the url, title, description and image, leaving sitename, mediatype and
 * favicon empty where the library's parser sets them.
 */
public class RichLinkView extends LinearLayout {
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView descriptionView;
    private MetaData meta = new MetaData();
    private RichLinkListener clickListener;

    public RichLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        addView(imageView);
        addView(titleView);
        addView(descriptionView);
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClicked(v, meta);
            } else if (!meta.getUrl().isEmpty()) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(meta.getUrl())));
            }
        });
    }

    public void setClickListener(RichLinkListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLink(final String url, final ResponseListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final MetaData fetched = fetch(url);
                final android.graphics.Bitmap image = fetched.getImageurl().isEmpty() ? null : download(fetched.getImageurl());
                main.post(() -> {
                    meta = fetched;
                    titleView.setText(fetched.getTitle());
                    descriptionView.setText(fetched.getDescription());
                    imageView.setImageBitmap(image);
                    listener.onData(fetched);
                });
            } catch (final Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    private static MetaData fetch(String url) throws Exception {
        Document document = Jsoup.connect(url).timeout(30000).get();
        MetaData meta = new MetaData();
        meta.setUrl(first(document, "meta[property=og:url]", url));
        meta.setTitle(first(document, "meta[property=og:title]", document.title()));
        meta.setDescription(first(document, "meta[property=og:description]",
                first(document, "meta[name=description]", "")));
        Element image = document.selectFirst("meta[property=og:image]");
        meta.setImageurl(image != null ? image.absUrl("content") : "");
        return meta;
    }

    private static String first(Document document, String query, String fallback) {
        Element element = document.selectFirst(query);
        return element != null && !element.attr("content").isEmpty() ? element.attr("content") : fallback;
    }

    private static android.graphics.Bitmap download(String imageUrl) {
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
