// Stand-in for AdView of Google Mobile Ads (play-services-ads), which can't be had here: it is not
// served and no ad can be fetched from this machine.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
