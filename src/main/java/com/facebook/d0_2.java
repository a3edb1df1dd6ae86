package com.facebook;

import android.content.Context;
import android.database.SQLException;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import app.network.AssetDatabaseHelper;

import io.github.ponnamkarthik.richlinkpreview.MetaData;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * App class that the shrinker merged into this library package. Each constructor gives it one
 * role, and a caller uses only the members of the role it constructed:
 * - view holder (root, next button, list or spinner, kind, 0): m root LinearLayout, n next button,
 *   o the step's list or spinner. Kind 22 is the create-group privacy step, 23 the create-page
 *   category step.
 * - bundled database (context): m the AssetDatabaseHelper, n the database once M has opened it.
 * - link preview (listener): m the MetaData being filled, n the listener told when it is done,
 *   o the page URL, set by the caller before the fetch task runs.
 */
public final class d0_2 {
    public final int kind;
    public Object m;
    public Object n;
    public Object o;

    public d0_2(LinearLayout root, Object next, Object list, int kind, int unused) {
        this.kind = kind;
        this.m = root;
        this.n = next;
        this.o = list;
    }

    public d0_2(Context context) {
        this.kind = -1;
        this.m = new AssetDatabaseHelper(context);
    }

    public d0_2(Object listener) {
        this.kind = -1;
        this.m = new MetaData();
        this.n = listener;
    }

    /** Root of the step layout. */
    public final LinearLayout B() {
        return (LinearLayout) this.m;
    }

    /** Opens the bundled database for reading; queries then run on n. */
    public final d0_2 M() {
        try {
            this.n = ((AssetDatabaseHelper) this.m).getReadableDatabase();
        } catch (SQLException e) {
            Log.e("DataAdapter", "open >>" + e.toString());
            throw e;
        }
        return this;
    }

    /**
     * A part that already is a valid URL is returned as is; any other part, such as "/icon.png",
     * is resolved against the page URL.
     */
    public static String j(d0_2 preview, String url, String part) {
        if (URLUtil.isValidUrl(part)) {
            return part;
        }
        URI base = null;
        try {
            base = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return base.resolve(part).toString();
    }
}
