// Stand-in for the state of the Facebook SDK's button base (FacebookButtonBase, under the name the
// app's code calls; the served SDK keeps these fields private): m the analytics event logged on a
// click, n the click listener the app sets, o the SDK's own one, which goes first; t its default
// request code. Only the button kind of app.social.ViewClickListener names it; the app's sign-in
// uses the SDK's LoginManager.
package com.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class h_2 extends Button {
    public static int t;
    public String m;
    public View.OnClickListener n;
    public View.OnClickListener o;

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
