// Stand-in for the internal state of the Facebook SDK's tooltip popup (ToolTipPopup, under the name
// the app's code calls; the served SDK keeps its own): the anchor view it follows (held weakly),
// the scroll listener it put on the anchor's tree, and the popup window. Only the tooltip kind of
// app.social.ViewClickListener names it; the app shows no tooltip.
package app.popup;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class PopupHolder {
    public final Reference anchor;
    public ViewTreeObserver.OnScrollChangedListener scrollListener;
    public PopupWindow popup;

    public PopupHolder(View anchor) {
        this.anchor = new WeakReference<>(anchor);
    }
}
