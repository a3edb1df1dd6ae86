/*
 * Drives one RecyclerView list whose content kind is fixed by viewType: conversations (0),
 * comments (1), group members (2), group rows (3), post images (4), friend requests (5), group
 * banner cards (6) and weather days (any other value). In every kind a null entry in items stands
 * for a progress row and any other entry for a content row. getItemViewType reports that as 0 or
 * 1, onCreateViewHolder builds the matching holder, and onBindViewHolder casts the holder and the
 * item back by kind. The constructor attaches a PaginationScrollListener, and clearLoading and
 * showContent reset the loading flag.
 */
package app.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.binding.GroupBinding;
import app.ui.ItemSchemeBinding;
import app.ui.StringUtils;
import app.network.ApiUrls;
import app.network.UserSession;
import app.model.ChatMessage;
import app.model.Comment;
import app.model.Group;
import app.model.GroupMember;
import app.model.PostMedia;
import app.model.Weather;
import app.social.ViewClickListener;
import app.util.AppUtils;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final App app;
    /**
     * Set by the constructor, then overwritten by onCreateViewHolder with the parent's context for
     * every kind except 3 and 6. Binding reads it for resource strings and for Glide.
     */
    public Context context;
    /**
     * Only cleared in the code shown here: every branch of clearLoading sets it to false.
     */
    public boolean loading;
    public Object lastItem;
    public final int visibleThreshold = 5;
    public int totalPages;
    /**
     * Holds the caller's own list, not a copy. getItemCount sees the caller's additions at once,
     * but they are not redrawn until a notify call such as refresh(). Null entries mark progress
     * rows.
     */
    public final List items;
    public int currentPage;
    /**
     * The fixed content kind that every switch here branches on. It is separate from the per-row
     * view type that RecyclerView passes to onCreateViewHolder.
     */
    public final int viewType;

    /**
     * Each kind attaches a PaginationScrollListener with its own code: kind 0 passes 0, 1 passes
     * 1, 2 passes 4, 3 passes 5, 4 passes 9, 5 passes 10, 6 passes 12 and 7 passes 14. Any other
     * kind falls into default and passes 0. The layout manager must already be set on the
     * RecyclerView before this constructor runs, or no listener is added.
     */
    public MultiTypeAdapter(Context context, ArrayList arrayList, RecyclerView recyclerView, int viewType) {
        super();
        this.viewType = viewType;
        this.items = arrayList;
        this.context = context;
        this.app = App.instance;
        // default is written first, but Java still matches every case label before falling back to
        // it, so only kind 0 and values outside 1 to 7 reach it.
        switch (viewType) {
            default:
                // instanceof is false for null, so a RecyclerView with no layout manager gets no
                // scroll listener and no cast is attempted.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    recyclerView.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager, 0));
                }
                return;
            case 1:
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    recyclerView.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager, 1));
                }
                return;
            case 2:
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    recyclerView.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager, 4));
                }
                return;
            case 3:
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    recyclerView.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager, 5));
                }
                return;
            case 4:
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    recyclerView.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager, 9));
                }
                return;
            case 5:
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    recyclerView.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager, 10));
                }
                return;
            case 6:
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    recyclerView.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager, 12));
                }
                return;
            case 7:
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    recyclerView.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager, 14));
                }
        }
    }

    /**
     * Every branch returns items.size(), so null progress placeholders count as rows. An empty
     * list gives zero rows and no spinner.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            case 6:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Maps a null entry to 0, the progress row, and anything else to 1, the content row, the same
     * way for every kind. For items [a, b, null] the types are 1, 1, 0, so a null appended at the
     * end shows a spinner after the content.
     */
    @Override
    public final int getItemViewType(int n) {
        switch (viewType) {
            case 0:
                if (items.get(n) == null)
                    return 0;

            return 1;

            case 1:
                if (items.get(n) == null)
                    return 0;

                return 1;

            case 2:
                if (items.get(n) == null)
                    return 0;

                return 1;

            case 3:
                if (items.get(n) == null)
                    return 0;

                return 1;

            case 4:
                if (items.get(n) == null)
                    return 0;

                return 1;

            case 5:
                if (items.get(n) == null)
                    return 0;

                return 1;

            case 6:
                if (items.get(n) == null)
                    return 0;

                return 1;

            default:
                if (items.get(n) == null)
                    return 0;

                return 1;
        }
    }

    /**
     * Binds position n. Most kinds tell the two rows apart by holder class, while kinds 3 and 6
     * ask getItemViewType(n). Each else branch casts to the progress holder that onCreateViewHolder
     * creates for that kind, so the two methods must stay paired.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        switch (viewType) {
            case 0:
                if (holder instanceof ConversationViewHolder) {
                    // The cast assumes that the list for kind 0 holds only ChatMessage entries
                    // besides null placeholders.
                    ChatMessage conversation = (ChatMessage) items.get(n);

                    // The URL is built before the check but used only when profile is non-empty. A
                    // null or empty profile gives the avatar an empty URL instead.
                    final String url = ApiUrls.baseUrl + conversation.profile;

                    if (conversation.profile != null && !conversation.profile.isEmpty()) {
                        ((ConversationViewHolder) holder).avatarView.setAvatar(conversation.name, url);
                    } else {
                        ((ConversationViewHolder) holder).avatarView.setAvatar(conversation.name, "");
                    }

                    // Zero unread messages gives normal text and a hidden count; any other count
                    // gives bold text and a visible count. Both branches set all four typefaces
                    // and the count visibility because holders are recycled: a row that was bold
                    // for unread messages would stay bold if only the unread case set them.
                    if (conversation.unreadCount == 0) {
                        ((ConversationViewHolder) holder).timeView.setTypeface(null, Typeface.NORMAL);
                        ((ConversationViewHolder) holder).countView.setTypeface(null, Typeface.NORMAL);
                        ((ConversationViewHolder) holder).nameView.setTypeface(null, Typeface.NORMAL);
                        ((ConversationViewHolder) holder).messageView.setTypeface(null, Typeface.NORMAL);
                        ((ConversationViewHolder) holder).countView.setVisibility(View.GONE);

                    } else {
                        ((ConversationViewHolder) holder).timeView.setTypeface(null, Typeface.BOLD);
                        ((ConversationViewHolder) holder).countView.setTypeface(null, Typeface.BOLD);
                        ((ConversationViewHolder) holder).nameView.setTypeface(null, Typeface.BOLD);
                        ((ConversationViewHolder) holder).messageView.setTypeface(null, Typeface.BOLD);
                        ((ConversationViewHolder) holder).countView.setVisibility(View.VISIBLE);
                    }

                    ((ConversationViewHolder) holder).nameView.setText(conversation.name);
                    ((ConversationViewHolder) holder).countView.setText(conversation.unreadCount + "");

                    // Text messages show their value, image messages show the fixed word Image,
                    // and any other type shows a prompt to update. The match ignores case.
                    if (conversation.messageType.equalsIgnoreCase("text")) {
                        ((ConversationViewHolder) holder).messageView.setText(conversation.messageValue + "");
                    } else if (conversation.messageType.equalsIgnoreCase("image")) {
                        ((ConversationViewHolder) holder).messageView.setText("Image");
                    } else {
                        ((ConversationViewHolder) holder).messageView.setText("Please update app");
                    }

                    ((ConversationViewHolder) holder).timeView.setText(AppUtils.formatTime(conversation.time));
                    ((ConversationViewHolder) holder).itemView.setTag(Integer.valueOf(n));
                    ((ConversationViewHolder) holder).itemView.setOnClickListener(new ViewClickListener(this, 9));
                } else {
                    ((SpinnerViewHolder2) holder).progressBar.setIndeterminate(true);
                }

                // Every case ends with return, so one bind touches only the holder of its own
                // kind.
                return;

            case 1:
                if (holder instanceof CommentViewHolder) {
                    Comment comment = (Comment) items.get(n);

                    ((CommentViewHolder) holder).userName.setText(comment.name.trim());

                    String time = comment.time;
                    // The comment time is parsed as yyyy-MM-dd HH:mm:ss and shown as hh:mm a
                    // dd-MM-yy, so a stored 18:30:00 reads 06:30 PM followed by a two-digit day,
                    // month and year. Neither formatter gets a locale, so the AM/PM marker follows
                    // the device default.
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a dd-MM-yy");
                    Date date1 = null;
                    try {
                        date1 = simpleDateFormat1.parse(time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String temp = simpleDateFormat2.format(date1);

                    ((CommentViewHolder) holder).commentTime.setText(temp);
                    ((CommentViewHolder) holder).comment.setText(comment.text + "");

                    String photo = ApiUrls.baseUrl + comment.photo;

                    // The photo path is prefixed with the base URL and loaded through Picasso,
                    // which shows the profile drawable while loading and on error. A missing photo
                    // sets that drawable directly, so a recycled holder never keeps the previous
                    // user's picture.
                    if (comment.photo != null && !comment.photo.isEmpty())
                        Picasso.get().load(photo)
                                .placeholder(R.drawable.profile)
                                .error(R.drawable.profile)
                                .into(((CommentViewHolder) holder).userPhoto);
                    else
                        ((CommentViewHolder) holder).userPhoto.setImageResource(R.drawable.profile);

                    ((CommentViewHolder) holder).itemView.setTag(Integer.valueOf(n));
                    ((CommentViewHolder) holder).itemView.setOnClickListener(new ViewClickListener(this, 10));
                } else {
                    ((ProgressFooterHolder) holder).progressBar.setIndeterminate(true);
                }

                return;

            case 2:
                if (holder instanceof ProfileViewHolder) {
                    // Row taps and delete taps go to ActionClickListener with codes 0 and 1. Each
                    // of those views carries its adapter position, autoboxed to Integer, as its
                    // tag.
                    GroupMember member = (GroupMember) items.get(n);

                    String photo = ApiUrls.baseUrl + member.profile;

                    AppUtils.log("name=" + member.name + "photo=" + member.profile);

                    if (member.profile != null && !member.profile.isEmpty()) {

                        Picasso.get().load(photo)
                                .placeholder(R.drawable.profile)
                                .error(R.drawable.profile)
                                .into(((ProfileViewHolder) holder).profileIcon);
                    } else {
                        ((ProfileViewHolder) holder).profileIcon.setImageResource(R.drawable.profile);
                    }

                    ((ProfileViewHolder) holder).nameView.setText(member.name);

                    ((ProfileViewHolder) holder).rootView.setTag(n);
                    ((ProfileViewHolder) holder).rootView.setOnClickListener(new ActionClickListener(this, 0));

                    // The delete icon is hidden on the row whose userId matches the session's user
                    // id, ignoring case, and shown on every other row. Both branches are needed
                    // because a recycled holder keeps its last visibility.
                    if (member.userId.equalsIgnoreCase(UserSession.getUserId())) {
                        ((ProfileViewHolder) holder).deleteIcon.setVisibility(View.GONE);
                    } else {
                        ((ProfileViewHolder) holder).deleteIcon.setVisibility(View.VISIBLE);
                    }

                    ((ProfileViewHolder) holder).deleteIcon.setTag(n);
                    ((ProfileViewHolder) holder).deleteIcon.setOnClickListener(new ActionClickListener(this, 1));
                } else {
                    ((MenuLoadingHolder) holder).progressBar.setIndeterminate(true);
                }

                return;

            case 3:
                // Kind 3: items hold Group, bound through GroupBinding. The row type comes from
                // getItemViewType(n), not the holder class.
                if (this.getItemViewType(n) == 1) {
                    final Group group = (Group) items.get(n);
                    // These casts require the row layout to give name, subtitle and count as
                    // TextView and avatar as AvatarView.
                    final TextView nameView = (TextView) ((WrapperViewHolder) holder).binding.name;
                    final TextView subtitleView = (TextView) ((WrapperViewHolder) holder).binding.subtitle;
                    final TextView memberCountView = (TextView) ((WrapperViewHolder) holder).binding.count;
                    final AvatarView avatarView = (AvatarView) ((WrapperViewHolder) holder).binding.avatar;
                    nameView.setText(group.name);
                    subtitleView.setVisibility(View.GONE);
                    // The count reads as the number, a space, then the localized members string,
                    // e.g. 12 followed by that word. The subtitle is hidden on every group row,
                    // and taps go to ViewClickListener code 13.
                    memberCountView.setText(group.memberCount + " " + this.context.getResources().getString(R.string.members));
                    if (group.logo != null && !group.logo.isEmpty()) {
                        avatarView.setAvatar(group.name, ApiUrls.baseUrl + group.logo);
                    } else {
                        avatarView.setAvatar(group.name, "");
                    }
                    ((WrapperViewHolder) holder).itemView.setTag(n);
                    ((WrapperViewHolder) holder).itemView.setOnClickListener(new ViewClickListener(this, 13));
                } else {
                    ((ProgressBar) ((BindingViewHolder2) holder).binding.n).setIndeterminate(true);
                }

                return;

            case 4:

                if (holder instanceof NewPostImageHolder) {
                    final PostMedia media = (PostMedia) items.get(n);
                    // Glide loads the base URL plus the media path into the image. The remove icon
                    // is hidden on every row of this kind, and taps go to ViewClickListener code
                    // 17.
                    com.bumptech.glide.Glide.with(this.context).load(ApiUrls.baseUrl + media.path).into(((NewPostImageHolder) holder).image);
                    ((NewPostImageHolder) holder).itemView.setTag(n);
                    ((NewPostImageHolder) holder).removeImage.setVisibility(View.GONE);
                    ((NewPostImageHolder) holder).itemView.setOnClickListener(new ViewClickListener(this, 17));
                } else {
                    ((LoadingHolder) holder).progressBar.setIndeterminate(true);
                }

                return;

            case 5:
                if (holder instanceof FriendRequestViewHolder) {
                    // Friend request rows also hold GroupMember. The row, the accept button and
                    // the delete button each carry the position tag and get ActionClickListener3
                    // codes 0, 1 and 2.
                    GroupMember member = (GroupMember) items.get(n);

                    String photo = ApiUrls.baseUrl + member.profile;

                    AppUtils.log("name=" + member.name + "photo=" + member.profile);

                    if (member.profile != null && !member.profile.isEmpty()) {

                        Picasso.get().load(photo)
                                .placeholder(R.drawable.profile)
                                .error(R.drawable.profile)
                                .into(((FriendRequestViewHolder) holder).profileIcon);
                    } else {
                        ((FriendRequestViewHolder) holder).profileIcon.setImageResource(R.drawable.profile);
                    }

                    ((FriendRequestViewHolder) holder).name.setText(member.name);

                    ((FriendRequestViewHolder) holder).itemView.setTag(n);
                    ((FriendRequestViewHolder) holder).itemView.setOnClickListener(new ActionClickListener3(this, 0));

                    ((FriendRequestViewHolder) holder).acceptButton.setTag(n);
                    ((FriendRequestViewHolder) holder).acceptButton.setOnClickListener(new ActionClickListener3(this, 1));

                    ((FriendRequestViewHolder) holder).deleteButton.setTag(n);
                    ((FriendRequestViewHolder) holder).deleteButton.setOnClickListener(new ActionClickListener3(this, 2));
                } else {
                    ((SpinnerViewHolder3) holder).progressBar.setIndeterminate(true);
                }

                return;

            case 6:
                if (this.getItemViewType(n) == 1) {

                    final Group group = (Group) items.get(n);

                    final TextView nameView = (TextView) ((BindingViewHolder) holder).binding.name;
                    final TextView memberCountView = (TextView) ((BindingViewHolder) holder).binding.likes;

                    final TextView badgeView = (TextView) ((BindingViewHolder) holder).binding.category;

                    final ImageView bannerView = (ImageView) ((BindingViewHolder) holder).binding.image;

                    nameView.setText(group.name);

                    // On this card the category view is hidden for every group, and the likes view
                    // is made visible to show the member count. Setting both each time undoes what
                    // a recycled card showed before.
                    badgeView.setVisibility(View.GONE);
                    memberCountView.setVisibility(View.VISIBLE);
                    memberCountView.setText(group.memberCount + " " + this.context.getResources().getString(R.string.members));

                    // fit() makes Picasso resize the cover to the banner's measured size, which
                    // defers the load until the view is laid out. With no cover the blank banner
                    // is set, so a recycled card drops the previous cover.
                    if (group.cover != null && !group.cover.isEmpty()) {

                        String imageUrl = ApiUrls.baseUrl + group.cover;

                        Picasso.get().load(imageUrl)
                                .placeholder(R.drawable.blank_banner)
                                .error(R.drawable.blank_banner).fit()
                                .into(bannerView);
                    } else {
                        bannerView.setImageResource(R.drawable.blank_banner);
                    }

                    ((BindingViewHolder) holder).itemView.setTag(n);
                    ((BindingViewHolder) holder).itemView.setOnClickListener(new ViewClickListener(this, 19));
                } else {
                    ((ProgressBar) ((LayoutViewHolder) holder).binding.n).setIndeterminate(true);
                }

                return;

            default:
                // Kind 7 and any kind not between 0 and 6 bind as weather. The rain chance shows
                // pop times 100 truncated to an int, so 0.5 gives 50% and 0.999 gives 99%.
                if (holder instanceof WeatherViewHolder) {
                    Weather weather = (Weather) items.get(n);
                    ((WeatherViewHolder) holder).minTempView.setText(weather.minTemp);
                    ((WeatherViewHolder) holder).maxTempView.setText(weather.maxTemp);
                    ((WeatherViewHolder) holder).descriptionView.setText(weather.description);
                    ((WeatherViewHolder) holder).rainView.setText((int) (weather.pop * 100.0) + "%");
                    ((WeatherViewHolder) holder).windSpeedView.setText(weather.windSpeed + " Km/hr");
                    ((WeatherViewHolder) holder).windDirectionView.setText(weather.windDirection);

                    // The long literal makes the multiplication happen in long, since current
                    // epoch seconds times 1000 is far beyond the int maximum.
                    long dv = weather.dt * 1000L;// its need to be in milisecond
                    Date df = new java.util.Date(dv);

                    // Locale.ENGLISH keeps the month abbreviation in English whatever the device
                    // language: a two-digit day, then a three-letter month.
                    String vv = new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(df);

                    ((WeatherViewHolder) holder).dateView.setText(vv);

                    // iconUrl is loaded as given, without the base URL prefix that the other kinds
                    // add.
                    Picasso.get().load(weather.iconUrl).into(((WeatherViewHolder) holder).iconView);
                } else {
                    ((LoadingViewHolder3) holder).progressBar.setIndeterminate(true);
                }
        }
    }

    /**
     * Builds the content holder when RecyclerView asks for type 1 and the kind's progress holder
     * for any other type; only 0 occurs, from getItemViewType. The holder class chosen here must
     * match the cast in onBindViewHolder's else branch for the same kind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Switches on the adapter's fixed kind, this.viewType. The parameter of the same name is
        // the per-row type and shadows the field.
        switch (this.viewType) {
            case 0:
                context = recyclerView.getContext();

                if (viewType == 1) {
                    final View view = StringUtils.inflate(recyclerView, R.layout.adapter_chat_history, recyclerView, false);
                    return new ConversationViewHolder(view);
                }

                final View view2 = StringUtils.inflate(recyclerView, R.layout.loading_progress, recyclerView, false);
                return new SpinnerViewHolder2(view2);

            case 1:
                context = recyclerView.getContext();

                if (viewType == 1) {
                    final View view3 = StringUtils.inflate(recyclerView, R.layout.adapter_comment, recyclerView, false);
                    return new CommentViewHolder(view3);
                }

                final View view4 = StringUtils.inflate(recyclerView, R.layout.loading_progress, recyclerView, false);
                return new ProgressFooterHolder(view4);

            case 2:
                context = recyclerView.getContext();

                if (viewType == 1) {
                    final View view5 = StringUtils.inflate(recyclerView, R.layout.adapter_group_members, recyclerView, false);
                    return new ProfileViewHolder(view5);
                }

                final View view6 = StringUtils.inflate(recyclerView, R.layout.loading_progress, recyclerView, false);
                return new MenuLoadingHolder(view6);

            // Kinds 3 and 6 inflate through bindings with the stored context rather than the
            // parent's, and leave context unchanged.
            case 3:
                if (viewType == 1) {
                    return new WrapperViewHolder(GroupBinding.inflateRow(LayoutInflater.from(this.context), recyclerView));
                }
                return new BindingViewHolder2(com.google.android.gms.internal.measurement.t_2.r(LayoutInflater.from(this.context), recyclerView));

            case 4:
                context = recyclerView.getContext();

                if (viewType == 1) {
                    final View view7 = StringUtils.inflate(recyclerView, R.layout.adapter_new_post_images, recyclerView, false);
                    return new NewPostImageHolder(view7);
                }

                final View view8 = StringUtils.inflate(recyclerView, R.layout.loading_progress, recyclerView, false);
                return new LoadingHolder(view8);

            case 5:
                context = recyclerView.getContext();

                if (viewType == 1) {
                    final View view9 = StringUtils.inflate(recyclerView, R.layout.adapter_requests, recyclerView, false);
                    return new FriendRequestViewHolder(view9);
                }

                final View view10 = StringUtils.inflate(recyclerView, R.layout.loading_progress, recyclerView, false);
                return new SpinnerViewHolder3(view10);

            case 6:
                if (viewType == 1) {
                    return new BindingViewHolder(ItemSchemeBinding.inflate(LayoutInflater.from(this.context), recyclerView));
                }
                return new LayoutViewHolder(com.google.android.gms.internal.measurement.t_2.r(LayoutInflater.from(this.context), recyclerView));

            default:
                context = recyclerView.getContext();

                if (viewType == 1) {
                    final View view11 = StringUtils.inflate(recyclerView, R.layout.adapter_weather, recyclerView, false);
                    return new WeatherViewHolder(view11);
                }

                final View view12 = StringUtils.inflate(recyclerView, R.layout.loading_progress, recyclerView, false);
                return new LoadingViewHolder3(view12);
        }
    }

    /**
     * Every kind just resets loading to false; the switch gives no kind different behaviour.
     */
    public final void clearLoading() {
        switch (viewType) {
            case 0:
                loading = false;
                return;
            case 1:
                loading = false;
                return;
            case 2:
                loading = false;
                return;
            case 3:
                loading = false;
                return;
            default:
                loading = false;
        }
    }

    /** Results arrived: the list may ask for its next page again. */
    public final void showContent() {
        // Only resets the flag and redraws nothing, so callers that also changed items need
        // refresh() as well.
        clearLoading();
    }

    /** Redraws the rows after items changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
