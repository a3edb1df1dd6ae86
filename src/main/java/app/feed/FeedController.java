/*
 * Drives a RecyclerView whose list mixes posts, shared posts, product posts, suggestion lists, a
 * menu adapter, String entries and banner ads, and sends the network calls for creating posts,
 * liking them and recording views. getItemViewType turns each entry's class into a view type,
 * onCreateViewHolder turns that type into a holder, and onBindViewHolder picks its branch from the
 * holder's class, so the three must stay in agreement. Binding reads entries from the list shared
 * with the caller and stores the row position as a tag on each control before attaching its click
 * listener. toggleLike and bindStats read and write the same Post fields, so a like redraws
 * through the same path as a normal bind.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.Activity.FullImageActivity;
import com.zendavo.Activity.UserProfileActivity2;
import com.zendavo.Activity.ViewGroupActivity;
import com.zendavo.Activity.ViewPageActivity;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.imagesGrid.ImageCollectionView;
import com.zendavo.views.AvatarView;
import com.zendavo.views.RichLinkView;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.AdConstants;
import app.network.ApiRequest;
import app.network.ApiUrls;
import app.api.BannerAdListener;
import app.network.UserSession;
import app.core.ColorResources;
import app.util.HtmlCompat;
import app.util.RequestUtils;
import app.core.CallbackSwitch;
import app.holder.HomeMenuViewHolder;
import app.holder.ProVersionViewHolder;
import app.holder.ProductViewHolder;
import app.holder.SharedPostViewHolder;
import app.holder.SuggestedFeedsViewHolder;
import app.model.FollowState;
import app.model.Group;
import app.model.PageInfo;
import app.model.Post;
import app.model.PostMedia;
import app.model.TaggedPerson;
import app.ui.ProgressHelper;
import app.shell.AlertDialogBuilder;
import app.ui.StringUtils;
import app.ui2.ActionDispatcher;
import app.util.AppUtils;
import app.util.TaskDispatcher;

public final class FeedController extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Holds entries of several unrelated types. getItemViewType and onBindViewHolder both index it
     * by position, so the row type and binding code must agree on what each class means.
     */
    public final List items;
    /**
     * Starts as the activity passed to the constructor and is replaced by the parent's context in
     * every onCreateViewHolder call. Glide loads, string lookups, dialogs and intents all use
     * whichever value is current.
     */
    public Context context;
    public final com.facebook.d0_2 seenTracker;
    /**
     * Singleton read once at construction. Its request queue, package name and hash key feed every
     * network call in this class.
     */
    public final App app;
    public int pendingCount;
    public Callback listener;
    public int pageIndex;
    public boolean loading;
    public final int loadThreshold = 5;

    /**
     * The list is kept by reference, not copied. Later additions or removals by the caller show up
     * here and need the usual RecyclerView notify calls.
     */
    public FeedController(androidx.fragment.app.FragmentActivity context, ArrayList items, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.seenTracker = new com.facebook.d0_2(context);
        this.seenTracker.M();
        this.app = App.instance;

        // A GridLayoutManager also passes this check because it extends LinearLayoutManager. With
        // any other layout manager, no scroll listener is added at all.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new PaginationScrollListener(this, layoutManager, 2));
        }
    }

    /**
     * Static entry point that takes the controller as its first argument. It shows a progress
     * dialog, drops any cached entry for the create URL, then queues a PostRequest carrying the
     * text, with ResponseHandler for replies and FeedErrorListener for errors.
     */
    public static void submitPost(FeedController fragment, String postText) {
        ProgressHelper.show(fragment.context, "Posting");
        final String submitUrl = ApiUrls.CREATE_POST_URL;

        // With fullExpire set to true, Volley marks the cached entry as fully expired, so it
        // cannot be served in place of a fresh response.
        fragment.app.getRequestQueue().getCache().invalidate(submitUrl, true);

        PostRequest postRequest = new PostRequest(fragment,
                submitUrl,
                new ResponseHandler(fragment),
                new FeedErrorListener(),
                postText);
        // In Volley terms this is a 200000 ms initial timeout with one retry. The 1.0 backoff
        // multiplier adds another 200000 ms, so the single retry waits up to 400000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
        fragment.app.addToRequestQueue(postRequest);
    }

    /**
     * Optimistic toggle. The method flips isLiked and adjusts likes in the item first, redraws
     * through bindStats, disables the icon, then sends the request, passing the same views and
     * position to LikeResponseListener. Example: a post at 10 likes with isLiked true becomes
     * isLiked false with 9 likes before any reply arrives.
     */
    public static void toggleLike(int position, ImageView likeIcon, TextView likesCount, TextView viewCount, TextView commentsCount, FeedController fragment) {
        App app = fragment.app;
        List items = fragment.items;
        try {
            // Both values are read before either field is written, so the new count is based on
            // the old liked state.
            boolean wasLiked = ((Post) items.get(position)).isLiked;
            int likeCount = ((Post) items.get(position)).likes;
            ((Post) items.get(position)).isLiked = !wasLiked;
            ((Post) items.get(position)).likes = wasLiked ? likeCount - 1 : likeCount + 1;
            fragment.bindStats(likesCount, viewCount, commentsCount, likeIcon, position);
            // Disabled straight after the local update so a second tap cannot toggle again while
            // the request is pending. Within this method, the icon is re-enabled only in the catch
            // block.
            likeIcon.setEnabled(false);

            final String likeUrl = ApiUrls.LIKE_POST_URL;
            ApiRequest apiRequest = new ApiRequest(fragment.context, likeUrl);
            HashMap<String, String> likeParams = new HashMap<>();
            likeParams.put("package", app.getPackageName());
            likeParams.put("key", app.getHashKey());
            // Ids are turned into strings by concatenating with "" because the params map holds
            // only String values.
            likeParams.put("userid", "" + UserSession.getUserId());
            likeParams.put("post_id", "" + ((Post) items.get(position)).id);
            likeParams.put("accessToken", UserSession.getAccessToken());

            Log.d("params", "post_id=" + likeParams.get("post_id"));

            apiRequest.params = likeParams;
            apiRequest.send(new LikeResponseListener(position, likeIcon, likesCount, viewCount, commentsCount, fragment));
        } catch (Exception e) {
            e.printStackTrace();
            likeIcon.setEnabled(true);
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current width and height.
     * Bitmap.createBitmap throws IllegalArgumentException when either size is zero, so the view
     * must already be laid out. The layout call reapplies the view's existing bounds before
     * drawing.
     */
    public static Bitmap captureView(View view) {
        Log.d("post", "width=" + view.getWidth() + " height=" + view.getHeight() + " measured=" + view.getMeasuredWidth() + " " + view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    // View type of the item at the given position.
    @Override
    public final int getItemViewType(int position) {
        // Row types: 6 menu adapter, 2 suggestion list, 3/4/1 post by postType, 5 any String, 7
        // AdView. Anything else, including a null entry, gives 0, which onCreateViewHolder turns
        // into the loading spinner.
        List items = this.items;
        if (items.get(position) instanceof ButtonMenuAdapter) {
            return 6;
        }
        if (items.get(position) instanceof ArrayList) {
            return 2;
        }
        if (items.get(position) instanceof Post) {
            // Only postType 3 and 4 get their own holders. Any other value, such as 0 or 2, falls
            // through to type 1, the ordinary post layout.
            int postType = ((Post) items.get(position)).postType;
            if (postType == 3) return 3;
            return postType == 4 ? 4 : 1;
        }
        if (items.get(position) instanceof String) {
            return 5;
        }
        return items.get(position) instanceof AdView ? 7 : 0;
    }

    // Creates the view holder for the given view type.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the field is overwritten here, the constructor's activity is used only until the
        // first holder is created. After that, every bind uses the RecyclerView's own context.
        this.context = parent.getContext();
        // Must stay in step with getItemViewType. Any view type not listed here, including 0, gets
        // the progress spinner.
        return viewType == 1 ? new PostViewHolder(StringUtils.inflate(parent, R.layout.adapter_feeds_people, parent, false)) :
                viewType == 5 ? new ProVersionViewHolder(StringUtils.inflate(parent, R.layout.item_pro_version, parent, false)) :
                        viewType == 3 ? new SharedPostViewHolder(StringUtils.inflate(parent, R.layout.adapter_shared_post, parent, false)) :
                                viewType == 2 ? new SuggestedFeedsViewHolder(StringUtils.inflate(parent, R.layout.item_suggested_feeds, parent, false)) :
                                        viewType == 4 ? new ProductViewHolder(StringUtils.inflate(parent, R.layout.adapter_products, parent, false)) :
                                                viewType == 6 ? new HomeMenuViewHolder(StringUtils.inflate(parent, R.layout.view_holder_home_menu, parent, false)) :
                                                        viewType == 7 ? new EmptyViewHolder(StringUtils.inflate(parent, R.layout.banner_container, parent, false)) :
                                                                new ProgressSpinnerViewHolder(StringUtils.inflate(parent, R.layout.loading_progress, parent, false));
    }

    // Binds the item at the given position to its view holder.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        com.facebook.d0_2 seenTracker = this.seenTracker;
        List items = this.items;
        // Branches are chosen by the holder's class, not by the view type, so each holder class
        // must come only from its matching type in onCreateViewHolder. Anything left over reaches
        // the final else, which casts to ProgressSpinnerViewHolder.
        if (holder instanceof PostViewHolder) {
            // The cast relies on getItemViewType giving type 1 only to Post entries, which ties
            // this branch to a Post.
            Post post = (Post) items.get(position);
            // Report a view only the first time this post is shown.
            if (!seenTracker.I("" + post.getId())) {
                seenTracker.k("" + post.getId());
                recordView(post.getId());
            }
            PostViewHolder postHolder = (PostViewHolder) holder;
            AvatarView avatar = postHolder.avatar;
            postHolder.more.setVisibility(View.VISIBLE);
            ArrayList taggedPeople = post.getTaggedPeople();
            String postedBy = post.getName();
            // For group posts, the author's name is shown as the poster and the getName value is
            // shown after "in". Other posts show getName directly.
            if (post.getPostedIn().equalsIgnoreCase("group")) {
                postedBy = post.getAuthorName();
            }
            // Tag line example: poster A with three tagged people gives "<b>A</b> - with
            // <b>first</b> and <b>2 others</b>". Exactly two tagged people gives "1 other", and
            // one gives just the first name. The "in" part for group posts is added only when
            // nobody is tagged.
            if (taggedPeople.size() > 0) {
                StringBuilder builder = new StringBuilder("<b>" + postedBy + "</b>");
                builder.append(" - with <b>").append(((TaggedPerson) taggedPeople.get(0)).getName()).append("</b>");
                if (taggedPeople.size() > 1) {
                    if (taggedPeople.size() == 2) {
                        builder.append(" and <b>").append(taggedPeople.size() - 1).append(" other</b>");
                    } else {
                        builder.append(" and <b>").append(taggedPeople.size() - 1).append(" others</b>");
                    }
                }
                // From API 24 the markup goes through HtmlCompat.fromHtml, and below that through
                // the platform Html.fromHtml. Both receive the same string.
                if (Build.VERSION.SDK_INT >= 24) {
                    postHolder.userName.setText(HtmlCompat.fromHtml(builder.toString()));
                } else {
                    postHolder.userName.setText(Html.fromHtml(builder.toString()));
                }
            } else {
                String postedTo = "<b>" + postedBy + "</b>";
                if (post.getPostedIn().equalsIgnoreCase("group")) {
                    postedTo = "<b>" + postedBy + "</b> in <b>" + post.getName() + "</b>";
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    postHolder.userName.setText(HtmlCompat.fromHtml(postedTo));
                } else {
                    postHolder.userName.setText(Html.fromHtml(postedTo));
                }
            }
            if (post.getVerified() == 1) {
                postHolder.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
            } else {
                postHolder.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Background 0 means plain text: black, top gravity (48), 16 sp (unit 2), with
            // primary-colored hashtags. Any other value shows a background image with white text
            // (color -1, all ARGB bits set), centered (17), 20 sp, with black hashtags.
            if (post.getBackground() == 0) {
                postHolder.backgroundImage.setVisibility(View.GONE);
                postHolder.postText.setTextColor(Color.BLACK);
                postHolder.postText.setGravity(48);
                postHolder.postText.setTextSize(2, 16.0f);
                postHolder.postText.setHashtagColor(ColorResources.getColor(context, R.color.colorPrimary));
            } else {
                postHolder.backgroundImage.setVisibility(View.VISIBLE);
                // The modulo keeps any positive background value inside POST_BACKGROUNDS. With
                // five entries, for example, a value of 7 picks index 2.
                int backgroundRes = ApiUrls.POST_BACKGROUNDS[post.getBackground() % ApiUrls.POST_BACKGROUNDS.length];
                postHolder.backgroundImage.setImageResource(backgroundRes);
                postHolder.postText.setTextColor(-1);
                postHolder.postText.setGravity(17);
                postHolder.postText.setTextSize(2, 20.0f);
                postHolder.postText.setHashtagColor(ColorResources.getColor(context, R.color.black));
            }
            String formatted = AppUtils.formatTime(context, post.getCreatedAt());
            postHolder.postTime.setText(formatted);
            // The city view is hidden only when both city and state are empty. When shown, the
            // text always joins the two with ", ", whether or not one of them is empty.
            if (post.getCity().isEmpty() && post.getState().isEmpty()) {
                postHolder.city.setVisibility(View.GONE);
            } else {
                postHolder.city.setVisibility(View.VISIBLE);
            }
            String location = post.getCity() + ", " + post.getState();
            postHolder.city.setText(location);
            TextView likesCount = postHolder.likesCount;
            TextView viewCount = postHolder.viewCount;
            TextView commentsCount = postHolder.commentCount;
            ImageView likeIcon = postHolder.likeButton;
            // bindStats reads the item at position again, so the counts and the like icon come
            // from the same Post fields that toggleLike changes.
            bindStats(likesCount, viewCount, commentsCount, likeIcon, position);
            String description = post.getText();
            // Collapsed posts longer than 200 characters show only the first 200 plus the
            // read-more control. For example, 350 characters show indices 0 to 199 until
            // isExpanded is true. A text of exactly 200 characters shows in full with no
            // read-more.
            int descLimit = 200;
            if (description.length() > descLimit && !post.isExpanded()) {
                postHolder.readMore.setVisibility(View.VISIBLE);
                description = description.substring(0, descLimit);
            } else {
                postHolder.readMore.setVisibility(View.GONE);
            }
            postHolder.postText.setText(description);
            // The position tag is set on every bind, so a recycled view carries the row it
            // currently shows. Each ActionClickListener2 created in this class gets a numeric code
            // that no other ActionClickListener2 here uses.
            postHolder.readMore.setTag(Integer.valueOf(position));
            postHolder.readMore.setOnClickListener(new ActionClickListener2(this, 13));
            String postedToImage = post.getImage();
            if (post.getPostedIn().equalsIgnoreCase("group")) {
                postedToImage = post.getAuthorImage();
            }
            // For group posts, the avatar image comes from the author while the avatar name stays
            // getName. An empty or null path gives setAvatar an empty URL instead of the bare base
            // URL.
            String imageUrl = StringUtils.concat(new StringBuilder(), ApiUrls.IMAGE_BASE_URL, postedToImage);
            // Privacy 1 shows the public icon. Every other value shows the private one.
            if (post.getPrivacy() == 1) {
                postHolder.privacyIcon.setImageResource(R.drawable.ic_baseline_public_24);
            } else {
                postHolder.privacyIcon.setImageResource(R.drawable.ic_baseline_private_24);
            }
            // Avatar errors are printed and swallowed so the rest of the row still binds.
            try {
                AppUtils.log("posted to=" + post.getName() + " profile url=" + imageUrl);
                if (postedToImage != null && !postedToImage.isEmpty()) {
                    avatar.setAvatar(post.getName(), imageUrl);
                } else {
                    avatar.setAvatar(post.getName(), "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both media views are hidden first because holders are recycled; only the branch
            // matching this post's media shows one again. A single item of type 1 loads into the
            // single image, with its raw path tagged under R.string.app_name. A single item of
            // another type shows nothing. Two or more items go into the collection after its old
            // images are cleared.
            ImageView image = postHolder.image;
            image.setVisibility(View.GONE);
            ImageCollectionView imageCollection = postHolder.imageCollection;
            imageCollection.setVisibility(View.GONE);
            if (post.getMedia().size() > 0) {
                if (post.getMedia().size() == 1) {
                    PostMedia media = (PostMedia) post.getMedia().get(0);
                    if (media.getType() == 1) {
                        image.setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(context)
                                        .load(ApiUrls.IMAGE_BASE_URL + media.getPath())
                                        .placeholder(R.drawable.placeholder)
                                        .error(R.drawable.placeholder)
                                        .into(image);
                        image.setTag(R.string.app_name, media.getPath());
                    } else {
                        image.setVisibility(View.GONE);
                    }
                } else {
                    imageCollection.setVisibility(View.VISIBLE);
                    imageCollection.clearImages();
                    AppUtils.log("media list=" + post.getMedia().size());
                    // Each media path gets its own try block, so one failing entry is skipped and
                    // the rest are still added. addImage receives the row position along with each
                    // URL.
                    int i = 0;
                    while (i < post.getMedia().size()) {
                        try {
                            AppUtils.log("image=" + ApiUrls.IMAGE_BASE_URL + ((PostMedia) post.getMedia().get(i)).getPath());
                            imageCollection.addImage(position, ApiUrls.IMAGE_BASE_URL + ((PostMedia) post.getMedia().get(i)).getPath(), new TaskDispatcher(this, 20));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        i++;
                    }
                }
            }
            // The image carries the position under R.string.about next to the path under
            // R.string.app_name. Keyed tags are stored separately, so both can coexist with the
            // plain tag.
            image.setTag(R.string.about, Integer.valueOf(position));
            image.setOnClickListener(new ActionClickListener2(this, 22));
            postHolder.previewLink.setTag(Integer.valueOf(position));
            String text = post.getText();
            try {
                // The preview is hidden before any fetch so a recycled row does not keep the
                // previous post's card. Any exception below also leaves it hidden.
                postHolder.previewLink.setVisibility(View.GONE);
                String[] links = AppUtils.extractLinks(text);
                if (links.length > 0) {
                    String link = links[0];
                    AppUtils.log("position=" + position + " link=" + link);
                    if (!link.startsWith("http")) {
                        link = "https://" + link;
                    }
                    if (AppUtils.isValidUrl(link) && post.getMedia().size() <= 0) {
                        postHolder.previewLink.fetchPreview(postHolder.previewLink, link, new RichLinkListener2(this));
                    }
                }
            } catch (Exception e) {
                postHolder.previewLink.setVisibility(View.GONE);
            }
            postHolder.rootView.setTag(Integer.valueOf(position));
            postHolder.rootView.setOnClickListener(new ActionClickListener2(this, 23));
            avatar.setTag(Integer.valueOf(position));
            avatar.setOnClickListener(new ActionClickListener2(this, 24));
            postHolder.userName.setTag(Integer.valueOf(position));
            // The name uses PostClickListener holding the Post itself, with code 6, rather than
            // relying on the position tag. The comment area uses the same listener class with code
            // 0.
            postHolder.userName.setOnClickListener(new PostClickListener(this, post, 6));
            postHolder.more.setTag(Integer.valueOf(position));
            postHolder.more.setOnClickListener(new ActionClickListener2(this, 25));
            postHolder.commentLayout.setTag(Integer.valueOf(position));
            postHolder.commentLayout.setOnClickListener(new PostClickListener(this, post, 0));
            // Share stores two keyed tags: the position under R.string.tag_followers and the
            // mainLayout view under R.string.t_c.
            postHolder.shareLayout.setTag(R.string.tag_followers, Integer.valueOf(position));
            postHolder.shareLayout.setTag(R.string.t_c, postHolder.mainLayout);
            postHolder.shareLayout.setOnClickListener(new ActionClickListener2(this, 0));
            // selected keeps the position on the holder itself. The like control's tag is the
            // whole holder rather than a position, unlike the other controls.
            postHolder.selected = position;
            postHolder.likeLayout.setTag(postHolder);
            postHolder.likeLayout.setOnClickListener(new ActionClickListener2(this, 1));
            // Visibility is judged from the text actually set above, which may be the
            // 200-character cut, so a post of only whitespace hides the text view. Linkify then
            // scans it with mask 1, Linkify.WEB_URLS.
            if (postHolder.postText.getText().toString().trim().isEmpty()) {
                postHolder.postText.setVisibility(View.GONE);
            } else {
                postHolder.postText.setVisibility(View.VISIBLE);
            }
            Linkify.addLinks(postHolder.postText, 1);
        } else if (holder instanceof SuggestedFeedsViewHolder) {
            ArrayList feeds = (ArrayList) items.get(position);
            SuggestedFeedsViewHolder suggestedHolder = (SuggestedFeedsViewHolder) holder;
            AppUtils.log("position=" + position + " size=" + feeds.size());
            // An empty list hides the container and sets no adapter. Otherwise a fresh horizontal
            // LinearLayoutManager and adapter are made on every bind, and the first element's
            // class (FollowState, PageInfo or Group) picks the adapter and title. A first element
            // of any other class gets the new layout manager but keeps its previous adapter and
            // title.
            if (feeds.size() == 0) {
                suggestedHolder.container.setVisibility(View.GONE);
            } else {
                suggestedHolder.container.setVisibility(View.VISIBLE);
                LinearLayoutManager horizontalLayout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView recyclerView = suggestedHolder.recyclerView;
                recyclerView.setHasFixedSize(false);
                recyclerView.setLayoutManager(horizontalLayout);
                if (feeds.get(0) instanceof FollowState) {
                    recyclerView.setAdapter(new MixedListAdapter(context, (ArrayList) items.get(position)));
                    suggestedHolder.titleView.setText(R.string.suggested_friends);
                }
                if (feeds.get(0) instanceof PageInfo) {
                    recyclerView.setAdapter(new MultiViewAdapter(context, (ArrayList) items.get(position)));
                    suggestedHolder.titleView.setText(R.string.explore_and_follow_pages);
                }
                if (feeds.get(0) instanceof Group) {
                    recyclerView.setAdapter(new MultiTypeAdapter(context, (ArrayList) items.get(position), recyclerView, 6));
                    suggestedHolder.titleView.setText(R.string.suggested_groups);
                }
            }
        } else if (holder instanceof SharedPostViewHolder) {
            Post post = (Post) items.get(position);
            Post sharedPost = post.getSharedPost();
            // With no shared post the bind stops here. The row is hidden and no view is recorded.
            if (sharedPost == null) {
                AppUtils.log("post id=" + post.getId());
                holder.itemView.setVisibility(View.GONE);
                return;
            }
            holder.itemView.setVisibility(View.VISIBLE);
            AppUtils.log("shared post id=" + sharedPost.getId());
            // View recording uses the outer post's id, not the shared post's.
            if (!seenTracker.I("" + post.getId())) {
                seenTracker.k("" + post.getId());
                recordView(post.getId());
            }
            SharedPostViewHolder sharedHolder = (SharedPostViewHolder) holder;
            AvatarView avatar = sharedHolder.avatar;
            // The product view shows only when the shared post's type is 4.
            if (sharedPost.getType() == 4) {
                sharedHolder.productView.setVisibility(View.VISIBLE);
            } else {
                sharedHolder.productView.setVisibility(View.GONE);
            }
            sharedHolder.more.setVisibility(View.VISIBLE);
            // The top name is always the outer post's getName, with no group or tag handling. The
            // tag wording, built the same way as in the plain post branch, applies only to the
            // shared post's name below.
            String postedBy = "<b>" + post.getName() + "</b>";
            if (Build.VERSION.SDK_INT >= 24) {
                sharedHolder.userName.setText(HtmlCompat.fromHtml(postedBy));
            } else {
                sharedHolder.userName.setText(Html.fromHtml(postedBy));
            }
            if (post.getVerified() == 1) {
                sharedHolder.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
            } else {
                sharedHolder.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            ArrayList taggedInSharedPost = sharedPost.getTaggedPeople();
            String sharedBy = sharedPost.getName();
            if (taggedInSharedPost.size() > 0) {
                StringBuilder builder = new StringBuilder("<b>" + sharedBy + "</b>");
                builder.append(" - with <b>").append(((TaggedPerson) taggedInSharedPost.get(0)).getName()).append("</b>");
                if (taggedInSharedPost.size() > 1) {
                    if (taggedInSharedPost.size() == 2) {
                        builder.append(" and <b>").append(taggedInSharedPost.size() - 1).append(" other</b>");
                    } else {
                        builder.append(" and <b>").append(taggedInSharedPost.size() - 1).append(" others</b>");
                    }
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    sharedHolder.sharedUserName.setText(HtmlCompat.fromHtml(builder.toString()));
                } else {
                    sharedHolder.sharedUserName.setText(Html.fromHtml(builder.toString()));
                }
            } else {
                String postedTo = "<b>" + sharedBy + "</b>";
                if (Build.VERSION.SDK_INT >= 24) {
                    sharedHolder.sharedUserName.setText(HtmlCompat.fromHtml(postedTo));
                } else {
                    sharedHolder.sharedUserName.setText(Html.fromHtml(postedTo));
                }
            }
            if (sharedPost.getVerified() == 1) {
                sharedHolder.sharedUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
            } else {
                sharedHolder.sharedUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (sharedPost.getBackground() == 0) {
                sharedHolder.backgroundImage.setVisibility(View.GONE);
                sharedHolder.postText.setTextColor(Color.BLACK);
                sharedHolder.postText.setGravity(48);
                sharedHolder.postText.setTextSize(2, 16.0f);
                sharedHolder.postText.setHashtagColor(ColorResources.getColor(context, R.color.colorPrimary));
            } else {
                sharedHolder.backgroundImage.setVisibility(View.VISIBLE);
                int sharedBackground = ApiUrls.POST_BACKGROUNDS[sharedPost.getBackground() % ApiUrls.POST_BACKGROUNDS.length];
                sharedHolder.backgroundImage.setImageResource(sharedBackground);
                sharedHolder.postText.setTextColor(-1);
                sharedHolder.postText.setGravity(17);
                sharedHolder.postText.setTextSize(2, 20.0f);
                sharedHolder.postText.setHashtagColor(ColorResources.getColor(context, R.color.black));
            }
            String postTime = AppUtils.formatTime(context, post.getCreatedAt());
            sharedHolder.postTime.setText(postTime);
            String sharedPostTime = AppUtils.formatTime(context, sharedPost.getCreatedAt());
            sharedHolder.sharedPostTime.setText(sharedPostTime);
            // Here null values are checked as well, and the location shows only when both city and
            // state are non-empty.
            if (!(sharedPost.getCity() == null || sharedPost.getState() == null || sharedPost.getCity().isEmpty() || sharedPost.getState().isEmpty())) {
                sharedHolder.city.setVisibility(View.VISIBLE);
            } else {
                sharedHolder.city.setVisibility(View.GONE);
            }
            String sharedPostLocation = sharedPost.getCity() + ", " + sharedPost.getState();
            sharedHolder.city.setText(sharedPostLocation);
            TextView likesCount = sharedHolder.likesCount;
            TextView viewCount = sharedHolder.viewCount;
            TextView commentsCount = sharedHolder.commentCount;
            ImageView likeIcon = sharedHolder.likeButton;
            // Like, view and comment counts come from the outer post at position, while the text,
            // media and link preview below come from the shared post.
            bindStats(likesCount, viewCount, commentsCount, likeIcon, position);
            sharedHolder.postText.setText(sharedPost.getText());
            // The first privacy icon follows the outer post and the second follows the shared
            // post, each using the same rule: 1 is public, anything else is private.
            if (post.getPrivacy() == 1) {
                sharedHolder.privacyIcon.setImageResource(R.drawable.ic_baseline_public_24);
            } else {
                sharedHolder.privacyIcon.setImageResource(R.drawable.ic_baseline_private_24);
            }
            if (sharedPost.getPrivacy() == 1) {
                sharedHolder.sharedPrivacyIcon.setImageResource(R.drawable.ic_baseline_public_24);
            } else {
                sharedHolder.sharedPrivacyIcon.setImageResource(R.drawable.ic_baseline_private_24);
            }
            try {
                // Each avatar falls back to an empty URL when its image path is null or empty. One
                // try block covers both, so an exception in the first skips the second.
                if (post.getImage() != null && !post.getImage().isEmpty()) {
                    String sharedPostImage = ApiUrls.IMAGE_BASE_URL + post.getImage();
                    avatar.setAvatar(post.getName(), sharedPostImage);
                } else {
                    avatar.setAvatar(post.getName(), "");
                }
                if (sharedPost.getImage() != null && !sharedPost.getImage().isEmpty()) {
                    String sharedPostImage = ApiUrls.IMAGE_BASE_URL + sharedPost.getImage();
                    sharedHolder.sharedAvatar.setAvatar(sharedPost.getName(), sharedPostImage);
                } else {
                    sharedHolder.sharedAvatar.setAvatar(sharedPost.getName(), "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageView image = sharedHolder.image;
            image.setVisibility(View.GONE);
            ImageCollectionView imageCollection = sharedHolder.imageCollection;
            imageCollection.setVisibility(View.GONE);
            // Same media rules as the plain post branch, applied to the shared post's media, with
            // RichLinkListener2 passed to addImage.
            if (sharedPost.getMedia().size() > 0) {
                if (sharedPost.getMedia().size() == 1) {
                    PostMedia media = (PostMedia) sharedPost.getMedia().get(0);
                    if (media.getType() == 1) {
                        image.setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(context)
                                        .load(ApiUrls.IMAGE_BASE_URL + media.getPath())
                                        .placeholder(R.drawable.placeholder)
                                        .error(R.drawable.placeholder)
                                        .into(image);
                        image.setTag(R.string.app_name, media.getPath());
                    } else {
                        image.setVisibility(View.GONE);
                    }
                } else {
                    imageCollection.setVisibility(View.VISIBLE);
                    imageCollection.clearImages();
                    AppUtils.log("media list=" + sharedPost.getMedia().size());
                    int i = 0;
                    while (i < sharedPost.getMedia().size()) {
                        try {
                            AppUtils.log("image=" + ApiUrls.IMAGE_BASE_URL + ((PostMedia) sharedPost.getMedia().get(i)).getPath());
                            imageCollection.addImage(position, ApiUrls.IMAGE_BASE_URL + ((PostMedia) sharedPost.getMedia().get(i)).getPath(), new RichLinkListener2(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        i++;
                    }
                }
            }
            image.setTag(R.string.about, Integer.valueOf(position));
            image.setOnClickListener(new ActionClickListener2(this, 2));
            // The product view's tag is the shared post's id, not the row position used by the
            // other controls.
            sharedHolder.productView.setTag(Integer.valueOf(sharedPost.getId()));
            sharedHolder.productView.setOnClickListener(new ActionClickListener2(this, 3));
            sharedHolder.previewLink.setTag(Integer.valueOf(position));
            String sharedText = sharedPost.getText();
            try {
                sharedHolder.previewLink.setVisibility(View.GONE);
                String[] links = AppUtils.extractLinks(sharedText);
                if (links.length > 0) {
                    String link = links[0];
                    AppUtils.log("position=" + position + " link=" + link);
                    if (!link.startsWith("http")) {
                        link = "https://" + link;
                    }
                    // Unlike the plain branch, the preview is fetched whether or not the shared
                    // post has media, and the callback is CallbackSwitch with code 22.
                    if (AppUtils.isValidUrl(link)) {
                        RichLinkView linkView = sharedHolder.previewLink;
                        linkView.fetchPreview(sharedHolder.previewLink, link, new CallbackSwitch(this, 22));
                    }
                }
            } catch (Exception e) {
                sharedHolder.previewLink.setVisibility(View.GONE);
            }
            sharedHolder.rootView.setTag(Integer.valueOf(position));
            sharedHolder.rootView.setOnClickListener(new ActionClickListener2(this, 4));
            avatar.setTag(Integer.valueOf(position));
            avatar.setOnClickListener(new ActionClickListener2(this, 5));
            sharedHolder.sharedAvatar.setTag(Integer.valueOf(position));
            sharedHolder.sharedAvatar.setOnClickListener(new ActionClickListener2(this, 6));
            sharedHolder.userName.setTag(Integer.valueOf(position));
            // Both name views pass the shared post to PostClickListener, differing only by code 1
            // and 2. The comment area does the same with code 3.
            sharedHolder.userName.setOnClickListener(new PostClickListener(this, sharedPost, 1));
            sharedHolder.sharedUserName.setTag(Integer.valueOf(position));
            sharedHolder.sharedUserName.setOnClickListener(new PostClickListener(this, sharedPost, 2));
            sharedHolder.more.setTag(Integer.valueOf(position));
            sharedHolder.more.setOnClickListener(new ActionClickListener2(this, 7));
            sharedHolder.commentLayout.setTag(Integer.valueOf(position));
            sharedHolder.commentLayout.setOnClickListener(new PostClickListener(this, sharedPost, 3));
            sharedHolder.shareLayout.setTag(R.string.tag_followers, Integer.valueOf(position));
            // Share here stores rootView under R.string.t_c, where the other branches store
            // mainLayout.
            sharedHolder.shareLayout.setTag(R.string.t_c, sharedHolder.rootView);
            sharedHolder.shareLayout.setOnClickListener(new ActionClickListener2(this, 8));
            sharedHolder.selected = position;
            sharedHolder.likeLayout.setTag(sharedHolder);
            sharedHolder.likeLayout.setOnClickListener(new ActionClickListener2(this, 9));
            if (sharedHolder.postText.getText().toString().trim().isEmpty()) {
                sharedHolder.postText.setVisibility(View.GONE);
            } else {
                sharedHolder.postText.setVisibility(View.VISIBLE);
            }
            Linkify.addLinks(sharedHolder.postText, 1);
        } else if (holder instanceof ProductViewHolder) {
            Post post = (Post) items.get(position);
            if (!seenTracker.I("" + post.getId())) {
                seenTracker.k("" + post.getId());
                recordView(post.getId());
            }
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            AvatarView avatar = productHolder.avatar;
            productHolder.more.setVisibility(View.VISIBLE);
            // Group product posts take the author's name, but unlike plain posts the avatar image
            // still comes from getImage.
            String postedBy = post.getName();
            if (post.getPostedIn().equalsIgnoreCase("group")) {
                postedBy = post.getAuthorName();
            }
            String postedTo = "<b>" + postedBy + "</b>";
            if (Build.VERSION.SDK_INT >= 24) {
                productHolder.userName.setText(HtmlCompat.fromHtml(postedTo));
            } else {
                productHolder.userName.setText(Html.fromHtml(postedTo));
            }
            if (post.getVerified() == 1) {
                productHolder.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
            } else {
                productHolder.userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Product text is set in full. There is no 200-character cut, no read-more and no link
            // preview in this branch.
            productHolder.postText.setText(post.getText());
            String formatted = AppUtils.formatTime(context, post.getCreatedAt());
            productHolder.postTime.setText(formatted);
            if (post.getCity().isEmpty() && post.getState().isEmpty()) {
                productHolder.city.setVisibility(View.GONE);
            } else {
                productHolder.city.setVisibility(View.VISIBLE);
            }
            String location = post.getCity() + ", " + post.getState();
            productHolder.city.setText(location);
            TextView likesCount = productHolder.likesCount;
            TextView viewCount = productHolder.viewCount;
            TextView commentsCount = productHolder.commentCount;
            ImageView likeIcon = productHolder.likeButton;
            bindStats(likesCount, viewCount, commentsCount, likeIcon, position);
            // The URL is built before any null check, but setAvatar receives it only when getImage
            // is non-empty. Otherwise setAvatar gets an empty URL.
            String postedToImage = ApiUrls.IMAGE_BASE_URL + post.getImage();
            if (post.getPrivacy() == 1) {
                productHolder.privacyIcon.setImageResource(R.drawable.ic_baseline_public_24);
            } else {
                productHolder.privacyIcon.setImageResource(R.drawable.ic_baseline_private_24);
            }
            try {
                AppUtils.log("posted to=" + post.getName() + " profile url=" + postedToImage);
                if (post.getImage() != null && !post.getImage().isEmpty()) {
                    avatar.setAvatar(post.getName(), postedToImage);
                } else {
                    avatar.setAvatar(post.getName(), "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageView image = productHolder.image;
            image.setVisibility(View.GONE);
            ImageCollectionView imageCollection = productHolder.imageCollection;
            imageCollection.setVisibility(View.GONE);
            if (post.getMedia().size() > 0) {
                if (post.getMedia().size() == 1) {
                    PostMedia media = (PostMedia) post.getMedia().get(0);
                    if (media.getType() == 1) {
                        image.setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(context)
                                        .load(ApiUrls.IMAGE_BASE_URL + media.getPath())
                                        .placeholder(R.drawable.placeholder)
                                        .error(R.drawable.placeholder)
                                        .into(image);
                        image.setTag(R.string.app_name, media.getPath());
                    } else {
                        image.setVisibility(View.GONE);
                    }
                } else {
                    imageCollection.setVisibility(View.VISIBLE);
                    imageCollection.clearImages();
                    AppUtils.log("media list=" + post.getMedia().size());
                    int i = 0;
                    while (i < post.getMedia().size()) {
                        try {
                            AppUtils.log("image=" + ApiUrls.IMAGE_BASE_URL + ((PostMedia) post.getMedia().get(i)).getPath());
                            imageCollection.addImage(position, ApiUrls.IMAGE_BASE_URL + ((PostMedia) post.getMedia().get(i)).getPath(), new androidx.appcompat.widget.f0_2(this, 21));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        i++;
                    }
                }
            }
            image.setTag(R.string.about, Integer.valueOf(position));
            image.setOnClickListener(new ActionClickListener2(this, 10));
            productHolder.rootView.setTag(Integer.valueOf(position));
            productHolder.rootView.setOnClickListener(new ActionClickListener2(this, 11));
            avatar.setTag(Integer.valueOf(position));
            avatar.setOnClickListener(new ActionClickListener2(this, 12));
            productHolder.userName.setTag(Integer.valueOf(position));
            productHolder.userName.setOnClickListener(new PostClickListener(this, post, 4));
            productHolder.more.setTag(Integer.valueOf(position));
            productHolder.more.setOnClickListener(new ActionClickListener2(this, 14));
            productHolder.commentLayout.setTag(Integer.valueOf(position));
            productHolder.commentLayout.setOnClickListener(new PostClickListener(this, post, 5));
            productHolder.shareLayout.setTag(R.string.tag_followers, Integer.valueOf(position));
            productHolder.shareLayout.setTag(R.string.t_c, productHolder.mainLayout);
            productHolder.shareLayout.setOnClickListener(new ActionClickListener2(this, 15));
            productHolder.selected = position;
            productHolder.likeLayout.setTag(productHolder);
            productHolder.likeLayout.setOnClickListener(new ActionClickListener2(this, 16));
            // Price text is hidden when either bound is 0.0. Example: a min and max of 100.0 show
            // the R.string.Rs text followed by "100.0". A min of 100.0 and a max of 250.0 show
            // both values, each prefixed, joined by " - ". Java's default double formatting keeps
            // the ".0".
            if (post.getMaxPrice() == 0.0 || post.getMinPrice() == 0.0) {
                productHolder.priceText.setVisibility(View.GONE);
            } else {
                productHolder.priceText.setVisibility(View.VISIBLE);
                TextView priceText = productHolder.priceText;
                if (post.getMaxPrice() == post.getMinPrice()) {
                    priceText.setText(context.getString(R.string.Rs) + post.getMinPrice());
                } else {
                    priceText.setText(context.getString(R.string.Rs) + post.getMinPrice() + " - " + context.getString(R.string.Rs) + post.getMaxPrice());
                }
            }
            String postLink = post.getLink();
            ImageView linkIcon = productHolder.linkIcon;
            // The link icon shows for any non-null, non-empty link. Both it and the action button
            // carry the row position.
            if (postLink == null || postLink.isEmpty()) {
                linkIcon.setVisibility(View.GONE);
            } else {
                linkIcon.setVisibility(View.VISIBLE);
            }
            productHolder.actionButton.setTag(Integer.valueOf(position));
            productHolder.actionButton.setOnClickListener(new ActionClickListener2(this, 17));
            linkIcon.setTag(Integer.valueOf(position));
            linkIcon.setOnClickListener(new ActionClickListener2(this, 18));
        } else if (holder instanceof ProVersionViewHolder) {
            AppUtils.log("premium list");
            ProVersionViewHolder premiumHolder = (ProVersionViewHolder) holder;
            // The three plan buttons get codes 19, 20 and 21 and no position tag; nothing in this
            // branch reads the item at position.
            premiumHolder.firstPlanButton.setOnClickListener(new ActionClickListener2(this, 19));
            premiumHolder.secondPlanButton.setOnClickListener(new ActionClickListener2(this, 20));
            premiumHolder.thirdPlanButton.setOnClickListener(new ActionClickListener2(this, 21));
        } else if (holder instanceof HomeMenuViewHolder) {
            HomeMenuViewHolder menuHolder = (HomeMenuViewHolder) holder;
            // The entry is itself the adapter for the inner horizontal list, and the same instance
            // is attached again on each bind of this row.
            ButtonMenuAdapter menuAdapter = (ButtonMenuAdapter) items.get(position);
            RecyclerView menuRecyclerView = menuHolder.recyclerView;
            menuRecyclerView.setHasFixedSize(true);
            menuRecyclerView.setNestedScrollingEnabled(false);
            menuRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            menuRecyclerView.setAdapter(menuAdapter);
        } else if (holder instanceof EmptyViewHolder) {
            // The container is emptied first, and the AdView is detached from any earlier parent.
            // Android allows a view only one parent, and addView throws IllegalStateException for
            // a child that still has one.
            AdView adView = items.get(position) instanceof AdView ? (AdView) items.get(position) : null;
            ViewGroup adContainer = (ViewGroup) ((EmptyViewHolder) holder).itemView;
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            if (adView != null && adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // A tag of "-1" marks an ad that is not to be shown.
            if (adView == null || adView.getTag() != null && adView.getTag().toString().equalsIgnoreCase("-1")) {
                // A null entry or an AdView tagged "-1" collapses the row to GONE with no
                // children.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            } else {
                adContainer.setVisibility(View.VISIBLE);
                // An untagged AdView is loaded here and its tag is set to -3 before loadAd. Later
                // binds of the same AdView therefore find a tag, skip loading and only re-add it.
                if (adView.getTag() == null) {
                    int adMode = AdConstants.adMode;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setTag(Integer.valueOf(-3));
                    adView.setAdListener(new BannerAdListener(adView));
                    adView.loadAd(adRequest);
                }
                adContainer.addView(adView);
            }
        } else {
            ((ProgressSpinnerViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    // Number of items in the feed.
    @Override
    public final int getItemCount() {
        // The count includes every entry, including suggestion lists, menu, String and ad entries,
        // and anything that falls to the spinner type.
        return items.size();
    }

    // Stable id of the item at the given position; ids are not used.
    @Override
    public final long getItemId(int position) {
        return -1L;
    }

    /**
     * A path that trims to nothing or to the literal "null" opens nothing. Otherwise
     * FullImageActivity gets the base URL plus the untrimmed path as "image_url".
     */
    public final void openFullImage(String imagePath) {
        if (!imagePath.trim().equals("null") && !imagePath.trim().isEmpty()) {
            Intent intent = new Intent(context, FullImageActivity.class);
            intent.putExtra("image_url", ApiUrls.IMAGE_BASE_URL + imagePath);
            context.startActivity(intent);
        }
    }

    public final void recordView(int postId) {
        App app = this.app;
        try {
            final String recordUrl = ApiUrls.VIEW_POST_URL;
            ApiRequest apiRequest = new ApiRequest(context, recordUrl);
            HashMap<String, String> recordParams = new HashMap<>();
            recordParams.put("package", app.getPackageName());
            recordParams.put("key", app.getHashKey());
            recordParams.put("userid", "" + UserSession.getUserId());
            recordParams.put("post_id", "" + postId);
            recordParams.put("accessToken", UserSession.getAccessToken());

            Log.d("params", "post_id=" + postId);

            apiRequest.params = recordParams;
            apiRequest.send(new ActionDispatcher(this, 20));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * byUser picks the screen, compared ignoring case. "user" opens UserProfileActivity2 with the
     * id under "profile_id", and "page" and "group" open their screens with the id under "id". Any
     * other value, including an empty string, starts nothing, and a null byUser throws
     * NullPointerException.
     */
    public final void openProfile(Post post) {
        String ownerType = post.byUser;
        Intent intent;
        if (ownerType.equalsIgnoreCase("user")) {
            intent = new Intent(context, UserProfileActivity2.class);
            RequestUtils.putIdExtra(new StringBuilder(), post.sourceId, "", intent, "profile_id");
            context.startActivity(intent);
        } else if (ownerType.equalsIgnoreCase("page")) {
            intent = new Intent(context, ViewPageActivity.class);
            RequestUtils.putIdExtra(new StringBuilder(), post.sourceId, "", intent, "id");
            context.startActivity(intent);
        } else if (ownerType.equalsIgnoreCase("group")) {
            intent = new Intent(context, ViewGroupActivity.class);
            RequestUtils.putIdExtra(new StringBuilder(), post.sourceId, "", intent, "id");
            context.startActivity(intent);
        }
    }

    /**
     * Shared by every post-like bind and by toggleLike, this is the one place that turns a Post's
     * likes, comments, views and isLiked into text and an icon. Example: 12 likes, 3 comments and
     * 40 views show "12", "3" and "40 " followed by the R.string.views text, and isLiked true
     * picks the filled icon.
     */
    public final void bindStats(TextView likesCount, TextView viewCount, TextView commentsCount, ImageView likeIcon, int position) {
        Post post = (Post) items.get(position);
        likesCount.setText("" + post.likes);
        commentsCount.setText("" + post.comments);
        viewCount.setText("" + post.views + " " + context.getString(R.string.views));
        if (post.isLiked) {
            likeIcon.setImageResource(R.drawable.icon_like_fill);
        } else {
            likeIcon.setImageResource(R.drawable.icon_like);
        }
    }

    /**
     * Ownership compares postedBy, turned into a String, with the session user id, ignoring case.
     * Owners get copy text, copy link, delete and edit; others get copy text, copy link and
     * report. Index 2 is delete in one list and report in the other, so the boolean given to
     * PostOptionsClickListener, along with position and postId, is what tells them apart.
     */
    public final void showPostMenu(int postId, int position) {
        AlertDialogBuilder menuBuilder = new AlertDialogBuilder(context);
        String postUserId = RequestUtils.appendToString(new StringBuilder(), ((Post) items.get(position)).postedBy, "");
        boolean isOwnPost = postUserId.equalsIgnoreCase(UserSession.getUserId());
        String[] menuOptions;
        PostOptionsClickListener clickListener;
        if (isOwnPost) {
            menuOptions = new String[]{
                    context.getString(R.string.copy_text),
                    context.getString(R.string.copy_link),
                    context.getString(R.string.delete),
                    context.getString(R.string.edit)
            };
            clickListener = new PostOptionsClickListener(this, position, true, postId);
        } else {
            menuOptions = new String[]{
                    context.getString(R.string.copy_text),
                    context.getString(R.string.copy_link),
                    context.getString(R.string.report_post)
            };
            clickListener = new PostOptionsClickListener(this, position, false, postId);
        }
        menuBuilder.setItems(menuOptions, clickListener);
        menuBuilder.create().show();
    }
}
