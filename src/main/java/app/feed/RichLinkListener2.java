/*
 * Callback for link previews and image taps in FeedController rows. A loaded preview stays visible
 * only while its tagged row index is inside the list and that post's text still contains the
 * preview URL; a load error hides it. Tapping an image opens FeedPostImagesActivity with the
 * shared post's media.
 */
package app.feed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.images.ImageClickListener;
import app.model.Post;
import app.network.ApiUrls;
import app.richlink.RichLinkCallback;

import com.zendavo.Activity.FeedPostImagesActivity;
import com.zendavo.views.RichLinkView;

public final class RichLinkListener2 implements RichLinkCallback, ImageClickListener {

    public final FeedController parent;

    @Override
    public final void onLoaded(RichLinkView view) {
        String url = view.getUrl();
        // The tag must hold a decimal row index; a null tag throws NullPointerException and
        // non-numeric text throws NumberFormatException.
        int position = Integer.parseInt(view.getTag().toString());

        if (position >= parent.items.size()) {
            view.setVisibility(View.GONE);
            /*
             * The position is no longer in the list.
             */
            return;
        }

        // Show the preview only if the post still contains this URL.
        if (((Post) parent.items.get(position)).text.contains(url)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onError(RichLinkView view, Exception error) {
        try {
            view.setVisibility(View.GONE);
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public RichLinkListener2(FeedController parent) {
        this.parent = parent;
    }

    @Override
    public final void onImageClick(ImageView imageView) {
        int position = Integer.parseInt(imageView.getTag().toString());
        // The media reaches the next screen through the static ApiUrls.postImages, not an Intent
        // extra, so each tap overwrites it. A post without a sharedPost throws here.
        ApiUrls.postImages = ((Post) parent.items.get(position)).sharedPost.media;
        parent.context.startActivity(new Intent(parent.context, FeedPostImagesActivity.class));

    }
}
