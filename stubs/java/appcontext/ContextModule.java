// Stand-in for the component's context module of Play Core in-app updates
// (com.google.android.play:core, under the name the app's code calls), which can't be had here: it
// is not served and the Play Store's update service can't be bound on this machine, so no update is
// ever reported.
package appcontext;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
