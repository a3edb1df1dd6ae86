/*
 * Posts postTask to a main-thread Handler after a delay and records when it was scheduled. Callers
 * can then check whether a post is pending, how long ago it was set, and move its deadline. The
 * Handler is shared by all instances and created lazily from the main looper of analytics.a. A
 * scheduledAtMillis of 0 means nothing is pending.
 */
package app.events;

import android.os.Handler;

import app.task.TaskRunnable;
import com.google.android.gms.analytics.internal.zzf;
import com.google.android.gms.common.internal.zzx;

public abstract class DelayedPostScheduler {
    /**
     * Created once with double-checked locking. Being volatile lets other threads see the finished
     * Handler.
     */
    public static volatile Handler mainHandler;
    public final zzf analytics;
    public final TaskRunnable postTask;
    public volatile long scheduledAtMillis;

    public DelayedPostScheduler(final zzf analytics) {
        zzx.zzz(analytics);
        this.analytics = analytics;
        this.postTask = new TaskRunnable(this, 14);
    }

    public final Handler getMainHandler() {
        if (DelayedPostScheduler.mainHandler != null) {
            return DelayedPostScheduler.mainHandler;
        }
        synchronized (DelayedPostScheduler.class) {
            if (DelayedPostScheduler.mainHandler == null) {
                DelayedPostScheduler.mainHandler = new Handler(this.analytics.a.getMainLooper());
            }
            return DelayedPostScheduler.mainHandler;
        }
    }

    public final boolean isScheduled() {
        return this.scheduledAtMillis != 0L;
    }

    /**
     * Always cancels any earlier post first, so a negative delay only cancels. The start time is
     * recorded before posting, so getElapsed counts from that point.
     */
    public final void scheduleDelayed(final long n) {
        this.scheduledAtMillis = 0L;
        this.getMainHandler().removeCallbacks((Runnable)this.postTask);
        if (n >= 0L) {
            this.scheduledAtMillis = this.analytics.d().currentTimeMillis();
            if (!this.getMainHandler().postDelayed((Runnable)this.postTask, n)) {
                this.analytics.e().Z(n, "Failed to schedule delayed post. time");
            }
        }
    }

    public final long getElapsed() {
        if (this.scheduledAtMillis == 0L) {
            return 0L;
        }
        // Uses abs, so a clock that moves backward still gives a non-negative span.
        return Math.abs(this.analytics.d().currentTimeMillis() - this.scheduledAtMillis);
    }

    // Keeps the original start time and posts again for whatever delay remains.
    public final void rescheduleDelayed(final long n) {
        if (!this.isScheduled()) {
            return;
        }
        if (n < 0L) {
            this.scheduledAtMillis = 0L;
            this.getMainHandler().removeCallbacks((Runnable)this.postTask);
            return;
        }
        // For a post set at 1000 ms with n = 1000, a call at 1400 reposts with 600 ms left. A call
        // at 2500 gives -500, which is clamped to 0 and posts at once.
        final long n2 = n - Math.abs(this.analytics.d().currentTimeMillis() - this.scheduledAtMillis);
        long max = n2;
        if (n2 < 0L) {
            max = 0L;
        }
        this.getMainHandler().removeCallbacks((Runnable)this.postTask);
        if (!this.getMainHandler().postDelayed((Runnable)this.postTask, max)) {
            this.analytics.e().Z(max, "Failed to adjust delayed post. time");
        }
    }
}
