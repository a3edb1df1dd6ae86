package app.lifecycle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Told when a screen should load its data again; a pull to refresh on the screen's
 * SwipeRefreshLayout does it.
 */
public interface LifecycleListener extends SwipeRefreshLayout.OnRefreshListener {
    void onReload();

    @Override
    default void onRefresh() {
        onReload();
    }
}
