/*
 * Binds one RecyclerView list whose layout and item class depend on the type passed to the
 * constructor: 1 shows Magazine cards, 2 shows picked image Uris, 0 shows TaggedPerson user rows
 * with follow buttons, and any other value shows TaggedPerson rows with a tag toggle. In every
 * type a null entry in items stands for a loading row. getItemViewType reports that entry as 0,
 * onCreateViewHolder builds a progress holder for it, and onBindViewHolder only starts that
 * holder's indeterminate spinner. The constructor also attaches a PaginationScrollListener to the
 * RecyclerView it is given.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import static app.ui.StringUtils.inflate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiUrls;
import app.network.UserSession;
import app.core.ColorResources;
import app.compat.ColorCompat;
import app.model.Magazine;
import app.model.TaggedPerson;
import app.social.ViewClickListener;

import app.util.AppUtils;

public final class FeedAdapter extends RecyclerView.Adapter {
    /**
     * The constructor sets this, and every onCreateViewHolder call replaces it with the parent's
     * context; setFollowButton and the Glide load in type 2 read it.
     */
    public Context context;
    public int currentPage;
    public List items;
    public boolean loading;
    public final App app;
    /**
     * For type 1 it holds the four background drawables set in the constructor. For the person
     * types, onBindViewHolder overwrites it with the TaggedPerson being bound, so it only reflects
     * the most recent bind.
     */
    public Object cache;
    public final int type;
    public final int visibleThreshold;
    public int previousTotal;

    public FeedAdapter(Context context, ArrayList items, RecyclerView view, int type) {
        this.type = type;
        this.visibleThreshold = 5;
        // Each branch stores the same three fields. The branches differ only in the background
        // array kept for type 1 and in the number given to PaginationScrollListener: 7 for type 1,
        // 8 for type 2, 13 for type 3, and 3 for type 0 and every other type.
        switch (type) {
            case 1:
                this.cache = new int[]{R.drawable.round_rect_colorful1, R.drawable.round_rect_colorful2, R.drawable.round_rect_colorful3, R.drawable.round_rect_colorful4};
                this.items = items;
                this.context = context;
                this.app = App.instance;
                // The listener is attached only for a LinearLayoutManager or one of its
                // subclasses, such as GridLayoutManager; with any other layout manager this
                // constructor adds no scroll listener.
                if (view.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) view.getLayoutManager();
                    view.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager, 7));
                    return;
                }
                return;
            case 2:
                this.items = items;
                this.context = context;
                this.app = App.instance;
                if (view.getLayoutManager() instanceof LinearLayoutManager) {
                    PaginationScrollListener listener = new PaginationScrollListener(this, (LinearLayoutManager) view.getLayoutManager(), 8);
                    view.addOnScrollListener(listener);
                    return;
                }
                return;
            case 3:
                this.items = items;
                this.context = context;
                this.app = App.instance;
                if (view.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                    view.addOnScrollListener(new PaginationScrollListener(this, layoutManager, 13));
                    return;
                }
                return;
            default:
                this.items = items;
                this.context = context;
                this.app = App.instance;
                if (view.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                    view.addOnScrollListener(new PaginationScrollListener(this, layoutManager, 3));
                    return;
                }
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Every type counts the same list, and null loading entries are included in the count.
        switch (this.type) {
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Returns 0 for a null entry and 1 otherwise; onCreateViewHolder builds a content holder only
     * for 1 and a progress holder for 0.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (this.type) {
            case 1:
                return items.get(position) == null ? 0 : 1;
            case 2:
                return items.get(position) == null ? 0 : 1;
            case 3:
                return items.get(position) == null ? 0 : 1;
            default:
                return items.get(position) == null ? 0 : 1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder;
        switch (this.type) {
            case 1:
                // Any other holder here is the FooterViewHolder that onCreateViewHolder makes for viewType 0.
                if (holder instanceof MagazineViewHolder) {
                    Magazine magazine = (Magazine) items.get(position);
                    MagazineViewHolder magazineViewHolder = (MagazineViewHolder) holder;
                    magazineViewHolder.magazineTitle.setText(magazine.title.trim());
                    // No load is started when image is null or empty; the placeholder is shown
                    // instead.
                    if (magazine.cover != null && !magazine.cover.isEmpty()) {
                        Picasso.get().load(ApiUrls.magazineImageBaseUrl + magazine.cover).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(magazineViewHolder.magazineImage);
                    } else {
                        magazineViewHolder.magazineImage.setImageResource(R.drawable.placeholder);
                    }
                    int[] iArr = (int[]) this.cache;
                    // Backgrounds cycle by position. With four drawables, position 6 gives index 6
                    // % 4 = 2, the third drawable, so neighbouring cards differ.
                    magazineViewHolder.container.setBackgroundResource(iArr[position % iArr.length]);
                    // The position is set again as the tag on each bind, because holders are
                    // reused for different positions.
                    magazineViewHolder.itemView.setTag(Integer.valueOf(position));
                    magazineViewHolder.itemView.setOnClickListener(new androidx.appcompat.widget.c_2(5, this, magazine));
                    return;
                }
                ((FooterViewHolder) holder).progressBar.setIndeterminate(true);
                return;
            case 2:
                if (holder instanceof ImageViewHolder) {
                    Uri uri = (Uri) items.get(position);
                    ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                    Glide.with(context).load(uri).into(imageViewHolder.image);
                    // Both buttons carry the position as their tag and get an ImageClickListener
                    // on this adapter: mode 0 on the remove button and mode 1 on the crop button.
                    imageViewHolder.removeImage.setTag(Integer.valueOf(position));
                    imageViewHolder.removeImage.setOnClickListener(new ImageClickListener(this, 0));
                    imageViewHolder.cropImage.setTag(Integer.valueOf(position));
                    imageViewHolder.cropImage.setOnClickListener(new ImageClickListener(this, 1));
                    return;
                }
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
                return;
            default:
                // Type 3 and any type other than 0, 1 and 2 land here. The default label sits
                // before case 0, but Java still matches case 0 for type 0, so those rows go to the
                // branch below.
                if (holder instanceof TagFollowerHolder) {
                    cache = (TaggedPerson) items.get(position);
                    String profileUrl = ApiUrls.profileImageBaseUrl + ((TaggedPerson) cache).profile;
                    AppUtils.log("name=" + ((TaggedPerson) cache).name + "photo=" + ((TaggedPerson) cache).profile);
                    // A missing or empty profile path skips the network load and shows the bundled
                    // profile drawable; Picasso also shows that drawable while loading and on
                    // error.
                    if (((TaggedPerson) cache).profile != null && !((TaggedPerson) cache).profile.isEmpty()) {
                        Picasso.get().load(profileUrl).placeholder(R.drawable.profile).error(R.drawable.profile).into(((TagFollowerHolder) holder).profileIcon);
                    } else {
                        ((TagFollowerHolder) holder).profileIcon.setImageResource(R.drawable.profile);
                    }
                    ((TagFollowerHolder) holder).name.setText(((TaggedPerson) cache).name);
                    // A tagged (selected) person shows the remove icon, otherwise the add icon;
                    // both branches set it, so a reused row never keeps the other state.
                    if (((TaggedPerson) cache).selected) {
                        ((TagFollowerHolder) holder).tag.setImageResource(R.drawable.ic_baseline_person_remove_alt_1_24);
                    } else {
                        ((TagFollowerHolder) holder).tag.setImageResource(R.drawable.ic_baseline_person_add_alt_1_24);
                    }
                    ((TagFollowerHolder) holder).tag.setTag(Integer.valueOf(position));
                    ((TagFollowerHolder) holder).tag.setOnClickListener(new ViewClickListener(this, 20));
                    return;
                }
                ((TagLoadingHolder) holder).progressBar.setIndeterminate(true);
                return;
            case 0:
                if (holder instanceof UserViewHolder) {
                    cache = (TaggedPerson) items.get(position);
                    String profileUrl = ApiUrls.profileImageBaseUrl + ((TaggedPerson) cache).profile;
                    AppUtils.log("name=" + ((TaggedPerson) cache).name + "photo=" + ((TaggedPerson) cache).profile);
                    // With no profile path, the avatar gets the name and an empty URL; the URL
                    // built above is passed only when a path exists.
                    if (((TaggedPerson) cache).profile != null && !((TaggedPerson) cache).profile.isEmpty()) {
                        ((UserViewHolder) holder).avatarView.setAvatar(((TaggedPerson) cache).name, profileUrl);
                    } else {
                        ((UserViewHolder) holder).avatarView.setAvatar(((TaggedPerson) cache).name, "");
                    }
                    // Only verified == 1 shows the badge at the end of the name. Any other value
                    // clears the compound drawables, which a recycled row might still carry.
                    if (((TaggedPerson) cache).verified == 1) {
                        ((UserViewHolder) holder).nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
                    } else {
                        ((UserViewHolder) holder).nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    ((UserViewHolder) holder).nameView.setText(((TaggedPerson) cache).name);
                    // The signed-in user's own row hides the follow button. For anyone else the
                    // button is shown and styled from the following flag.
                    if ((((TaggedPerson) cache).id).equals(UserSession.getUserId())) {
                        userViewHolder = (UserViewHolder) holder;
                        userViewHolder.followView.setVisibility(View.GONE);
                    } else {
                        userViewHolder = (UserViewHolder) holder;
                        userViewHolder.followView.setVisibility(View.VISIBLE);
                        setFollowButton(userViewHolder.followView, ((TaggedPerson) cache).following);
                    }
                    // The row and the follow button both carry the position as their tag, with
                    // PostActionClickListener mode 0 on the row and mode 1 on the button.
                    userViewHolder.view.setTag(Integer.valueOf(position));
                    userViewHolder.view.setOnClickListener(new PostActionClickListener(this, 0));
                    userViewHolder.followView.setTag(Integer.valueOf(position));
                    userViewHolder.followView.setOnClickListener(new PostActionClickListener(this, 1));
                    return;
                }
                ((SpinnerViewHolder4) holder).progressBar.setIndeterminate(true);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch first takes the parent's context. It then inflates the content layout for
        // viewType 1 and the shared loading_progress layout for anything else, which matches the
        // two values getItemViewType returns.
        switch (this.type) {
            case 1:
                context = parent.getContext();
                if (viewType == 1) {
                    return new MagazineViewHolder(inflate(parent, R.layout.adapter_magazine, parent, false));
                }
                return new FooterViewHolder(inflate(parent, R.layout.loading_progress, parent, false));
            case 2:
                context = parent.getContext();
                if (viewType == 1) {
                    return new ImageViewHolder(inflate(parent, R.layout.adapter_new_post_images, parent, false));
                }
                return new ProgressViewHolder(inflate(parent, R.layout.loading_progress, parent, false));
            // As in onBindViewHolder, type 3 and unlisted types reach default, while type 0
            // matches its own case.
            default:
                context = parent.getContext();
                if (viewType == 1) {
                    return new TagFollowerHolder(inflate(parent, R.layout.adapter_tag_follower, parent, false));
                }
                return new TagLoadingHolder(inflate(parent, R.layout.loading_progress, parent, false));
            case 0:
                context = parent.getContext();
                if (viewType == 1) {
                    return new UserViewHolder(inflate(parent, R.layout.adapter_following, parent, false));
                }
                return new SpinnerViewHolder4(inflate(parent, R.layout.loading_progress, parent, false));
        }
    }

    /**
     * z is true when the person is already followed: the button then reads unfollow, with the
     * following background and white text. False gives follow, with the follow background and the
     * primary color. Colors are resolved against this.context, so it must be set before a bind
     * calls this method.
     */
    public final void setFollowButton(TextView textView, boolean z) {
        if (!z) {
            textView.setText(R.string.follow);
            textView.setBackgroundResource(R.drawable.follow_button);
            Context context = this.context;
            Object resources = ColorResources.lock;
            textView.setTextColor(ColorCompat.getColor(context, R.color.colorPrimary));
            return;
        }
        textView.setText(R.string.unfollow);
        textView.setBackgroundResource(R.drawable.following_button);
        Context context = this.context;
        Object resources = ColorResources.lock;
        textView.setTextColor(ColorCompat.getColor(context, R.color.white));
    }

    /** Redraws the rows after items changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
