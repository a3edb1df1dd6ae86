package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zendavo.Activity.NewPostActivity;

import app.core.CallbackSwitch;
import app.util.AppUtils;

/**
 * App class that the shrinker merged into this library package: kind 5 watches the text of a new
 * post (m is the NewPostActivity). The first web link typed is previewed under the text
 * (CallbackSwitch kind 14 shows the preview once it is loaded); with no link left the preview
 * goes away.
 */
public final class LinkPreviewWatcher implements TextWatcher {
    public final Object m;
    public final int kind;

    public LinkPreviewWatcher(Object m, int kind) {
        this.m = m;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        NewPostActivity activity = (NewPostActivity) m;
        String[] links = AppUtils.extractLinks(s.toString());
        if (links.length == 0) {
            activity.binding.layoutPreview.setVisibility(View.GONE);
            return;
        }
        String link = links[0];
        if (!link.startsWith("http")) {
            link = "https://" + link;
        }
        // The same link is fetched once; a preview the user closed stays closed.
        if (AppUtils.isValidUrl(link) && !link.equals(activity.binding.preview.url)) {
            activity.binding.preview.fetchPreview(activity.binding.preview, link, new CallbackSwitch(this, 14));
        }
    }
}
