package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupBinding;
import app.model.PageInfo;
import app.network.ApiUrls;
import app.utils.AppUtils;

import com.zendavo.R;
import com.zendavo.Util.App;
import com.zendavo.views.AvatarView;

import java.util.ArrayList;
import java.util.List;

public final class PageAdapter extends androidx.recyclerview.widget.i0_2 {

    public final List pages;

    public final Context context;

    @Override
    public final androidx.recyclerview.widget.i1_2 f(RecyclerView parent, int viewType) {
        return new PageViewHolder(GroupBinding.inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public final void e(androidx.recyclerview.widget.i1_2 holder, int position) {
        PageInfo fanPageBO = (PageInfo) pages.get(position);
        // Likes are shown as the count, a space and the likes string, e.g. 12 likes.
        PageViewHolder viewHolder = (PageViewHolder) holder;
        ((TextView) viewHolder.binding.nameView).setText(fanPageBO.name);
        ((TextView) viewHolder.binding.descriptionView).setText(fanPageBO.description);
        ((TextView) viewHolder.binding.likesView).setText(fanPageBO.likes + " " + context.getResources().getString(R.string.likes));
        StringBuilder sb = new StringBuilder();
        sb.append("pagename=");
        sb.append(fanPageBO.name);
        AppUtils.log(sb.toString());
        // A null or empty image gives the avatar an empty URL. Otherwise the stored path is
        // appended to the image base URL, so p.jpg becomes imageBaseUrl followed by p.jpg.
        if (fanPageBO.image == null || fanPageBO.image.isEmpty()) {
            ((AvatarView) viewHolder.binding.avatarView).setAvatar(fanPageBO.name, "");
        } else {
            AvatarView avatarView = (AvatarView) viewHolder.binding.avatarView;
            String str = fanPageBO.name;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(ApiUrls.imageBaseUrl);
            sb2.append(fanPageBO.image);
            avatarView.setAvatar(str, sb2.toString());
        }
        // The position goes into the row's tag for click handling.
        Integer valueOf2 = Integer.valueOf(position);
        View itemView = viewHolder.a;
        itemView.setTag(valueOf2);
        itemView.setOnClickListener(new androidx.appcompat.widget.c_2(6, this, fanPageBO));
    }

    @Override
    public final int a() {
        return pages.size();
    }

    /**
     * The given list is stored as passed, not copied.
     */
    public PageAdapter(androidx.fragment.app.u_2 activity, ArrayList pages2) {
        this.pages = pages2;
        this.context = activity;
        App app = App.instance;
    }
}
