/*
 * Glide request listener that updates the view that started an image load once the image is ready.
 * The kind set at construction picks the handling: 0 treats the view as FullImageActivity, 1 only
 * logs, and any other value treats it as an AvatarView. Both callbacks return false, so Glide
 * still applies the result to its target itself.
 */
package app.handlers;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zendavo.Activity.FullImageActivity;
import com.zendavo.views.AvatarView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.util.AppUtils;

public final class ImageLoadCallback implements RequestListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement that interface.
     * updateView casts it to the type that kind implies, so a wrong pairing throws
     * ClassCastException.
     */
    public final KeyEvent.Callback view;

    public ImageLoadCallback(KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public final void updateView() {
        switch (kind) {
            // Swaps the progress bar for the image view once the full image has arrived.
            case 0:
                ((ProgressBar) ((FullImageActivity) view).binding.progressBar).setVisibility(View.GONE);
                ((ImageView) ((FullImageActivity) view).binding.imageView).setVisibility(View.VISIBLE);
                break;
            case 1:
                AppUtils.log("resource ready");
                break;
            default:
                ((AvatarView) view).nameText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirst) {
        // Returning false lets Glide carry on with its normal failure handling. Nothing here
        // touches the views, so a full-image screen keeps showing its progress bar after a
        // failure.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirst) {
        Drawable drawable = (Drawable) resource;
        updateView();
        return false;
    }
}
