/*
 * A card that previews a link with an image, title, URL and description taken from a MetaData
 * object. The metadata arrives either directly through setLinkFromMeta or through fetchPreview.
 * fetchPreview uses a cached entry from ApiUrls.metaCache, or else starts a PageLoadTask built
 * with a PreviewCallback. updateViews reads every metadata field, so metaData must be set before
 * it runs. clickListener and defaultClickEnabled are stored here but not read by this class.
 */
package com.zendavo.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendavo.R;
import com.facebook.d0_2;
import com.squareup.picasso.Picasso;

import app.handlers.PageLoadTask;

import app.social.ViewClickListener;

import app.network.ApiUrls;

import io.github.ponnamkarthik.richlinkpreview.MetaData;
import io.github.ponnamkarthik.richlinkpreview.RichLinkListener;

import java.util.HashMap;

import app.richlink.RichLinkCallback;

import app.util.AppUtils;

import app.callbacks.PreviewCallback;

public class RichLinkView extends RelativeLayout {

    public final Context context;

    public MetaData metaData;
    public LinearLayout card;
    public ImageView imageView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView urlView;
    public RichLinkListener clickListener;
    public boolean defaultClickEnabled = true;
    public String url;



    public RichLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View.inflate(context, R.layout.layout_link_preview, this);
        card = findViewById(R.id.rich_link_card);
        imageView = findViewById(R.id.rich_link_image);
        titleView = findViewById(R.id.rich_link_title);
        descriptionView = findViewById(R.id.rich_link_desp);
        urlView = findViewById(R.id.rich_link_url);
        card.setBackgroundColor(Color.parseColor("#e2e2e2"));

    }

    public final void updateViews() {

        // Each part is shown only when its string is non-empty, and its view is set GONE otherwise
        // so the card closes up around missing parts. The getters are expected to return non-null
        // strings.
        if (!metaData.getImageurl().equals("") && !metaData.getImageurl().isEmpty()) {
            imageView.setVisibility(VISIBLE);
            // Picasso loads the image into the view asynchronously.
            Picasso.get().load(metaData.getImageurl()).into(imageView);
        } else {
            imageView.setVisibility(GONE);
        }
        if (!metaData.getTitle().isEmpty() && !metaData.getTitle().equals("")) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(metaData.getTitle());
        } else {
            titleView.setVisibility(GONE);
        }
        if (!metaData.getUrl().isEmpty() && !metaData.getUrl().equals("")) {
            urlView.setVisibility(VISIBLE);
            urlView.setText(metaData.getUrl());
        } else {
            urlView.setVisibility(GONE);
        }
        if (!metaData.getDescription().isEmpty() && !metaData.getDescription().equals("")) {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(metaData.getDescription());
        } else {
            descriptionView.setVisibility(GONE);
        }

        // The card's listener is replaced on every update, so repeated calls leave a single
        // handler on it.
        card.setOnClickListener(new ViewClickListener(this, 22));

    }

    /**
     * richLinkView is the view passed back to callback and need not be this one. The url is stored
     * first, so getUrl gives the latest request even before loading finishes.
     */
    public final void fetchPreview(final RichLinkView richLinkView, String url, final RichLinkCallback callback) {
        this.url = url;
        AppUtils.log("url=" + url);
        // Previously fetched previews are served from the cache
        HashMap metaMap = ApiUrls.metaCache;
        // On a cache hit, the callback fires before the views update, all on the calling thread.
        if (metaMap.containsKey(url)) {
            metaData = (MetaData) metaMap.get(url);
            callback.onLoaded(richLinkView);
            updateViews();
        } else {
            // On a miss, the request object is given the URL and run by PageLoadTask.
            // PreviewCallback is built with this view, the URL, the callback and the target view.
            d0_2 richPreview = new d0_2(
                    new PreviewCallback(this, url, callback, richLinkView, 8, 0));
            richPreview.o = url;
            new PageLoadTask(richPreview).execute();
        }


    }


    public void setLinkFromMeta(MetaData metaData) {
        this.metaData = metaData;
        updateViews();

    }

    public MetaData getMetaData() {
        return metaData;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setClickListener(RichLinkListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDefaultClickListener(boolean enable) {
        this.defaultClickEnabled = enable;
    }

}
