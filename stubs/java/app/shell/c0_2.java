// Stand-in for the menu listener of AppCompat's ToolbarActionBar (a private class in AppCompat,
// here under the name the app's code calls): l is the action bar, whose s is the window callback
// that gets the chosen menu items.
package app.shell;

import android.view.Window;

import androidx.appcompat.widget.v2_2;

public class c0_2 implements v2_2 {
    public final Bar l;

    public c0_2(Window.Callback windowCallback) {
        this.l = new Bar(windowCallback);
    }

    public static final class Bar {
        public final Window.Callback s;

        public Bar(Window.Callback windowCallback) {
            this.s = windowCallback;
        }
    }
}
