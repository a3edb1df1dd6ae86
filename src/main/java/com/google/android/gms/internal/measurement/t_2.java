package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendavo.R;

/**
 * App class that the shrinker merged into this library package; here it is a view holder of two
 * views typed as Object: m the root and n its one child.
 * - kind 16, crop calendar screen: m root FrameLayout, n the list.
 * - r(...), a loading row: m root LinearLayout, n its progress bar.
 */
public final class t_2 {
    public final int kind;
    public final Object m;
    public final Object n;

    public t_2(int kind, Object root, Object child) {
        this.kind = kind;
        this.m = root;
        this.n = child;
    }

    /** Inflates a loading row into parent without attaching it. */
    public static t_2 r(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.loading_progress, parent, false);
        int id = R.id.progressbar1;
        View progressBar = view.findViewById(id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new t_2(0, view, progressBar);
    }
}
