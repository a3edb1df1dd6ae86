/*
 * Lists people who can be invited as FollowState rows, with a null entry in the list marking a
 * loading row. View type 1 shows a profile photo, a name and an Invite or Invited button, and type
 * 0 shows an indeterminate progress bar. Each bound row and its button carry the position as a tag
 * and get a PageActionClickListener, with action 0 for the row and 1 for the button. The
 * constructor attaches a PaginationScrollListener only when the list uses a LinearLayoutManager.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.squareup.picasso.Picasso;

import app.network.ApiUrls;
import app.model.FollowState;
import app.ui.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class InviteAdapter extends RecyclerView.Adapter {

    public boolean hasMore;
    public final String userId;
    public Context context;
    public final App app;
    /**
     * The constructor replaces this initial list with the caller's friends list, so the adapter
     * reads that same list object.
     */
    public List items = new ArrayList<>();
    public Callback listener;
    public int page, total;
    public final int pageSize;
    public boolean refreshing;

    public InviteAdapter(Context context, ArrayList<FollowState> friends, String userId, RecyclerView recyclerView,boolean hasMore)
    {
        // Every instance uses a fixed page size of 5.
        pageSize = 5;
        this.hasMore=false;
        this.items = friends;
        this.context = context;
        this.hasMore = hasMore;
        this.userId = userId;
        app = App.instance;

        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
        {
            LinearLayoutManager layoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
            // The scroll listener receives this adapter, its layout manager and the value 6; with
            // any other layout manager no scroll listener is added.
            recyclerView.addOnScrollListener(new PaginationScrollListener(this,layoutManager,6));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, final int position)
    {
        // Any holder that is not an InviteViewHolder is cast to ProgressHolder, and that cast
        // throws for any other holder type.
        if ((paramViewHolder instanceof InviteViewHolder))
        {
            // The item is non-null here, because getItemViewType returns 1 only for non-null
            // entries and only type 1 creates an InviteViewHolder.
            FollowState item = (FollowState)items.get(position);

            // The URL is built before the check below, but it is only used when profile is
            // non-empty.
            String url1 = ApiUrls.PROFILE_IMAGE_URL + item.profile;
            // Picasso shows the default profile drawable while loading and on failure. A null or
            // empty profile skips the network load altogether.
            if ((item.profile != null) && (!item.profile.isEmpty()))
                Picasso.get().load(url1).placeholder(R.drawable.profile).error(R.drawable.profile).into(
                        ((InviteViewHolder)paramViewHolder).profileIcon);
            else
                ((InviteViewHolder)paramViewHolder).profileIcon.setImageResource(R.drawable.profile);
            ((InviteViewHolder)paramViewHolder).name.setText(item.name);

            // Both branches set the enabled state, background, text color and text, so a recycled
            // view never keeps the previous row's look.
            if(item.invited){
                ((InviteViewHolder)paramViewHolder).invite.setEnabled(false);
                ((InviteViewHolder)paramViewHolder).invite.setBackgroundResource(R.drawable.round_rect_gray2);
                ((InviteViewHolder)paramViewHolder).invite.setTextColor(Color.BLACK);
                ((InviteViewHolder)paramViewHolder).invite.setText(R.string.invited);
            }
            else
            {
                ((InviteViewHolder) paramViewHolder).invite.setEnabled(true);
                ((InviteViewHolder) paramViewHolder).invite.setBackgroundResource(R.drawable.round_rect_theme2);
                ((InviteViewHolder) paramViewHolder).invite.setTextColor(Color.WHITE);
                ((InviteViewHolder) paramViewHolder).invite.setText(R.string.invite);
            }
            ((InviteViewHolder)paramViewHolder).invite.setPadding(15, 15, 5, 5);

            ((InviteViewHolder)paramViewHolder).itemView.setTag(Integer.valueOf(position));
            ((InviteViewHolder)paramViewHolder).itemView.setOnClickListener(new PageActionClickListener(this, 0));

            ((InviteViewHolder)paramViewHolder).invite.setTag(Integer.valueOf(position));
            ((InviteViewHolder)paramViewHolder).invite.setOnClickListener(new PageActionClickListener(this, 1));
        }
        else {
            ((ProgressHolder) paramViewHolder).progressBar.setIndeterminate(true);

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {

        // The context is replaced by the parent's context each time a view is created.
        context = paramViewGroup.getContext();
        // Every type other than 1, which in practice is only 0, gets the progress row.
        if(paramInt==1) {
            return new InviteViewHolder(StringUtils.inflate(paramViewGroup, R.layout.adapter_invite_page, paramViewGroup, false));
        }
        else
            return new ProgressHolder(StringUtils.inflate(paramViewGroup, R.layout.loading_progress, paramViewGroup, false));
    }

    @Override
    public final int getItemCount()
    {
        return this.items.size();
    }


    // A null entry stands for the loading row.
    @Override
    public final int getItemViewType(int position)
    {
        // items.get is called directly, so position must lie between 0 and size minus 1.
        if(items.get(position)==null)
            return 0;
        else
            return 1;
    }
}
