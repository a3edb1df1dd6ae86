/*
 * Binds a list of PageInfo objects to rows inflated through GroupBinding, filling in the name,
 * about text, a follower count line and an avatar. Each row stores its index as the view tag and
 * gets a click listener built from the code 6, this adapter and the bound PageInfo.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupBinding;
import app.model.PageInfo;
import app.network.ApiUrls;
import app.util.AppUtils;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;

import java.util.ArrayList;
import java.util.List;

public final class PageAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public final List pages;

    public final Context context;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the stored activity context, not from parent.
        return new PageViewHolder(GroupBinding.inflateRow(LayoutInflater.from(context), parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items are cast to PageInfo, so the list must hold only that type.
        PageInfo fanPageBO = (PageInfo) pages.get(position);
        PageViewHolder viewHolder = (PageViewHolder) holder;
        ((TextView) viewHolder.binding.name).setText(fanPageBO.name);
        ((TextView) viewHolder.binding.subtitle).setText(fanPageBO.about);
        ((TextView) viewHolder.binding.count).setText(fanPageBO.followers + " " + context.getResources().getString(R.string.likes));
        StringBuilder sb = new StringBuilder();
        sb.append("pagename=");
        sb.append(fanPageBO.name);
        AppUtils.log(sb.toString());
        // A null or empty logo gives setAvatar an empty URL. Otherwise the logo path is appended
        // to IMAGE_BASE_URL, so the logo "p.png" becomes IMAGE_BASE_URL followed by "p.png".
        if (fanPageBO.logo == null || fanPageBO.logo.isEmpty()) {
            ((AvatarView) viewHolder.binding.avatar).setAvatar(fanPageBO.name, "");
        } else {
            AvatarView avatarView = (AvatarView) viewHolder.binding.avatar;
            String str = fanPageBO.name;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(ApiUrls.IMAGE_BASE_URL);
            sb2.append(fanPageBO.logo);
            avatarView.setAvatar(str, sb2.toString());
        }
        Integer valueOf2 = Integer.valueOf(position);
        View itemView = viewHolder.itemView;
        itemView.setTag(valueOf2);
        itemView.setOnClickListener(new androidx.appcompat.widget.c_2(6, this, fanPageBO));
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }

    public PageAdapter(androidx.fragment.app.FragmentActivity activity, ArrayList pages2) {
        // The list is held by reference and read on every count and bind.
        this.pages = pages2;
        this.context = activity;
        App app = App.instance;
    }
}
