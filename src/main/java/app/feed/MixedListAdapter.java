/*
 * Feeds a RecyclerView in one of several modes fixed by the viewType field. Mode 0 shows question
 * rows that expand to an answer, mode 1 shows query rows that expand to a reply, mode 2 shows
 * profile suggestions, and mode 3 or any other code shows a message thread. getItemViewType turns
 * each item into a row kind, with null items becoming loading rows in modes 0, 1 and 3.
 * onCreateViewHolder inflates the layout for the mode and row kind, and onBindViewHolder fills it.
 * selectedPosition marks the expanded row in modes 0 and 1, whose rows carry their index as a tag
 * for a ViewClickListener holding this adapter.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiUrls;
import app.util.ViewFinder;
import app.model.CalendarEntry;
import app.model.FollowState;
import app.model.Query;
import app.model.TicketMessage;
import app.social.ViewClickListener;
import app.ui.StringUtils;
import app.util.AppUtils;
import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;
import com.facebook.d_2;

import java.util.ArrayList;
import java.util.List;

///This class is used as adapter when loading FAQ, Reply and chat
public final class MixedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list object passed by the caller, not a copy. In modes 0, 1 and 3 it may hold null
     * entries, which are shown as loading rows.
     */
    public final List items;
    /**
     * Replaced by the parent's context whenever a holder is created in any mode but 2; mode 2
     * inflates with the constructor's context.
     */
    public Context context;
    /**
     * Index of the expanded row in modes 0 and 1, compared with each bound position; the starting
     * value 0 opens the first row.
     */
    public   int selectedPosition;
    /**
     * Adapter mode, separate from the per-row view type that RecyclerView passes into
     * onCreateViewHolder.
     */
    public final int viewType;

    /**
     * The mode switch only changes the starting selectedPosition: 5 for mode 3 and 0 for the rest.
     */
    public MixedListAdapter(FragmentActivity context, ArrayList items, int viewType) {
        this.viewType = viewType;
        switch (viewType){
            case 0:
                this.items = items;
                this.selectedPosition = 0;
                this.context = context;
                App app = App.instance;
                break;

            case 1:
                this.items = items;
                this.selectedPosition = 0;
                this.context = context;
                App app1 = App.instance;
                break;

            case 3:
                this.items = items;
                this.selectedPosition = 5;
                this.context = context;
                App app3 = App.instance;
                break;


            default:
                this.items = items;
                this.selectedPosition = 0;
                this.context = context;
                App appDefault = App.instance;
        }

    }

    /**
     * Mode 2 constructor; it accepts any Context, while the other constructor takes a
     * FragmentActivity.
     */
    public MixedListAdapter(Context context, ArrayList items) {
        this.viewType = 2;
        this.items = items;
        this.context = context;
        App app = App.instance;
        // Here selectedPosition holds the colour int parsed from the hex string, not a row index.
        this.selectedPosition = Color.parseColor("#e2e2e2");
    }


    /**
     * Every mode returns the full list size, so null placeholder entries count as rows.
     */
    @Override
    public int getItemCount() {
        switch (viewType){
            case 0: return items.size();
            case 1: return items.size();

        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType){
            // A null entry gives row kind 0, the loading spinner; any other entry gives 1.
            case 0: return (items.get(position) == null ? 0 : 1);
            case 1: return (items.get(position) == null ? 0 : 1);
            // Message rows split by sender: replyBy equal to admin in any letter case gives 1 and
            // the admin layout, and anything else gives 2 and the user layout. For example,
            // "Admin" gives 1.
            case 3: return (items.get(position) == null ? 0 : (((TicketMessage) items.get(position)).replyBy.equalsIgnoreCase("admin") ? 1 : 2));

        }
        // Mode 2 and unknown modes report kind 0. Mode 2 ignores it when inflating, while an
        // unknown mode gets a spinner holder for every row.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType){
            case 0:
                if(holder instanceof FaqViewHolder) {
                    CalendarEntry faq = (CalendarEntry) items.get(position);

                    ((FaqViewHolder) holder).questionView.setText(faq.crop);
                    ((FaqViewHolder) holder).answerView.setText(faq.description);

                    // Only the row whose index equals selectedPosition shows its answer and an up
                    // arrow. All others hide the answer and show a down arrow, so at most one row
                    // is open.
                    if(selectedPosition == position){
                        ((FaqViewHolder) holder).answerView.setVisibility(View.VISIBLE);
                        ((FaqViewHolder) holder).questionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_up_24, 0);
                    }else {
                        ((FaqViewHolder) holder).answerView.setVisibility(View.GONE);
                        ((FaqViewHolder) holder).questionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_down_24, 0);
                    }
                    ((FaqViewHolder) holder).layoutView.setTag(position);
                    ((FaqViewHolder) holder).layoutView.setOnClickListener(new ViewClickListener(this, 7));
                } else ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
                break;

            case 1:
                if(holder instanceof ReplyViewHolder) {
                    Query reply = (Query) items.get(position);
                    // For example, id 12 and subject Login give the query label followed by "#12 -
                    // Login".
                    String title = context.getString(R.string.query) + "#" + reply.id + " - " + reply.subject;
                    ((ReplyViewHolder) holder).subjectView.setText(title);
                    ((ReplyViewHolder) holder).messageView.setText(context.getString(R.string.message) + " - " + reply.message);
                    ((ReplyViewHolder) holder).replyView.setText(reply.reply);

                    // Pending queries hide the reply and divider and drop the arrow whatever
                    // selectedPosition is, so only answered queries can expand.
                    if(reply.status.equalsIgnoreCase("pending")) {
                        ((ReplyViewHolder) holder).subjectView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        ((ReplyViewHolder) holder).dividerView.setVisibility(View.GONE);
                        ((ReplyViewHolder) holder).replyView.setVisibility(View.GONE);
                    }else {
                        if (selectedPosition == position) {
                            ((ReplyViewHolder) holder).replyView.setVisibility(View.VISIBLE);
                            ((ReplyViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
                            ((ReplyViewHolder) holder).subjectView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_up_24, 0);
                        } else {
                            ((ReplyViewHolder) holder).replyView.setVisibility(View.GONE);
                            ((ReplyViewHolder) holder).dividerView.setVisibility(View.GONE);
                            ((ReplyViewHolder) holder).subjectView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_down_24, 0);
                        }
                    }
                    ((ReplyViewHolder) holder).layoutView.setTag(position);
                    ((ReplyViewHolder) holder).layoutView.setOnClickListener(new ViewClickListener(this, 15));
                } else  ((QuestionLoadingHolder) holder).progressBar.setIndeterminate(true);
                break;

            case 2:
                // Mode 2 has no loading rows, so every item is cast to FollowState and every
                // holder to NativeAdHolder.
                FollowState followSuggestion = (FollowState) items.get(position);
                NativeAdHolder adHolder = (NativeAdHolder) holder;
                ((TextView) adHolder.adView.o).setText(followSuggestion.name);
                // The literal text "null" is cleared in the item itself, so later binds of the
                // same row see an empty string.
                if(followSuggestion.memberTypeName.equals("null")){
                    followSuggestion.memberTypeName = "";
                }
                ((TextView) adHolder.adView.p_3).setText(followSuggestion.memberTypeName);
                ((TextView) adHolder.adView.n).setVisibility(View.GONE);
                // A missing or empty profile passes an empty image URL; otherwise the stored value
                // is appended to PROFILE_IMAGE_URL.
                if(followSuggestion.profile != null && !followSuggestion.profile.isEmpty()) {
                    ((AvatarView) adHolder.adView.q).setAvatar(followSuggestion.name, ApiUrls.PROFILE_IMAGE_URL + followSuggestion.profile);
                }else {
                    ((AvatarView) adHolder.adView.q).setAvatar(followSuggestion.name, "");
                }

                // The row index is stored as the item view's tag.
                adHolder.itemView.setTag(position);
                adHolder.itemView.setOnClickListener(new androidx.appcompat.widget.c_2(8,this, followSuggestion));
                break;

            default:
                // User rows (kind 2) and admin rows (kind 1) fill the same three fields but label
                // the sender differently. A non-empty attachment follows the message after a line
                // break, so "Hi" and "a.png" show as Hi with a.png on the next line.
                if(holder instanceof ChatViewHolder) {
                    TicketMessage reply = (TicketMessage) items.get(position);
                    ((ChatViewHolder) holder).contentView.setText(reply.attachment.isEmpty() ? reply.message : reply.message + "\n" + reply.attachment);
                    ((ChatViewHolder) holder).timeView.setText(AppUtils.formatTime(reply.createdAt));
                    ((ChatViewHolder) holder).nameView.setText(context.getString(R.string.you1));
                } else if(holder instanceof MessageViewHolder) {
                    TicketMessage reply = (TicketMessage) items.get(position);
                    ((MessageViewHolder) holder).contentView.setText(reply.attachment.isEmpty() ? reply.message : reply.message + "\n" + reply.attachment);
                    ((MessageViewHolder) holder).timeView.setText(AppUtils.formatTime(reply.createdAt));
                    ((MessageViewHolder) holder).nameView.setText(context.getString(R.string.admin));
                } else ((SpinnerViewHolder) holder).progressBar.setIndeterminate(true);
                break;


        }
    }


    ///Get view Holder based on the items type
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder listHolder;
        switch (this.viewType) {
            case 0:
                // The holder's parent context replaces the field, so getString calls during
                // binding use the RecyclerView's context.
                context = parent.getContext();
                if (viewType == 1) {
                    final View v = StringUtils.inflate(parent, R.layout.adapter_faq, parent, false);
                    listHolder = new FaqViewHolder(v);

                } else {
                    final View v = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
                    listHolder = new LoadingViewHolder(v);
                }
                break;

            case 1:
                context = parent.getContext();
                if (viewType == 1) {
                    final View v = StringUtils.inflate(parent, R.layout.adapter_question, parent, false);
                    listHolder = new ReplyViewHolder(v);

                } else {
                    final View v = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
                    listHolder = new QuestionLoadingHolder(v);
                }
                break;

            case 2:
                // Mode 2 inflates with the context kept from the constructor and ignores the row
                // kind.
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View view = layoutInflater.inflate(R.layout.adapter_suggested_profile, parent, false);
                // i always names the view being checked at that moment. The views are checked in
                // the order followers, page_title, page_type, profile_pic, so the exception
                // reports the first one that is absent; a missing page_type, for example, gives
                // that ID's resource name.
                int i = R.id.followers;
                TextView followers =  (TextView) ViewFinder.findChildViewById(view, R.id.followers);
                if (followers != null) {
                    i = R.id.page_title;
                    TextView pageTitle = (TextView) ViewFinder.findChildViewById(view, R.id.page_title);
                    if (pageTitle != null) {
                        i = R.id.page_type;
                        TextView pageType = (TextView) ViewFinder.findChildViewById(view, R.id.page_type);
                        if (pageType != null) {
                            i = R.id.profile_pic;
                            AvatarView profilePic = (AvatarView) ViewFinder.findChildViewById(view, R.id.profile_pic);
                            if (profilePic != null) {
                                // The layout's root must be a LinearLayout, or this cast throws.
                                LinearLayout rootLayout = (LinearLayout) view;
                                d_2 binding = new d_2(rootLayout, followers, pageTitle, pageType, profilePic, 6);
                                listHolder =  new NativeAdHolder(binding);
                                // This break leaves the switch once all four views exist, skipping
                                // the throw below.
                                break;

                            }

                        }

                    }

                }

                // Reached only when a lookup returned null; the NullPointerException carries the
                // missing resource name.
                String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
                throw new NullPointerException(missingId);

            default:
                // Mode 3 and unknown modes: kind 1 gets the admin reply layout, kind 2 the user
                // reply layout, and any other kind a spinner.
                context = parent.getContext();
                if (viewType == 1) {
                    final View v = StringUtils.inflate(parent, R.layout.adapter_ticket_reply_admin, parent, false);
                    listHolder = new MessageViewHolder(v);

                } else if (viewType == 2) {
                    final View v = StringUtils.inflate(parent, R.layout.adapter_ticket_reply_user, parent, false);
                    listHolder = new ChatViewHolder(v);
                } else {
                    final View v = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
                    listHolder = new SpinnerViewHolder(v);
                }
                break;


        }

        return listHolder;
    }
}
