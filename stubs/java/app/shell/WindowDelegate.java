// Stand-in for AppCompat's AppCompatDelegateImpl (internal to AppCompat, here under the name the
// app's code calls): context is the context its auto-night-mode receivers register with.
package app.shell;

import android.content.Context;

public class WindowDelegate {
    public Context context;
}
