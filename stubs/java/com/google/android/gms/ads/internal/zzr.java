// Stand-in for an internal class of Google Mobile Ads (play-services-ads), here under the name the
// app's code calls, which can't be had here: the SDK is not served and no ad runs on this machine.
// The ad web view's loader: o its context, q the web view, n the pending ad data, s the ad data
// once known, p the query; C3() the base address of the ad page.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzfh;

import java.util.concurrent.Future;

public final class zzr {
    public final Context o;
    public final WebView q;
    public final Future<zzfh> n;
    public final Query p;
    public zzfh s;
    private final String baseUrl;

    public zzr(Context context, WebView webView, Future<zzfh> adData, Query query, String baseUrl) {
        this.o = context;
        this.q = webView;
        this.n = adData;
        this.p = query;
        this.baseUrl = baseUrl;
    }

    public String C3() {
        return baseUrl;
    }

    /** query, pubId (strings) and extras (a map of strings). */
    public static final class Query {
        public Object query;
        public Object pubId;
        public Object extras;
    }
}
