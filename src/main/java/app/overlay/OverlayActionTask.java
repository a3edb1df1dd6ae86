/*
 * Runnable that calls a method on an overlay, chosen by action: 0 calls B3, and any other value
 * calls C3.
 */
package app.overlay;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class OverlayActionTask implements Runnable {
    public final int action;
    public final zzm overlay;

    public OverlayActionTask(zzm overlay, int action) {
        this.action = action;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        int currentAction = action;
        zzm target = overlay;
        switch (currentAction) {
            case 0:
                target.B3();
                break;
            default:
                target.C3();
                break;
        }
    }
}
