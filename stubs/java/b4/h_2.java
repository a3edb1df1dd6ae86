// Stand-in for DynamicLink.Builder of Firebase Dynamic Links (firebase-dynamic-links, under the
// name the app's code calls), which can't be had here: it is not served and its link service can't
// be reached from this machine. m = the parameters, k() = set the link domain (there is none to set
// here), i() = buildShortDynamicLink().
package b4;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public final class h_2 {
    public final Object m = new Bundle();

    public h_2(n8.g_2 links) {
    }

    public void k() {
    }

    public Task<ShortDynamicLink> i() {
        return ShortDynamicLink.of((Bundle) m);
    }
}
