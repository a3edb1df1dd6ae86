// Stand-in for AppCompat's Toolbar with its menu-item listener (private in AppCompat) made public
// under the name the app's code calls: R, a c0_2 when the toolbar serves as an action bar.
package k;

import android.content.Context;

import androidx.appcompat.widget.v2_2;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public v2_2 R;

    public Toolbar(Context context) {
        super(context);
    }
}
