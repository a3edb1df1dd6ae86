/*
 * Shows search results as TaggedPerson rows in a RecyclerView, with null list entries drawn as
 * loading rows. getItemViewType maps each entry to 1 (person) or 0 (null), onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills name, avatar, verified badge and member
 * type or starts the progress bar. With a LinearLayoutManager, the constructor also attaches a
 * PaginationScrollListener that receives this adapter.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.zendavo.Util.App;

import app.network.ApiUrls;
import app.ui.StringUtils;
import app.model.TaggedPerson;
import app.social.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsAdapter extends RecyclerView.Adapter {

    public final int pageSize;
    public final int prefetchThreshold = 5;
    public final List<TaggedPerson> items;
    /**
     * context starts as the constructing activity and is replaced by the parent's context each
     * time a view holder is created.
     */
    public Context context;

    public boolean loading;
    public int lastLoaded;

    public SearchResultsAdapter(FragmentActivity context, ArrayList<TaggedPerson> items, RecyclerView recyclerView, int pageSize) {
        this.items = items;
        this.context = context;

        App app = App.instance;

        this.pageSize = pageSize;
        // With any other layout manager no PaginationScrollListener is attached.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView.addOnScrollListener(new PaginationScrollListener(this, linearLayoutManager, 11));

        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position0) {
        int position = position0;
        if (holder instanceof ProfileViewHolder2) {
            final TaggedPerson model = items.get(position);
            // The URL is built before the empty check; when profile is null or empty, setAvatar
            // receives "" in its place.
            String avatar = ApiUrls.PROFILE_IMAGE_URL + model.profile;
            if (model.profile == null || model.profile.isEmpty()) {
                ((ProfileViewHolder2) holder).profilePic.setAvatar(model.name, "");
            } else {
                ((ProfileViewHolder2) holder).profilePic.setAvatar(model.name, avatar);
            }
            ((ProfileViewHolder2) holder).nameText.setText(model.name);

            // Verified profiles show a badge after the name
            if (model.verified == 1) {
                ((ProfileViewHolder2) holder).nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
            } else {
                ((ProfileViewHolder2) holder).nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            // The literal text "null" counts as empty, so both "" and "null" hide the type label.
            if (!model.memberType.isEmpty() && !model.memberType.equals("null")) {
                ((ProfileViewHolder2) holder).typeText.setVisibility(View.VISIBLE);
                ((ProfileViewHolder2) holder).typeText.setText(model.memberType);
            } else {
                ((ProfileViewHolder2) holder).typeText.setVisibility(View.GONE);
            }
            ((ProfileViewHolder2) holder).itemView.setTag(position);
            ((ProfileViewHolder2) holder).itemView.setOnClickListener(new ViewClickListener(this, 18));
        } else {
            ((LoadingViewHolder5) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Type 1 means a non-null entry, per getItemViewType; every other type gets the loading
        // layout.
        if (viewType == 1) {
            View view = StringUtils.inflate(parent, R.layout.adapter_search, parent, false);
            return new ProfileViewHolder2(view);
        } else {
            View view = StringUtils.inflate(parent, R.layout.loading_progress, parent, false);
            return new LoadingViewHolder5(view);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    // Null entries stand for the loading row
    @Override
    public int getItemViewType(int position) {
        return items.get(position) != null ? 1 : 0;
    }

}
