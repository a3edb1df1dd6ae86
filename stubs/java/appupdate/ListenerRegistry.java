// Stand-in for the install-state listener registry of Play Core in-app updates
// (com.google.android.play:core, under the name the app's code calls), which can't be had here: it
// is not served and the Play Store's update service can't be bound on this machine, so no update is
// ever reported. e(listener) = remove.
package appupdate;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    private final List<v7.a_2> listeners = new ArrayList<>();

    public synchronized void add(v7.a_2 listener) {
        listeners.add(listener);
    }

    public synchronized void remove(v7.a_2 listener) {
        listeners.remove(listener);
    }

    public void e(v7.a_2 listener) {
        remove(listener);
    }
}
