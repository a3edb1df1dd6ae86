/*
 * Chooses one small job by taskId when run; most cases cast the stored payload to the type that
 * case expects and call into it. The payload and id are fixed at construction; the single-argument
 * constructors set the id to 28 for a zzbcx payload and to 20 for a plain Runnable. Cases 0 and 25
 * block their thread until interrupted. Case 14 hands itself off when on the main thread and
 * otherwise dispatches scheduled analytics work. Any id without its own case, such as 17, falls to
 * the default case.
 */
package app.task;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.facebook.login.DeviceAuthDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.analytics.AnalyticsService;
import com.google.android.gms.analytics.internal.zzaf;
import com.google.android.gms.analytics.internal.zzd;
import com.google.android.gms.analytics.internal.zzi;
import com.google.android.gms.analytics.internal.zzr;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zabl;
import com.google.android.gms.common.api.internal.zaco;
import com.google.android.gms.internal.ads.zzadj;
import com.google.android.gms.internal.ads.zzadl;
import com.google.android.gms.internal.ads.zzaev;
import com.google.android.gms.internal.ads.zzafe;
import com.google.android.gms.internal.ads.zzaff;
import com.google.android.gms.internal.ads.zzami;
import com.google.android.gms.internal.ads.zzamq;
import com.google.android.gms.internal.ads.zzaxs;
import com.google.android.gms.internal.ads.zzbbk;
import com.google.android.gms.internal.ads.zzbcx;
import com.google.android.gms.internal.ads.zzbcy;
import com.google.android.gms.internal.ads.zzbff;
import com.google.android.gms.internal.ads.zzbfg;

import config.FeatureFlags;
import dispatch.DispatchCompletion;
import events.ActivityViewObserver;
import events.EventTracking;
import events.ViewCollector;
import events.ViewListenerAttacher;
import execution.TaskExecutor;
import executors.SerialTaskExecutor;
import lifecycle.ActivityEventTask;
import lifecycle.SessionTracker;
import pdf.PdfDecodingTask;
import pdf.PdfLoadRequest;
import scheduling.AnalyticsDelayedTask;
import scheduling.AnalyticsTask;
import app.events.DelayedPostScheduler;
import shared.CallbackTask;
import shared.TaskHelper;
import shared.TaskState;
import shared.ViewFilter;
import tooltip.TooltipPopup;
import utils.AppUtils;
import views.ViewUtils;
import work.ScheduledWorker;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs one of several unrelated tasks, selected by taskId
public final class TaskRunnable implements Runnable {

    /**
     * Cast inside run to whatever type the chosen case needs; a payload of another type makes run
     * throw ClassCastException.
     */
    public final Object payload;
    public final int taskId;

    public TaskRunnable(zzbcx payload) {
        taskId = 28;
        this.payload = payload;
    }

    /**
     * The caller must pair the id with a payload of the type that case casts to.
     */
    public TaskRunnable(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    public TaskRunnable(Runnable payload) {
        taskId = 20;
        this.payload = payload;
    }

    /**
     * Locking on EventTracking.class makes the flag check, the set and the initialize call one
     * step, so two concurrent case 3 runs cannot both see the flag clear and both initialize.
     */
    private static void initializeOnce() {
        synchronized (EventTracking.class) {
            AtomicBoolean atomicBoolean2 = EventTracking.initialized;
            if (!atomicBoolean2.get()) {
                atomicBoolean2.set(true);
                EventTracking.initialize();
            }
        }
    }

    /**
     * Each pass blocks in take until an item arrives; an InterruptedException there is logged and
     * ends the method, which is the only way this loop exits.
     */
    private void runCsiReporter() {

        zzaev reporter = (zzaev) payload;
        reporter.getClass();

        do {


            zzaff item;
            zzafe entry;

            try {

                item = (zzaff) reporter.a.take();
                entry = item.b();

            } catch (InterruptedException e) {

                zzbbk.zzj("CsiReporter:reporter interrupted", e);

                return;
            }

            // Items whose entry text is empty are dropped; otherwise the item's map is read while
            // synchronized on the item's lock object, then passed on with the base map for
            // reporting.
            if (!TextUtils.isEmpty(entry.a)) {

                LinkedHashMap baseParams = reporter.b;
                LinkedHashMap itemParams;
                synchronized (item.c) {
                    zzs.zzg().a();
                    itemParams = item.b;
                }
                reporter.b(reporter.a(baseParams, itemParams), entry);
            }
        }
        while (true);
    }


    @Override
    public void run() {

        switch (taskId) {
            case 0: {
                // This case returns only when interrupted, and until then occupies its thread.
                ResourceReferenceTracker tracker = (ResourceReferenceTracker) payload;
                // Cleans queued references until interrupted; an interrupt restores the flag and returns
                while (true) {
                    try {
                        while (true) {
                            tracker.cleanupReference((ResourceReference) tracker.referenceQueue.remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }

            case 1:
                TaskHelper.process((TaskState) payload);
                return;

            case 2:

                // Session data is cleared only when the foreground activity count is zero or
                // below; pendingFuture is reset under futureLock in every case.
                if (SessionTracker.foregroundActivityCount.get() <= 0) {
                    okio.v_2.z((String) ((ActivityEventTask) payload).activityName, SessionTracker.currentSession, SessionTracker.currentAppId);

                    // Clear the stored session info and source application info
                    AppUtils.ensureInitialized();
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(com.facebook.o_2.h)
                            .edit();
                    editor.remove("com.facebook.appevents.SessionInfo.sessionStartTime");
                    editor.remove("com.facebook.appevents.SessionInfo.sessionEndTime");
                    editor.remove("com.facebook.appevents.SessionInfo.interruptionCount");
                    editor.remove("com.facebook.appevents.SessionInfo.sessionId");
                    // apply writes to disk asynchronously, so this task does not wait for the
                    // write.
                    editor.apply();
                    AppUtils.ensureInitialized();
                    SharedPreferences.Editor sourceEditor = PreferenceManager.getDefaultSharedPreferences(com.facebook.o_2.h)
                            .edit();
                    sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage");
                    sourceEditor.remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink");
                    sourceEditor.apply();

                    SessionTracker.currentSession = null;
                }
                synchronized (SessionTracker.futureLock) {
                    SessionTracker.pendingFuture = null;
                }

                return;

            case 3:
                TaskRunnable.initializeOnce();
                return;

            case 4:

                AppUtils.initialized = true;
                AppUtils.ensureInitialized();


                AppUtils.sampleFeatureEnabled = FeatureFlags.getFlag("FBSDKFeatureAddressDetectionSample", com.facebook.o_2.c, false);


                return;

            case 5:

                // The whole walk sits in one try, so an exception on any view ends the walk early
                // and is swallowed instead of reaching the caller.
                try {

                    // Nothing is done if the referenced activity has been cleared or there is no
                    // root view; otherwise every collected view that passes the filter and has
                    // usable text gets listeners attached, tagged with the activity's local class
                    // name.
                    ActivityViewObserver observer = (ActivityViewObserver) payload;

                    View rootView = observer.getRootView();
                    Activity activity = (Activity) observer.activityReference.get();
                    if (rootView != null && activity != null) {
                        ArrayList<View> arrayList = (ArrayList<View>) ViewCollector.collectViews(rootView);

                        for (View view : arrayList) {

                            if (!ViewFilter.isExcluded(view)) {
                                String textOfView = ViewUtils.getTextOfView(view);

                                // Example: a 12-character label qualifies, while an empty view or
                                // a 301-character paragraph is skipped.
                                if (!textOfView.isEmpty() && textOfView.length() <= 300) {


                                    ViewListenerAttacher.attach(view, rootView, activity.getLocalClassName());
                                }
                            }
                        }
                    }
                }

                catch (Exception exception) {
                }
                return;

            case 6:

                ((DeviceAuthDialog) payload).l0();

                return;

            case 7: {

                // The scroll listener is removed from the anchor view only if the anchor reference
                // has not been cleared, and it is removed before the window is dismissed, so later
                // scrolls of the anchor no longer reach this popup.
                TooltipPopup popup = (TooltipPopup) payload;
                Reference anchorReference = popup.anchorViewReference;
                if (anchorReference.get() != null) {
                    ((View) anchorReference.get()).getViewTreeObserver().removeOnScrollChangedListener(popup.scrollListener);
                }
                PopupWindow popupWindow = popup.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                return;
            }

            case 8: {

                PdfLoadRequest pdfViewDownloading = (PdfLoadRequest) payload;
                pdfViewDownloading.getClass();

                PDFView pdfView = pdfViewDownloading.pdfView;
                CallbackTask documentSource = pdfViewDownloading.documentSource;
                if (!pdfView.E) {
                    throw new IllegalStateException("Don't call load on a PDF View without recycling it first.");
                }
                // The first page is element 0 of the user page array when that array is set,
                // otherwise page 0; a non-null empty array would throw
                // ArrayIndexOutOfBoundsException here.
                int[] userPages = pdfView.s;
                int firstPage = userPages != null ? userPages[0] : 0;
                // The decoding task then runs on AsyncTask.THREAD_POOL_EXECUTOR, so it can run
                // alongside other AsyncTasks instead of queuing behind them on the default serial
                // executor.
                pdfView.E = false;
                (pdfView.F = new PdfDecodingTask(documentSource, pdfView, pdfView.N, firstPage))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

                return;
            }

            case 9: {

                // The worker is wrapped in a CallbackTask built with argument 2 and handed to the
                // worker's own executor, which must be a SerialTaskExecutor or the cast throws.
                ScheduledWorker worker = (ScheduledWorker) payload;
                TaskExecutor executor = worker.executor;
                CallbackTask task = new CallbackTask(worker, 2);
                ((SerialTaskExecutor) executor).execute(task);
                return;
            }

            case 10: {

                zzb task = (zzb) this.payload;
                Thread.currentThread();
                task.getClass();
                task.zza();
                return;
            }

            case 11:

                ((zzj) payload).zzb();
                return;

            case 12: {

                // stopSelfResult returns true only when startId matches the service's most recent
                // start request, so the message is logged only after the last queued dispatch;
                // which message is logged depends on zzr.e().
                DispatchCompletion completion = (DispatchCompletion) this.payload;
                if (((AnalyticsService) completion.service).stopSelfResult(completion.startId)) {
                    boolean e = zzr.e();
                    ((zzaf) completion.logger).D(e ? "Device AnalyticsService processed last dispatch request"
                            : "Local AnalyticsService processed last dispatch request");
                }
                return;
            }

            case 13: {

                // Two permission checks run in turn. A missing permission logs a message and runs
                // the same five-call sequence, which sets x to true, and both sequences run if
                // both permissions are missing. Whether or not the service is declared, the t0
                // branch later is skipped when x is true.
                com.google.android.gms.analytics.internal.d_2 analytics = (com.google.android.gms.analytics.internal.d_2) this.payload;
                analytics.l0();
                analytics.i0().n0();


                // A result of 0 is PackageManager.PERMISSION_GRANTED, so the branch runs when the
                // permission is not granted.
                if (!(analytics.l.a.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0)) {
                    analytics.T("Missing required android.permission.ACCESS_NETWORK_STATE. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    analytics.l0();
                    analytics.c0();
                    analytics.x = true;
                    analytics.r.m0();
                    analytics.w0();
                }




                if (!(analytics.l.a.checkCallingOrSelfPermission("android.permission.INTERNET") == 0)) {
                    analytics.T("Missing required android.permission.INTERNET. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    analytics.l0();
                    analytics.c0();
                    analytics.x = true;
                    analytics.r.m0();
                    analytics.w0();
                }




                if (AnalyticsService.a(analytics.l.a)) {
                    analytics.D("AnalyticsService registered in the app manifest and enabled");
                } else {


                    if (zzr.e()) {
                        analytics.T("Device AnalyticsService not registered! Hits will not be delivered reliably.");
                    } else {
                        analytics.Q("AnalyticsService not registered in the app manifest. Hits might not be delivered reliably. See http://goo.gl/8Rd3yj for instructions.");
                    }
                }
                if (!analytics.x) {

                    if (!zzr.e() && analytics.o.y0() != 0L) {
                        analytics.t0();
                    }
                }



                analytics.w0();
                return;
            }

            case 14: {

                // On the main thread, this runnable passes itself to g().d and returns at once;
                // the scheduled work below only ever runs on other threads.
                if (Looper.myLooper() == Looper.getMainLooper()) {

                    ((DelayedPostScheduler) this.payload).analytics.g().d(this);

                    return;
                }

                // isScheduled is read before scheduledAtMillis is zeroed, so the zeroing cannot
                // change this run's decision.
                boolean scheduled = ((DelayedPostScheduler) this.payload).isScheduled();
                ((DelayedPostScheduler) this.payload).scheduledAtMillis = 0L;

                if (scheduled) {
                    // The same payload is also cast to AnalyticsDelayedTask, so it must be an
                    // instance of both types or the cast throws.
                    AnalyticsDelayedTask delayedTask = (AnalyticsDelayedTask) this.payload;

                    int taskType = delayedTask.taskType;
                    zzd target = delayedTask.target;

                    // Type 0 queues an AnalyticsTask with argument 0. Type 1 deletes stale hits
                    // and schedules a repeat. Any other type calls c0 and, when n0 returns true,
                    // logs inactivity and calls m0.
                    switch (taskType) {
                        case 0: {
                            com.google.android.gms.analytics.internal.d_2 analytics = (com.google.android.gms.analytics.internal.d_2) target;
                            analytics.q0(new AnalyticsTask(analytics, 0), analytics.w);

                            break;
                        }

                        case 1: {
                            com.google.android.gms.analytics.internal.d_2 analytics = (com.google.android.gms.analytics.internal.d_2) target;

                            try {
                                analytics.o.z0();

                                analytics.w0();


                            } catch (SQLiteException e) {

                                analytics.Y(e, "Failed to delete stale hits");
                            }
                            // A failed deletion is logged by the catch above, so the one-day
                            // reschedule below happens whether or not the deletion threw; 86400000
                            // ms is 24 × 60 × 60 × 1000.
                            DelayedPostScheduler dw = analytics.u;

                            // Run again after one day
                            dw.scheduleDelayed(86400000L);

                            break;
                        }

                        default: {
                            zzi service = (zzi) target;

                            service.c0();


                            if (service.n0()) {
                                service.D("Inactivity, disconnecting from device AnalyticsService");
                                service.m0();
                            }
                            break;
                        }
                    }
                }

                return;
            }

            case 15: {

                zaar pending = (zaar) this.payload;

                pending.getClass();

                throw null;
            }

            case 16:
                ((zabl) payload).a();
                return;

            case 18:

                ((zaco) payload).r.c(new ConnectionResult(4));
                return;

            case 19:

                ((com.google.android.gms.common.api.internal.c_2) this.payload).getClass();

                throw null;

            case 20:

                // Process.setThreadPriority(0) sets the calling thread to THREAD_PRIORITY_DEFAULT,
                // and the wrapped Runnable then runs on that same thread; the priority is not
                // restored afterwards.
                android.os.Process.setThreadPriority(0);

                Runnable runnable = (Runnable) payload;
                runnable.run();

                return;

            case 21:

                // With no listener set there is nothing to notify; a RemoteException from the
                // cross-process call is logged and swallowed, so the task still returns normally.
                if (((com.google.android.gms.internal.ads.e_2) payload).l.l != null) {
                    try {
                        ((com.google.android.gms.internal.ads.e_2) payload).l.l.j(1);
                    } catch (RemoteException remoteException) {
                        zzbbk.zzj("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }

                return;

            case 22:

                // Same pattern as the case above: null listener skipped, RemoteException logged
                // only.
                if (((zzadj) payload).l != null) {
                    try {
                        ((zzadj) payload).l.j(1);
                    } catch (RemoteException e) {
                        zzbbk.zzj("Could not notify onAdFailedToLoad event.", e);
                    }
                }

                return;

            case 23: {

                // The listener receives an empty immutable list, so it is told of completion with
                // no results.
                zzamq listener = ((zzadl) payload).l;
                if (listener != null) {
                    try {
                        listener.F1(Collections.emptyList());
                    } catch (RemoteException remoteException) {
                        zzbbk.zzj("Could not notify onComplete event.", remoteException);
                    }
                }

                return;
            }

            case 24: {

                zzaxs callback = (zzaxs) payload;
                // A null payload skips the call; otherwise a RemoteException is logged at the
                // lower level and swallowed.
                if (!(callback == null)) {

                    try {
                        callback.h(1);
                    } catch (RemoteException e) {
                        zzbbk.zzl("#007 Could not call remote method.", e);
                    }
                }
                return;
            }

            case 25:

                // Does not return until the thread is interrupted, so it holds this thread for as
                // long as it runs.
                runCsiReporter();

                return;

            case 26: {

                zzami returnObject = (zzami) payload;
                // Binder.flushPendingCommands sends binder commands queued on this thread to the
                // kernel right after the disconnect.
                if (!(returnObject.a == null)) {
                    returnObject.a.disconnect();

                    Binder.flushPendingCommands();
                }

                return;
            }

            case 27:

                ((zzbcy) payload).i();
                return;

            case 28: {

                // Reached through the zzbcx constructor, which fixes taskId to 28.
                zzbcx target = (zzbcx) payload;
                target.zzi();
                return;
            }

            default: {

                // Any id without its own case lands here, including 17, negative values and any
                // value above 28, so the payload must then be a zzbff; it is passed to remove on
                // the registry's l collection.
                zzbfg registry = zzs.zzy();
                zzbff entry = (zzbff) payload;
                registry.l.remove(entry);
            }
        }
    }
}
