/*
 * Switches one screen between three states (loading, error, content) by setting their visibility,
 * and fetches the post with a Volley request whose reply goes to PostDetailsResponseListener2 and
 * whose failure goes to PostDetailsErrorListener. onCreate binds the views, gives every tappable
 * view a PostDetailsClickListener with an int code, and then starts the first load; retry and
 * onRestart reuse that same loadPost. showPostDetails and showCounts read only the post field, so
 * they must run after it is set; showCounts can also run on its own to refresh the like state and
 * counts. Links found in the text are kept in state, and getBitmapFromView paints a laid-out view
 * into a bitmap.
 */
package com.zendavo.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.imagesGrid.ImageCollectionView;
import com.zendavo.views.AvatarView;
import com.zendavo.views.SocialTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import app.handlers.PostDetailsClickListener;
import app.handlers.PostDetailsErrorListener;
import app.handlers.PostDetailsRequest2;
import app.handlers.PostDetailsResponseListener2;
import app.libraries.CallbackHolder;
import app.model.Post;
import app.model.PostMedia;
import app.network.ApiUrls;

/**
 * One post (extra "post_id", an int or a String), loaded with PostDetailsRequest2 and shown by
 * showPostDetails: its author, text, images, the post it shares or the product it offers, and its
 * likes and comments. Every tap goes through PostDetailsClickListener.
 */
public class PostDetailsActivity extends AppCompatActivity {
    /**
     * Shared application object; its request queue runs every load made here.
     */
    public App app;
    public Binding binding;
    public String postId;
    /**
     * Stays null until a load fills it; showPostDetails, showCounts and openProfile read it
     * directly, so they must only run after it is set, and onRestart uses it to tell whether
     * anything has been shown yet.
     */
    public Post post;
    /** The links found in the post's text. */
    public final LinkState state = new LinkState();

    public static final class LinkState {
        /**
         * Links in the order they occur in the text; the same link written twice is stored twice.
         */
        public final List<String> urls = new ArrayList<>();
    }

    /**
     * Looks up each view once so later methods use fields; it must be built after setContentView,
     * because before that every findViewById returns null.
     */
    public static final class Binding {
        public final View progressBar;
        public final View errorLayout;
        public final TextView errorText;
        public final View contentLayout;
        /** The post as a whole; it is what "share with" turns into an image. */
        public final LinearLayout shareLayout;
        public final AvatarView profilePic;
        public final TextView name;
        public final TextView postTime;
        public final SocialTextView postText;
        public final ImageView postImage;
        public final ImageCollectionView imageGrid;
        public final View sharedLayout;
        public final TextView sharedName;
        public final TextView sharedText;
        public final View productLayout;
        public final TextView productPrice;
        public final View whatsappButton;
        public final ImageView likeButton;
        public final TextView likesCount;
        public final TextView commentsCount;
        public final TextView viewsCount;

        public Binding(PostDetailsActivity activity) {
            progressBar = activity.findViewById(R.id.progress_bar);
            errorLayout = activity.findViewById(R.id.error_layout);
            errorText = activity.findViewById(R.id.error_text);
            contentLayout = activity.findViewById(R.id.content_layout);
            shareLayout = activity.findViewById(R.id.share_layout);
            profilePic = activity.findViewById(R.id.profile_pic);
            name = activity.findViewById(R.id.name);
            postTime = activity.findViewById(R.id.post_time);
            postText = activity.findViewById(R.id.post_text);
            postImage = activity.findViewById(R.id.post_image);
            imageGrid = activity.findViewById(R.id.imageCollectionView);
            sharedLayout = activity.findViewById(R.id.shared_layout);
            sharedName = activity.findViewById(R.id.shared_name);
            sharedText = activity.findViewById(R.id.shared_text);
            productLayout = activity.findViewById(R.id.product_layout);
            productPrice = activity.findViewById(R.id.product_price);
            whatsappButton = activity.findViewById(R.id.whatsapp);
            likeButton = activity.findViewById(R.id.like);
            likesCount = activity.findViewById(R.id.likes_count);
            commentsCount = activity.findViewById(R.id.comments_count);
            viewsCount = activity.findViewById(R.id.views_count);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        app = App.instance;
        binding = new Binding(this);
        // Reads the extra as a plain Object, so an int 42 and a String "42" both give "42"; with
        // no extras at all, String.valueOf of a null Object gives the text "null".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("post_id");
        postId = String.valueOf(id);

        // The int code tells the listener which action to run; codes 0 through 12 are used here,
        // and the comment button and the comments count share code 3 so both act alike.
        findViewById(R.id.close_activity).setOnClickListener(new PostDetailsClickListener(this, 10));
        findViewById(R.id.retry).setOnClickListener(new PostDetailsClickListener(this, 11));
        binding.profilePic.setOnClickListener(new PostDetailsClickListener(this, 0));
        binding.name.setOnClickListener(new PostDetailsClickListener(this, 1));
        findViewById(R.id.more).setOnClickListener(new PostDetailsClickListener(this, 2));
        findViewById(R.id.comment).setOnClickListener(new PostDetailsClickListener(this, 3));
        binding.commentsCount.setOnClickListener(new PostDetailsClickListener(this, 3));
        findViewById(R.id.share).setOnClickListener(new PostDetailsClickListener(this, 4));
        binding.likeButton.setOnClickListener(new PostDetailsClickListener(this, 5));
        binding.likesCount.setOnClickListener(new PostDetailsClickListener(this, 6));
        findViewById(R.id.product_details).setOnClickListener(new PostDetailsClickListener(this, 7));
        binding.whatsappButton.setOnClickListener(new PostDetailsClickListener(this, 8));
        binding.sharedLayout.setOnClickListener(new PostDetailsClickListener(this, 9));
        binding.postImage.setOnClickListener(new PostDetailsClickListener(this, 12));
        // The first fetch starts only after every view is bound and wired.
        loadPost();
    }

    public final void loadPost() {
        // Only the spinner shows while loading; error and content are both hidden, so a reload
        // never leaves old content or an old error visible under it.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        String url = ApiUrls.POST_DETAILS_URL;
        // Drops any cached reply for this URL so Volley fetches fresh data instead of replaying an
        // earlier post.
        app.getRequestQueue().getCache().invalidate(url, true);
        Request<String> request = new PostDetailsRequest2(this, url, new PostDetailsResponseListener2(this),
                new PostDetailsErrorListener(this));
        // 18 s timeout and one retry; with backoff 1.0 Volley adds the current timeout again, so
        // the retry waits 36 s before a failure reaches PostDetailsErrorListener.
        request.setRetryPolicy(new DefaultRetryPolicy(18000, 1, 1.0f));
        app.addToRequestQueue(request);
    }

    /**
     * Coming back from the comments, likes or edit screens loads the post again, so its counts
     * and text follow what changed there.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // While post is still null nothing has been shown, so the load started in onCreate or by
        // retry is left to run alone.
        if (post != null) {
            loadPost();
        }
    }

    /** Loads the post again after a failure. */
    public final void retry() {
        loadPost();
    }

    /** Fills the screen from post, once PostDetailsResponseListener2 has read it. */
    public final void showPostDetails() {
        // Reads the field once into a local; every value shown below comes from that one object.
        Post post = this.post;
        // Hides the error view in case this reply follows an earlier failure.
        binding.errorLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        String picture = post.postedByProfilePic;
        // A null, empty or literal "null" picture gives AvatarView the name with an empty URL;
        // otherwise the file name is appended to profileImageBaseUrl.
        if (picture != null && !picture.isEmpty() && !picture.equals("null")) {
            binding.profilePic.setAvatar(post.postedByName, ApiUrls.profileImageBaseUrl + picture);
        } else {
            binding.profilePic.setAvatar(post.postedByName, "");
        }
        binding.name.setText(post.postedByName);
        binding.postTime.setText(post.dateTime);
        binding.postText.setText(post.text);
        // Null or empty text collapses the view so it takes no space.
        binding.postText.setVisibility(post.text == null || post.text.isEmpty() ? View.GONE : View.VISIBLE);

        // Cleared first, so a reload never keeps links from the earlier text.
        state.urls.clear();
        if (post.text != null) {
            // Each find() moves to the next match in text order; WEB_URL matches bare domains as
            // well as links with a scheme.
            Matcher matcher = Patterns.WEB_URL.matcher(post.text);
            while (matcher.find()) {
                state.urls.add(matcher.group());
            }
        }

        // One image fills the width and opens full screen; more go into the grid, which opens
        // them all.
        binding.postImage.setVisibility(View.GONE);
        binding.imageGrid.setVisibility(View.GONE);
        // Both image views start hidden and the grid empty, so a reload with fewer or no images
        // does not keep the earlier ones.
        binding.imageGrid.clearImages();
        // Zero images leaves both hidden; exactly one uses postImage; two or more go to the grid,
        // e.g. three media fill grid slots 0, 1 and 2.
        if (post.media.size() == 1) {
            binding.postImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(ApiUrls.IMAGE_BASE_URL + post.media.get(0).path).into(binding.postImage);
        } else if (post.media.size() > 1) {
            binding.imageGrid.setVisibility(View.VISIBLE);
            for (int i = 0; i < post.media.size(); i++) {
                PostMedia media = post.media.get(i);
                // Each image carries its index and a CallbackHolder with code 13, a code none of
                // the click listeners above use.
                binding.imageGrid.addImage(i, ApiUrls.IMAGE_BASE_URL + media.path, new CallbackHolder(this, 13));
            }
        }

        // Post type 3 shares another post; type 4 offers a product.
        if (post.postType == 3 && post.sharedPost != null) {
            binding.sharedLayout.setVisibility(View.VISIBLE);
            binding.sharedName.setText(post.sharedPost.postedByName);
            binding.sharedText.setText(post.sharedPost.text);
        } else {
            // Reached for every other type and for type 3 with no shared post, so shared content
            // left from an earlier load is hidden.
            binding.sharedLayout.setVisibility(View.GONE);
        }
        if (post.postType == 4) {
            binding.productLayout.setVisibility(View.VISIBLE);
            // Plain text range, e.g. minPrice 100 and maxPrice 250 show "100 - 250".
            binding.productPrice.setText(post.minPrice + " - " + post.maxPrice);
            // The WhatsApp button needs a number that is not null, empty or the text "null".
            boolean hasWhatsapp = post.whatsapp != null && !post.whatsapp.isEmpty() && !post.whatsapp.equals("null");
            binding.whatsappButton.setVisibility(hasWhatsapp ? View.VISIBLE : View.GONE);
        } else {
            binding.productLayout.setVisibility(View.GONE);
        }
        // Counts are set last through the same public method that can refresh them alone.
        showCounts();
    }

    /** Shows the like state and the like, comment and view counts of post. */
    public final void showCounts() {
        binding.likeButton.setImageResource(post.isLiked ? R.drawable.icon_like_fill : R.drawable.icon_like);
        // The count both picks the plural form and fills the text, so 1 gives the singular string
        // and 5 the plural one with 5 in it, following the device language's plural rules.
        binding.likesCount.setText(getResources().getQuantityString(R.plurals.post_likes, post.likes, post.likes));
        binding.commentsCount.setText(getResources().getQuantityString(R.plurals.post_comments, post.comments, post.comments));
        // Views use no plural resource: the number, a space, then the views string.
        binding.viewsCount.setText(post.views + " " + getString(R.string.views));
    }

    /**
     * A user's post opens the user's profile with "profile_id"; a page's or group's post opens the
     * page or group with "id".
     */
    public final void openProfile() {
        // Matched ignoring case, so "User" and "user" both open the user profile.
        String ownerType = post.byUser;
        Intent intent;
        if (ownerType.equalsIgnoreCase("user")) {
            intent = new Intent(this, UserProfileActivity2.class);
            // sourceId goes into the intent as a String extra, whatever its type in Post.
            intent.putExtra("profile_id", post.sourceId + "");
        } else if (ownerType.equalsIgnoreCase("page")) {
            intent = new Intent(this, ViewPageActivity.class);
            intent.putExtra("id", post.sourceId + "");
        } else if (ownerType.equalsIgnoreCase("group")) {
            intent = new Intent(this, ViewGroupActivity.class);
            intent.putExtra("id", post.sourceId + "");
        } else {
            // Any other owner type opens nothing.
            return;
        }
        startActivity(intent);
    }

    /** Draws view, which must be laid out, into a new bitmap of its size. */
    public static Bitmap getBitmapFromView(View view) {
        // A width or height of 0 makes createBitmap throw IllegalArgumentException; ARGB_8888 uses
        // 4 bytes a pixel, so a 1080 by 1500 view takes about 6.5 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
