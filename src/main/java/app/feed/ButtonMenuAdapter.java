/*
 * Shows a fixed array of menu buttons in a RecyclerView and loads an interstitial ad as soon as
 * the adapter is built. onCreateViewHolder inflates each row and gathers its child views into a
 * CardViews binding held by MenuBindingHolder. onBindViewHolder fills the title and icon from the
 * matching MenuItem2, cycles the background, and attaches touch and click listeners that receive
 * this adapter. The AdsHolder built in the constructor is shared with loadAd, which sets its
 * listener and starts the load.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.AdsHolder;
import app.network.ApiUrls;
import ads.InterstitialAdCallback;
import app.network.UserSession;
import app.binding.CardViews;
import app.ui2.ActionDispatcher;
import app.ui.StringUtils;
import app.model.MenuItem2;
import app.util.AppUtils;
import app.util.ViewFinder;

public final class ButtonMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MenuItem2[] items;
    public final Context context;
    public final AdsHolder adLoader;

    public ButtonMenuAdapter(androidx.fragment.app.FragmentActivity context, MenuItem2[] items) {
        this.context = context;
        this.items = items;
        // The holder must exist before loadAd runs, since loadAd writes its listener and reads its
        // context.
        adLoader = new AdsHolder(context);
        loadAd();
    }

    /**
     * Row backgrounds are picked in turn by position, so adding or removing entries changes the
     * length of the cycle.
     */
    public final int[] backgroundDrawables = {
            R.drawable.bg_home_menu,
            R.drawable.bg_home_menu2,
            R.drawable.bg_home_menu3,
            R.drawable.bg_home_menu4};

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringUtils.inflate(parent, R.layout.adapter_button_list, parent, false);
        // missingId is advanced just before each lookup, so when a lookup returns null the
        // exception names the first absent view; for example, a layout without new_icon fails
        // naming new_icon.
        int missingId = R.id.icon;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(itemView, R.id.icon);
        if (icon != null) {
            missingId = R.id.layout_buttons;
            LinearLayout body = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.layout_buttons);
            if (body != null) {
                missingId = R.id.name;
                TextView title = (TextView) ViewFinder.findChildViewById(itemView, R.id.name);
                if (title != null) {
                    missingId = R.id.new_icon;
                    ImageView badge = (ImageView) ViewFinder.findChildViewById(itemView, R.id.new_icon);
                    if (badge != null) {
                        missingId = R.id.new_text;
                        TextView subtitle = (TextView) ViewFinder.findChildViewById(itemView, R.id.new_text);
                        if (subtitle != null) {
                            CardViews binding = new CardViews((FrameLayout) itemView, icon, body, title, badge, subtitle, 0);
                            return new MenuBindingHolder(binding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuBindingHolder holder2 = (MenuBindingHolder) holder;
        holder2.binding.title.setText(items[position].title);
        AppUtils.log("buttonName="+items[position].title);
        holder2.binding.icon.setImageResource(items[position].iconRes);
        // Badge and subtitle are hidden on every bind, so a recycled row never keeps them visible.
        holder2.binding.badge.setVisibility(View.GONE);
        holder2.binding.subtitle.setVisibility(View.GONE);
        // Cycles through the four drawables: position 5 gives 5 % 4 = 1, which selects
        // bg_home_menu2.
        int backgroundDrawableRes = backgroundDrawables[position % backgroundDrawables.length];
        holder2.binding.body.setBackgroundResource(backgroundDrawableRes);
        holder2.binding.body.setOnTouchListener(new androidx.appcompat.widget.ButtonCardTouchListener(this, 1));
        holder2.binding.body.setOnClickListener(new MenuClickListener(position, 1, this));
    }

    /**
     * Loads an interstitial ad.
     */
    public final void loadAd() {
        String adUnitId = ApiUrls.interstitialAdUnitId;
        // The listener is set before the ads check, so it is in place even when no ad is
        // requested.
        adLoader.listener = new ActionDispatcher(this, 19);
        // When ads are disabled for the session, no ad request is made at all.
        if (UserSession.adsEnabled()) {
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(adLoader.context, adUnitId, request, new InterstitialAdCallback(adLoader));
        }
    }

    @Override
    public final int getItemCount() {
        // This is the length of the array passed in, so items must be non-null, and the count
        // cannot change because the field is final and array lengths are fixed.
        return items.length;
    }
}
