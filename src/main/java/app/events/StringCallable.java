/*
 * Provides a Callable returning a string from a zzn tracker. Mode 0 tries m0 on g0().a and falls
 * back to q0() when that returns null; any other mode returns q0() directly.
 */
package app.events;

import com.google.android.gms.analytics.internal.zzn;

import java.util.concurrent.Callable;

public final class StringCallable implements Callable {
    public final int mode;
    public final zzn tracker;

    public StringCallable(final zzn tracker, final int mode) {
        this.mode = mode;
        this.tracker = tracker;
    }

    public final String getString() {
        final zzn tracker = this.tracker;
        switch (mode) {
            default: {
                return tracker.q0();
            }
            case 0: {
                final String stored = tracker.m0(tracker.g0().a);
                if (stored == null) {
                    return tracker.q0();
                }
                return stored;
            }
        }
    }

    @Override
    public final Object call() {
        return this.getString();
    }
}
