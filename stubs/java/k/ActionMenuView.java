// Stand-in for AppCompat's ActionMenuView with the two listeners AppCompat keeps private made
// public, under the names the app's code calls: L the item-click listener (an h_2 when the view
// belongs to a Toolbar), G the callback told about the menu. Used by CallbackSwitch's menu kind.
package k;

import android.content.Context;

import androidx.appcompat.widget.q_2;

public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public q_2 L;
    public n_2 G;

    public ActionMenuView(Context context) {
        super(context);
    }
}
