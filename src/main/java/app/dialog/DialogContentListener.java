package app.dialog;

/**
 * Told when the request behind a screen's action button failed, so the button can be used again.
 */
public interface DialogContentListener {
    void onRefreshEnabled();
}
