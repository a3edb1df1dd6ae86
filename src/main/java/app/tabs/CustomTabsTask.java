/*
 * Holds one set of fields that serve three different jobs, and the constructor picks the job. One
 * is a completion task with a lock and a queue of executor-bound listeners. Another is a builder
 * that fills a VIEW intent with custom tabs extras. The last is a database callback that stores
 * one offline signal record and raises request counters. Each method casts the shared fields to
 * the types of its own job, so calling it on an instance built for another job throws
 * ClassCastException.
 */
package app.tabs;

import tasks.BackgroundAdapter;
import tasks.ExecutorListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;

import android.app.ActivityOptions;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzcuo;
import com.google.android.gms.internal.ads.zzcuv;
import com.google.android.gms.internal.ads.zzdui;
import com.google.android.gms.internal.ads.zzetd;
import com.google.android.gms.internal.ads.zzvy;
import com.google.android.gms.internal.ads.zzwo;
import com.google.android.gms.internal.ads.zzwt;
import com.google.android.gms.internal.ads.zzwx;
import com.google.android.gms.internal.measurement.t_2;

import shell.ShellContext;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import listeners.AcademicSuccessListener;

public final class CustomTabsTask implements zzdui {

    /**
     * Listener holder in task mode, menu item list in builder mode, signal entries in database
     * mode.
     */
    public final Object value;
    /**
     * Completion flag in task mode, instant apps flag in builder mode (starts true), request
     * success in database mode.
     */
    public boolean complete;
    /**
     * Stored exception in task mode, start options passed to t_2 as a Bundle in builder mode, zzwx
     * detail in database mode.
     */
    public Serializable result;
    /**
     * Result value in task mode, toolbar item list in builder mode, zzwo extra in database mode.
     */
    public Object completionSource;
    /**
     * Lock object in task mode, the Intent in builder mode, the ShellContext in database mode.
     */
    public final Object intent;

    /**
     * Only stores the five arguments, unchecked, for zza_5 to read back.
     */
    public CustomTabsTask(ShellContext shellContext, boolean successful, ArrayList entries, zzwo protoExtra, zzwx protoDetail) {
        this.intent = shellContext;
        this.complete = successful;
        this.value = entries;
        this.completionSource = protoExtra;
        this.result = protoDetail;
    }

    public final void addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) {
        AcademicSuccessListener listeners = (AcademicSuccessListener) this.value;
        ExecutorListener executorListener = new ExecutorListener(executor, onSuccessListener);
        // The deque is created lazily under the holder's lock, so two threads adding at once share
        // a single queue.
        synchronized (listeners.lock) {
            if (listeners.queue == null) {
                listeners.queue = new ArrayDeque<>();
            }
            listeners.queue.add(executorListener);
        }
        // Runs after the holder lock is released and passes this task to onComplete only if it has
        // already completed.
        notifyIfComplete();
    }


    /**
     * Queues the failure callback exactly as addOnSuccessListener queues a success callback.
     */
    public final void addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        AcademicSuccessListener listeners = (AcademicSuccessListener) this.value;
        ExecutorListener executorListener = new ExecutorListener(executor, onFailureListener);
        synchronized (listeners.lock) {
            if (listeners.queue == null) {
                listeners.queue = new ArrayDeque<>();
            }
            listeners.queue.add(executorListener);
        }
        notifyIfComplete();
    }

    /**
     * Reads complete under the task lock but calls onComplete after leaving it, so this method
     * does not hold the lock during that call.
     */
    public final void notifyIfComplete() {
        synchronized (this.intent) {
            if (!this.complete) {
                return;
            }
        }
        ((AcademicSuccessListener) this.value).onComplete(this);
    }

    /**
     * In builder mode, the menu and toolbar lists are added only when non-null, and the instant
     * apps flag is always added. The intent and the result field, cast to Bundle, then go into a
     * new t_2 with the value 1.
     */
    public final t_2 build() {
        Object obj = this.value;
        if (obj != null) {
            ((Intent) this.intent).putParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS", (ArrayList) obj);
        }
        obj = (ArrayList) this.completionSource;
        if (obj != null) {
            ((Intent) this.intent).putParcelableArrayListExtra("android.support.customtabs.extra.TOOLBAR_ITEMS", (ArrayList) obj);
        }
        ((Intent) this.intent).putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.complete);
        obj = new t_2(1, (Intent) this.intent, (Bundle) (Object) this.result);
        return (t_2) obj;
    }

    /**
     * Returns null while no exception has been stored.
     */
    public final Exception getException() {
        Exception result;
        synchronized (this.intent) {
            result = (Exception) this.result;
        }
        return result;
    }

    /**
     * False while pending, and also after completion with a stored exception.
     */
    public final boolean isSuccessful() {
        synchronized (this.intent) {
            return this.complete && this.result == null;
        }
    }

    /**
     * A pending task throws IllegalStateException. A completed task with no exception returns
     * completionSource. A completed task with an exception rethrows it wrapped in
     * BackgroundAdapter.
     */
    public final Object getResult() {
        Exception e;
        synchronized (this.intent) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            } else if (this.result == null) {
                return this.completionSource;
            } else {
                e = (Exception) this.result;
                throw new BackgroundAdapter(e);
            }
        }
    }

    /**
     * A second call throws IllegalStateException. The flag and the exception are set together
     * under the lock, and listeners are notified only after it is released.
     */
    public final void setException(Exception exception) {
        synchronized (this.intent) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            } else {
                this.complete = true;
                this.result = exception;
            }
        }
        ((AcademicSuccessListener) this.value).onComplete(this);
    }

    /**
     * Builds fade-in and fade-out activity options and stores their bundle under the exit
     * animation extra.
     */
    public final void setExitAnimation(Context context) {
        Bundle exitAnimationBundle = ActivityOptions.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
        ((Intent) this.intent).putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimationBundle);
    }

    // Kind 2 creates a task with its own lock and listener queue; any other kind a custom tabs intent builder.
    public CustomTabsTask(int kind) {
        if (kind != 2) {
            this.intent = new Intent("android.intent.action.VIEW");
            this.completionSource = null;
            this.result = null;
            this.value = null;
            // In builder mode, instant apps start enabled and both item lists start unset.
            this.complete = true;
            Bundle bundle = new Bundle();
            // A null binder is stored under the session key, so the extras carry that key without
            // a session.
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            ((Intent) this.intent).putExtras(bundle);
            return;
        }
        // A plain Object becomes the task lock. complete, result and completionSource keep their
        // defaults of false and null, so the task starts pending.
        this.intent = new Object();
        this.value = new AcademicSuccessListener(1);
    }

    /**
     * Does the same builder setup as CustomTabsTask(kind) with any kind other than 2.
     */
    public CustomTabsTask() {
        this.intent = new Intent("android.intent.action.VIEW");
        this.completionSource = null;
        this.result = null;
        this.value = null;
        this.complete = true;
        Bundle bundle = new Bundle();
        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        ((Intent) this.intent).putExtras(bundle);
    }

    // Stores an offline signal entry and updates the request statistics.
    @Override
    public final Object zza_5(Object input) {
        // Reads back the five constructor values. The input must be the SQLiteDatabase to write
        // to.
        ShellContext shellContext = (ShellContext) intent;
        boolean successful = this.complete;
        ArrayList entries = (ArrayList) this.value;
        zzwo protoExtra = (zzwo) this.completionSource;
        zzwx protoDetail = (zzwx) this.result;
        SQLiteDatabase database = (SQLiteDatabase) input;

        // Nothing is written when zzB() on the core's f returns true.
        if (!((zzcuv) shellContext.adsCore).f.zzB()) {
            String optionalString4 = "offline_signal_contents";
            String optionalString3 = "timestamp";
            String optionalString2 = "failed_requests";
            zzcuv core = (zzcuv) shellContext.adsCore;
            zzetd builder = zzwt.J();
            String str;

            // The same check on n, which calls j() and clears n, comes before every setter on
            // builder.m, so it applies whichever field is set first.
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.P((zzwt) builder.m, entries);
            zzvy flag;
            ContentResolver contentResolver = core.a.getContentResolver();
            int i = 1;
            // If zzf returns 0, i becomes 0 and the flag is ENUM_FALSE; any other value gives
            // ENUM_TRUE.
            if (zzs.zze().zzf(contentResolver) == 0) {
                i = 0;
            }
            if (i != 0) {
                flag = zzvy.ENUM_TRUE;
            } else {
                flag = zzvy.ENUM_FALSE;
            }
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.S((zzwt) builder.m, flag);
            flag = zzs.zze().zzq(core.a, core.c);
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.T((zzwt) builder.m, flag);
            zzcuo tracker = core.d;
            long counter;
            // The tracker's b is read under its own lock f.
            synchronized (tracker.f) {
                counter = tracker.b;
            }
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.N((zzwt) builder.m, counter);
            counter = core.d.d();
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.O((zzwt) builder.m, counter);
            i = core.d.b();
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.U((zzwt) builder.m, i);
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.u((zzwt) builder.m, protoDetail);
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.Q((zzwt) builder.m, protoExtra);
            flag = core.g;
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.t((zzwt) builder.m, flag);
            // Maps the constructor's success flag to ENUM_TRUE or ENUM_FALSE.
            if (successful) {
                flag = zzvy.ENUM_TRUE;
            } else {
                flag = zzvy.ENUM_FALSE;
            }
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.M((zzwt) builder.m, flag);
            counter = zzs.zzj().a();
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.L((zzwt) builder.m, counter);
            ContentResolver contentResolver2 = core.a.getContentResolver();
            int i2 = 1;
            // Uses the same zero-means-false mapping as zzf above, here applied to zze.
            if (zzs.zze().zze(contentResolver2) == 0) {
                i2 = 0;
            }
            if (i2 != 0) {
                flag = zzvy.ENUM_TRUE;
            } else {
                flag = zzvy.ENUM_FALSE;
            }
            if (builder.n) {
                builder.j();
                builder.n = false;
            }
            zzwt.R((zzwt) builder.m, flag);
            // The finished message is serialized to bytes for the serialized_proto_data column.
            byte[] serialized = ((zzwt) builder.l()).A();
            ContentValues contentValues = new ContentValues();
            // Reads the clock a second time, so this timestamp can differ slightly from the one
            // set in the message.
            contentValues.put(optionalString3, Long.valueOf(zzs.zzj().a()));
            contentValues.put("serialized_proto_data", serialized);
            database.insert(optionalString4, null, contentValues);
            str = "total_requests";
            // Every stored record adds 1 to total_requests, and a failed one also adds 1 to
            // failed_requests. For example, one failure raises both counters by 1.
            database.execSQL(String.format("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'", new Object[]{str}));
            if (!successful) {
                str = optionalString2;
                database.execSQL(String.format("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'", new Object[]{str}));
            }
        }
        // Returns null whether or not a record was written.
        return null;
    }
}
