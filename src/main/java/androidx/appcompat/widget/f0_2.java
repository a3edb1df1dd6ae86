package androidx.appcompat.widget;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.zendavo.Activity.FeedPostImagesActivity;
import com.zendavo.Activity.NewMeetingActivity;
import com.zendavo.Activity.PostDetailsActivity;

import app.feed.FeedController;
import app.images.ImageClickListener;
import app.model.Post;
import app.network.ApiUrls;
import app.network.ResponseListener;
import app.social.ProfileFragment2;
import app.social.SearchResultFragment;
import dialog.DateTimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * App class that the shrinker merged into this library package: one object per role, and kind
 * picks the role; m is the object the role works on (a screen, a fragment, an adapter, a holder).
 * - 1: reads weight and italic flag of a resource font (c0.e_2) for TaskDispatcher's font kind.
 * - 9: product details of the subscriptions, asked for by HomeActivity when billing is ready.
 * - 12: the meeting time picked in NewMeetingActivity's date-time dialog.
 * - 13, 22, 24: only holds m (NewPostActivity for the backgrounds list, the create-page step
 *   holder, a file descriptor).
 * - 14: the answer to a like on PostDetailsActivity.
 * - 18: gravity of the category chips of the create-page step.
 * - 19, 20: pull to refresh of the profile posts and of the search results.
 * - 21: a tap on an image of a product post in the feed.
 */
public final class f0_2 implements d0.l_2, ProductDetailsResponseListener, ResponseListener,
        ChipsLayoutManager.ChildGravityResolver, SwipeRefreshLayout.OnRefreshListener, ImageClickListener,
        DateTimePickerDialog.OnDateSetListener {
    public final Object m;
    public final int kind;

    public f0_2(Object m, int kind) {
        this.m = m;
        this.kind = kind;
    }

    @Override
    public int k(Object font) {
        return ((c0.e_2) font).b;
    }

    @Override
    public boolean l(Object font) {
        return ((c0.e_2) font).c;
    }

    @Override
    public void onProductDetailsResponse(g2.a_2 result, List productDetails) {
        // HomeActivity shows no plan itself (SubscribeActivity asks for them again); the answer is
        // only logged.
        Log.d("billing", "product details code=" + result.c + " count=" + (productDetails == null ? 0 : productDetails.size()));
    }

    /** The picked date and time, sent as "yyyy-MM-dd HH:mm:ss". */
    @Override
    public void onDateSet(Date date) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
        ((NewMeetingActivity) m).showSelectedTime(time);
    }

    @Override
    public void onSuccess(String response) {
        PostDetailsActivity activity = (PostDetailsActivity) m;
        activity.binding.likeButton.setEnabled(true);
        try {
            JSONObject result = new JSONObject(response);
            if (result.getString("status").equalsIgnoreCase("success")) {
                activity.post.isLiked = result.getBoolean("liked");
                activity.post.likes = result.getInt("likes");
                activity.showCounts();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        ((PostDetailsActivity) m).binding.likeButton.setEnabled(true);
    }

    @Override
    public int getItemGravity(int position) {
        return Gravity.CENTER;
    }

    @Override
    public void onRefresh() {
        if (kind == 19) {
            ((ProfileFragment2) m).loadProfile();
        } else {
            ((SearchResultFragment) m).loadData();
        }
    }

    @Override
    public void onImageClick(ImageView imageView) {
        // The view tag holds the row position; the images go to the next screen through a static
        // field, as with the other posts of the feed (TaskDispatcher kind 20).
        int position = Integer.parseInt(imageView.getTag().toString());
        FeedController adapter = (FeedController) m;
        ApiUrls.postImages = ((Post) adapter.items.get(position)).media;
        adapter.context.startActivity(new Intent(adapter.context, FeedPostImagesActivity.class));
    }

    /**
     * Load more, for an adapter whose last row is this object. No adapter of the app sets one, so
     * what it loads is not known; it only logs.
     */
    public void c() {
        Log.d("f0_2", "load more: no loader for kind " + kind);
    }
}
