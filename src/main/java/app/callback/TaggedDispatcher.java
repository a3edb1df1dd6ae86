package app.callback;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zao;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.internal.ads.f9_2;
import com.google.android.gms.internal.ads.k9_2;
import com.google.android.gms.internal.ads.r8_2;
import com.google.android.gms.internal.ads.uf;
import com.google.android.gms.internal.ads.zzabb;
import com.google.android.gms.internal.ads.zzaok;
import com.google.android.gms.internal.ads.zzaor;
import com.google.android.gms.internal.ads.zzauy;
import com.google.android.gms.internal.ads.zzawc;
import com.google.android.gms.internal.ads.zzax;
import com.google.android.gms.internal.ads.zzbbk;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbca;
import com.google.android.gms.internal.ads.zzbcf;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbhs;
import com.google.android.gms.internal.ads.zzbof;
import com.google.android.gms.internal.ads.zzbog;
import com.google.android.gms.internal.ads.zzbtf;
import com.google.android.gms.internal.ads.zzbtn;
import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.internal.ads.zzbzb;
import com.google.android.gms.internal.ads.zzcbs;
import com.google.android.gms.internal.ads.zzcjw;
import com.google.android.gms.internal.ads.zzcpj;
import com.google.android.gms.internal.ads.zzcsd;
import com.google.android.gms.internal.ads.zzcsk;
import com.google.android.gms.internal.ads.zzcsu;
import com.google.android.gms.internal.ads.zzddi;
import com.google.android.gms.internal.ads.zzddp;
import com.google.android.gms.internal.ads.zzdlz;
import com.google.android.gms.internal.ads.zzdmu;
import com.google.android.gms.internal.ads.zzdnt;
import com.google.android.gms.internal.ads.zzdod;
import com.google.android.gms.internal.ads.zzdoe;
import com.google.android.gms.internal.ads.zzdqf;
import com.google.android.gms.internal.ads.zzdra;
import com.google.android.gms.internal.ads.zzduk;
import com.google.android.gms.internal.ads.zzduy;
import com.google.android.gms.internal.ads.zzdvf;
import com.google.android.gms.internal.ads.zzdyq;
import com.google.android.gms.internal.ads.zzeat;
import com.google.android.gms.internal.ads.zzefk;
import com.google.android.gms.internal.ads.zzefw;
import com.google.android.gms.internal.ads.zzetd;
import com.google.android.gms.internal.ads.zzuf;
import com.google.android.gms.internal.ads.zzur;
import com.google.android.gms.internal.ads.zzus;
import com.google.android.gms.internal.ads.zzvl;
import com.google.android.gms.internal.ads.zzvm;
import com.google.android.gms.internal.ads.zzvp;
import com.google.android.gms.internal.ads.zzvq;
import com.google.android.gms.internal.ads.zzvz;
import com.google.android.gms.internal.ads.zzwa;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.firebase_auth.b1_2;
import com.google.android.gms.internal.firebase_auth.zzb;
import com.google.android.gms.internal.firebase_auth.zzcv;
import com.google.android.gms.internal.firebase_auth.zzd;
import com.google.android.gms.internal.firebase_auth.zzgv;
import com.google.android.gms.internal.firebase_auth.zzhm;
import com.google.android.gms.internal.firebase_auth.zzii;
import com.google.android.gms.internal.firebase_auth.zzjn;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.zzgb;
import com.google.android.gms.internal.measurement.zzgs;
import com.google.android.gms.internal.measurement.zzgz;
import com.google.android.gms.internal.measurement.zzia;
import com.google.android.gms.internal.measurement.zzix;
import com.google.android.gms.measurement.internal.zzei;
import com.google.android.gms.measurement.internal.zzfl;
import com.google.android.gms.measurement.internal.zzkd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import authops.AuthClient;
import authops.AuthOperation;
import authops.TaskResultCallback;

import callbacks.ResultCallback;

import geometry.EdgeInsets;

import handlers.ResultHandler;

import runnables.TaggedRunnable;

import sizing.FaqViewHolder;

import taskevents.TaskEventCallback;
import taskevents.TaskEventListener;

import widget.AddCropErrorListener;
import widget.PostFormBinding;

import java.io.File;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import viewsupport.GroupsListFragment;
import viewsupport.InsetsImpl;
import viewsupport.InsetsListener;
import viewsupport.ViewSupport;

public final class TaggedDispatcher
        implements zzefk, RemoteCall, zzbcf, zzax, zzbzb, zzbhs, zzuf, k9_2,
        zzdnt, zzddp, zzdoe, zzeat, ResultCallback, InsetsListener, FaqViewHolder, ResultHandler,
        TaskEventListener, TaskEventCallback {
    /**
     * Chooses the branch in every switch below and never changes after construction; any kind not
     * named in a switch falls to that switch's default, so n() handles kinds 10, 14 and 16 through
     * its default branch.
     */
    public final int kind;
    /**
     * Its concrete type depends on kind; the store, attach and clear helpers also lock on it, so a
     * store and its matching clear exclude each other only because they share this same object.
     */
    public Object target;

    /**
     * Only the no-arg constructor puts a CountDownLatch here; failure and success release the same
     * single count, so a waiter learns that the task finished but not which way.
     */
    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * A second completion after the count reaches zero leaves the latch unchanged.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Kind 14 success path from c(): the new result is stored and then a() is run on it while the
     * target's lock is held, so the case-14 clear in a() cannot interleave with it.
     */
    private final void storeCallbackResult(Object obj) {
        zzcbs zzcbs = (zzcbs) obj;
        synchronized (this.target) {
            ((zzddi) this.target).r = zzcbs;
            ((zzddi) this.target).r.a();
        }
    }

    /**
     * Failure counterpart of c(): each kind reacts to the error in its own way, mirroring what
     * that kind does on success.
     */
    @Override
    public final void n(Throwable th) {
        switch (this.kind) {
            case 1:
                try {
                    // keeps the RemoteException handler valid when the callee declares no checked exceptions
                    if (false) {
                        throw (RemoteException) null;
                    }
                    zzauy zzauy = (zzauy) this.target;
                    // String.valueOf turns a null message into "null", so the bare prefix is used
                    // only for an empty message; a message "timeout" gives "Internal error:
                    // timeout".
                    String message = String.valueOf(th.getMessage());
                    zzauy.b(message.length() != 0 ? "Internal error: ".concat(message) : new String("Internal error: "));
                    return;
                } catch (RemoteException e) {
                    // A RemoteException raised while reporting the error is logged with an empty
                    // message instead of being propagated.
                    zzbbk.zzg("", e);
                    return;
                }
            // -1 marks failure; the success path in c() writes 1 to the same b, so b tells the two
            // outcomes apart.
            case 5:
                ((zzbci) this.target).b.set(-1);
                return;
            // Failure is ignored for kind 6; only success in c() calls l.a().
            case 6:
                return;
            default:
                // Marks c done and reports the value of zzs.zzj().c() minus the stored start d,
                // cast to int, with the error text and false; a reading of 1500 with d at 1200
                // reports 300. Kind 10 success in c() reports the same way with an empty message
                // and true.
                synchronized (this) {
                    ((zzcpj) this.target).c = true;
                    ((zzcpj) this.target).d((int) (zzs.zzj().c() - ((zzcpj) this.target).d),
                            "com.google.android.gms.ads.MobileAds", "Internal Error.", false);
                    ((zzcpj) this.target).e.d(new Exception());
                }
                return;
        }
    }

    /**
     * Under the zzcsd.b lock, starts one connection per zzcsd and hands every caller the same
     * shared result a, recording zzawc.u as g on the first start.
     */
    @Override
    public final zzefw j(zzawc zzawc) {
        zzcsd zzcsd = ((zzcsu) this.target).b;
        String str = zzawc.u;
        synchronized (zzcsd.b) {
            int state = zzcsd.h;
            // Any state other than 1 or 3 gets a fresh uf result built from zzcsk(2), without
            // touching the connection or the shared result.
            if (state != 1 && state != 3) {
                return new uf(new zzcsk(2));
            }
            // A request already begun returns the existing a, so checkAvailabilityAndConnect runs
            // at most once while c stays true.
            if (zzcsd.c) {
                return zzcsd.a;
            }
            // State, flag and g are set before connecting, so a caller waiting on the lock sees c
            // already true and takes the early return.
            zzcsd.h = 3;
            zzcsd.c = true;
            zzcsd.g = str;
            zzcsd.f.checkAvailabilityAndConnect();
            // The f9_2 listener is attached to a on the zzbbw.f executor only after the connect
            // call has been made.
            zzcsd.a.a(new f9_2(zzcsd, 1), zzbbw.f);
            return zzcsd.a;
        }
    }

    /**
     * Default success path of c(): the same store-then-a() pattern as storeCallbackResult, here
     * for a zzdqf target; clearResult removes it under the same lock.
     */
    private final void storeResult(Object obj) {
        zzcjw zzcjw = (zzcjw) obj;
        synchronized (this.target) {
            ((zzdqf) this.target).r = zzcjw;
            ((zzdqf) this.target).r.a();
        }
    }

    @Override
    public final File zza() {
        // The cast fails with ClassCastException unless this instance was built with a File
        // target.
        return (File) this.target;
    }

    /**
     * Kind 16 success path from c(); all steps run under the target's lock.
     */
    private final void attachResponse(Object obj) {
        zzbof zzbof = (zzbof) obj;
        synchronized (this.target) {
            // A response already held gets b() before being replaced, so it is released rather
            // than silently overwritten.
            if (((zzdmu) this.target).t != null) {
                ((zzdmu) this.target).t.b();
            }
            ((zzdmu) this.target).t = zzbof;
            // Only a response with a non-null i is linked back to the target through Z.
            if (zzbof.i != null) {
                zzbof.i.Z((zzdmu) this.target);
            }
            ((zzdmu) this.target).q.b(new zzbog(zzbof, (zzdmu) this.target, ((zzdmu) this.target).q));
            // a() on the new response runs last, after it is stored and its zzbog has been handed
            // to q.
            zzbof.a();
        }
    }

    @Override
    public final void a() {
        // Kind 14 clears zzddi.r directly, kind 16 clears zzdmu.t, and every other kind clears
        // zzdqf.r; each clear mirrors the store its kind performs in c().
        switch (this.kind) {
            case 14:
                synchronized (this.target) {
                    ((zzddi) this.target).r = null;
                }
                return;
            default:
                clearResult();
                return;
            case 16:
                clearResponse();
                return;
        }
    }

    public final boolean isFileValid(File file) {
        // Only GeneralSecurityException from the check is turned into false; any other exception
        // reaches the caller.
        try {
            return ((zzdyq) this.target).a(file);
        } catch (GeneralSecurityException unused) {
            return false;
        }
    }

    private final void clearResponse() {
        // Uses the same lock as attachResponse, but only drops the reference, without calling b()
        // on the old response.
        synchronized (this.target) {
            ((zzdmu) this.target).t = null;
        }
    }

    private final void clearResult() {
        // Same lock as storeResult, so a stored result and this clear never overlap.
        synchronized (this.target) {
            ((zzdqf) this.target).r = null;
        }
    }

    @Override
    public final zzbtn h(zzdod zzdod) {
        return ((zzdlz) this.target).c(zzdod);
    }

    @Override
    public final void zza(Object obj) {
        // Kind 3 releases the engine held in target's d, 7 sends the target zzawc to obj, 13
        // unpacks a Pair of two strings, and other kinds pass zzduk's l and m.
        switch (this.kind) {
            case 3:
                // The cast still checks obj's type even though the value is not used further.
                zzaor zzaor = (zzaor) obj;
                zze.zza("Releasing engine reference.");
                ((zzaok) this.target).d.d();
                return;
            case 7:
                ((zzbww) obj).s((zzawc) this.target);
                return;
            case 13:
                Pair pair = (Pair) this.target;
                ((zzabb) obj).t((String) pair.first, (String) pair.second);
                return;
            default:
                zzduk zzduk = (zzduk) this.target;
                ((zzdvf) obj).a((zzduy) zzduk.l, zzduk.m);
                return;
        }
    }

    /**
     * Success counterpart of n(): each kind stores, flags or forwards the result obj in its own
     * way.
     */
    @Override
    public final void c(Object obj) {
        switch (this.kind) {
            case 1:
                try {
                    // keeps the RemoteException handler valid when the callee declares no checked exceptions
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((zzauy) this.target).o2(Collections.singletonList((Uri) obj));
                    return;
                } catch (RemoteException e) {
                    zzbbk.zzg("", e);
                    return;
                }
            // 1 marks success; the failure path in n() writes -1.
            case 5:
                ((zzbci) this.target).b.set(1);
                return;
            case 6:
                // The Boolean is cast but its value does not change the outcome; l.a() runs for
                // true and false alike.
                Boolean bool = (Boolean) obj;
                ((zzbtf) this.target).l.a();
                return;
            case 14:
                storeCallbackResult(obj);
                return;
            case 16:
                attachResponse(obj);
                return;
            case 10:
                String str = (String) obj;
                // Reports success with an empty message and true, then passes this and the string
                // result to an r8_2 task on executor i; this lock is the one n() uses for the same
                // target.
                synchronized (this) {
                    ((zzcpj) this.target).c = true;
                    ((zzcpj) this.target).d((int) (zzs.zzj().c() - ((zzcpj) this.target).d),
                            "com.google.android.gms.ads.MobileAds", "", true);
                    ((zzcpj) this.target).i.execute(new r8_2(1, this, str));
                }
                return;
            default:
                storeResult(obj);
                return;
        }
    }

    /**
     * Edits nested builders: each builder runs j() and clears its n flag before its m is written,
     * and the same guard precedes every write below.
     */
    @Override
    public final void f(zzvz zzvz) {
        switch (this.kind) {
            case 9:
                // Kind 9 sets zzdra.b.b.b as a string on the innermost builder, builds it with
                // l(), puts that into the middle builder, and finally puts the built middle value
                // into zzvz; building runs innermost first, since each l() result feeds the next
                // level out.
                zzdra zzdra = (zzdra) this.target;
                zzetd zzetd = (zzur) ((zzwa) zzvz.m).v().p();
                zzetd zzetd2 = (zzvl) ((zzwa) zzvz.m).v().t().p();
                String str = zzdra.b.b.b;
                if (zzetd2.n) {
                    zzetd2.j();
                    zzetd2.n = false;
                }
                zzvm.v((zzvm) zzetd2.m, str);
                if (zzetd.n) {
                    zzetd.j();
                    zzetd.n = false;
                }
                zzus.x((zzus) zzetd.m, (zzvm) zzetd2.l());
                if (zzvz.n) {
                    zzvz.j();
                    zzvz.n = false;
                }
                zzwa.D((zzwa) zzvz.m, (zzus) zzetd.l());
                return;
            default:
                // Other kinds store the target zzxk into the builder taken from u().p(), then put
                // the built value into zzvz through C.
                zzxk zzxk = (zzxk) this.target;
                zzetd zzetd3 = (zzvp) ((zzwa) zzvz.m).u().p();
                if (zzetd3.n) {
                    zzetd3.j();
                    zzetd3.n = false;
                }
                zzvq.w((zzvq) zzetd3.m, zzxk);
                if (zzvz.n) {
                    zzvz.j();
                    zzvz.n = false;
                }
                zzwa.C((zzwa) zzvz.m, (zzvq) zzetd3.l());
                return;
        }
    }

    @Override
    public final void e(String str, Bundle bundle) {
        // TextUtils.isEmpty treats both null and "" as empty, so either logs the error through
        // zzei.q and queues no runnable.
        if (TextUtils.isEmpty(str)) {
            zzei zzei = ((zzkd) this.target).u.t;
            zzfl.n(zzei);
            zzei.q.a("AppId not known when logging error event");
        } else {
            ((zzkd) this.target).x().F(new TaggedRunnable(this, str, bundle, 23));
        }
    }

    @Override
    public final void i(Api.Client client, Object obj) {
        try {
            switch (this.kind) {
                case 2:
                    // Kind 2 sends the telemetry to the service through a one-way Binder
                    // transaction (flag 1), so no reply parcel is read.
                    TelemetryData telemetryData = (TelemetryData) this.target;
                    zap zap = (zap) client;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                    Api api = zao.k;
                    zaa zaa = (zai) zap.getService();
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken(zaa.m);
                    int i = zac.a;
                    // A 0 or 1 presence marker precedes the parcelable, letting a null
                    // TelemetryData be sent as just the 0.
                    if (telemetryData == null) {
                        obtain.writeInt(0);
                    } else {
                        obtain.writeInt(1);
                        telemetryData.writeToParcel(obtain, 0);
                    }
                    try {
                        zaa.l.transact(1, obtain, null, 1);
                    } finally {
                        // The parcel is recycled in finally, so it is returned to the pool even if
                        // transact throws.
                        obtain.recycle();
                    }
                    // The task completes with null once transact returns, with no result from the
                    // remote side.
                    taskCompletionSource.b(null);
                    return;
                default:
                    AuthClient authClient = (AuthClient) client;
                    TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj;
                    AuthOperation operation = (AuthOperation) this.target;
                    // The callback bridging to the task source is installed before either service
                    // call, so both paths carry it.
                    operation.resultCallback = new TaskResultCallback(operation, taskCompletionSource2);
                    // The legacy path writes the account id, credential and callbacks and uses
                    // code 24; the other path wraps credential and account id in a zzcv and uses
                    // code 124.
                    if (operation.useLegacyCall) {
                        zzb service = authClient.getAuthService();
                        String accountId = operation.account.getAccountId();
                        Parcel data = service.v();
                        data.writeString(accountId);
                        zzd.c(data, operation.credential);
                        zzd.b(data, operation.callbacks);
                        service.I(data, 24);
                        return;
                    }
                    zzb service2 = authClient.getAuthService();
                    zzcv zzcv = new zzcv(operation.credential, operation.account.getAccountId());
                    Parcel data2 = service2.v();
                    zzd.c(data2, zzcv);
                    zzd.b(data2, operation.callbacks);
                    service2.I(data2, 124);
                    return;
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones such as RemoteException, is rethrown
            // unchanged; sneakyThrow itself always throws, and the throw keyword only ends this
            // branch.
            throw sneakyThrow(thrown);
        }
    }

    public final void writeDoubleField(int i, double d) {
        ((zzgz) this.target).g(i, Double.doubleToRawLongBits(d));
    }

    public final void writeFloatField(int i, float f) {
        ((zzgz) this.target).e(i, Float.floatToRawIntBits(f));
    }

    public final void writeInt64Field(int i, long j) {
        ((zzgz) this.target).f(i, j);
    }

    public final void writeFixed64Field(int i, long j) {
        // Kind 20 means the zzhm constructor built this instance; every other kind treats the
        // target as zzgz.
        switch (this.kind) {
            case 20:
                ((zzhm) this.target).x(i, j);
                return;
            default:
                ((zzgz) this.target).g(i, j);
                return;
        }
    }

    public final void writeVarint64Field(int i, long j) {
        switch (this.kind) {
            case 20:
                ((zzhm) this.target).f(i, j);
                return;
            default:
                ((zzgz) this.target).f(i, j);
                return;
        }
    }

    public final void writeFixed64Field2(int i, long j) {
        ((zzgz) this.target).g(i, j);
    }

    public final void writeSInt64Field(int i, long j) {
        ((zzhm) this.target).f(i, (j >> 63) ^ (j << 1));
    }

    public final void writeSInt64Varint(int i, long j) {
        ((zzgz) this.target).f(i, (j >> 63) ^ (j + j));
    }

    public final void writeFixed64Value(int i, long j) {
        ((zzhm) this.target).x(i, j);
    }

    public final void writeSInt32Field(int i, int i2) {
        ((zzhm) this.target).w(i, (i2 >> 31) ^ (i2 << 1));
    }

    public final void writeSInt32Varint(int i, int i2) {
        ((zzgz) this.target).d(i, (i2 >> 31) ^ (i2 + i2));
    }

    public final void writeInt32Field(int i, int i2) {
        ((zzgz) this.target).c(i, i2);
    }

    public final void writeUInt32Field(int i, int i2) {
        ((zzgz) this.target).c(i, i2);
    }

    public final void writeBoolField(int i, boolean z) {
        ((zzgz) this.target).h(i, z);
    }

    public final void writeBoolOption(int i, boolean z) {
        ((zzhm) this.target).k(i, z);
    }

    public final void writeFixed32Field(int i, int i2) {
        ((zzgz) this.target).e(i, i2);
    }

    public final void writeBytesField(int i, zzgs zzgs) {
        ((zzgz) this.target).j(i, zzgs);
    }

    public final void writeByteStringField(int i, zzgv zzgv) {
        ((zzhm) this.target).g(i, zzgv);
    }

    public final void writeEnumField(int i, int i2) {
        ((zzgz) this.target).d(i, i2);
    }

    public final void writeEnumOption(int i, int i2) {
        switch (this.kind) {
            case 20:
                ((zzhm) this.target).q(i, i2);
                return;
            default:
                ((zzgz) this.target).e(i, i2);
                return;
        }
    }

    public final void writeFixed32Option(int i, int i2) {
        ((zzhm) this.target).E(i, i2);
    }

    public final void writeFixed32Option2(int i, int i2) {
        ((zzhm) this.target).q(i, i2);
    }

    public final void writeInt64Option(int i, long j) {
        ((zzhm) this.target).f(i, j);
    }

    public final void writeFixed32Value2(int i, int i2) {
        ((zzhm) this.target).E(i, i2);
    }

    public final void writeSInt32Option(int i, int i2) {
        ((zzhm) this.target).w(i, i2);
    }

    public final void writeDoubleOption(int i, double d) {
        zzhm zzhm = (zzhm) this.target;
        // getClass() throws NullPointerException for a null target before any bits are written.
        zzhm.getClass();
        zzhm.x(i, Double.doubleToRawLongBits(d));
    }

    public final void writeFloatOption(int i, float f) {
        zzhm zzhm = (zzhm) this.target;
        zzhm.getClass();
        zzhm.E(i, Float.floatToRawIntBits(f));
    }

    public final void s(int i, Object obj) {
        // zzgv values go through r; anything else is cast to zzjn, so other types throw
        // ClassCastException.
        if (obj instanceof zzgv) {
            ((zzhm) this.target).r(i, (zzgv) obj);
        } else {
            ((zzhm) this.target).h(i, (zzjn) obj);
        }
    }

    public final void writeMessageField(int i, l1_2 schema, Object obj) {
        zzgz zzgz = (zzgz) this.target;
        zzix zzix = (zzix) obj;
        i0_2 output = (i0_2) zzgz;
        // length-delimited tag, then the cached serialized size
        output.m((i << 3) | 2);
        zzgb zzgb = (zzgb) zzix;
        int size = zzgb.f();
        // -1 means the size has not been computed yet; it is computed once through the schema and
        // cached with g, so later writes reuse it. Field 5 gets tag (5 << 3) | 2 = 42 before the
        // size.
        if (size == -1) {
            size = schema.c(zzgb);
            zzgb.g(size);
        }
        output.m(size);
        // The body is written through output.a, the writer linked back by the i0_2 constructor.
        schema.h(zzix, output.a);
    }

    public final void writeGroupField(int i, b1_2 schema, Object obj) {
        zzhm zzhm = (zzhm) this.target;
        zzjn zzjn = (zzjn) obj;
        // Wire types 3 and 4 mark the group's start and end, with the body written through zzhm.a
        // in between.
        zzhm.e(i, 3);
        schema.d(zzjn, zzhm.a);
        zzhm.e(i, 4);
    }

    public final void writeGroupMessage(int i, l1_2 schema, Object obj) {
        zzgz zzgz = (zzgz) this.target;
        zzix zzix = (zzix) obj;
        // Same bracketing as writeGroupField, for a zzgz target.
        zzgz.b(i, 3);
        schema.h(zzix, zzgz.a);
        zzgz.b(i, 4);
    }

    public final void writeGroupObject(int i, b1_2 schema, Object obj) {
        ((zzhm) this.target).i(i, (zzjn) obj, schema);
    }

    public final void writeStartGroup(int i) {
        ((zzhm) this.target).e(i, 3);
    }

    public final void writeEndGroup(int i) {
        ((zzhm) this.target).e(i, 4);
    }

    @Override
    public final GroupsListFragment onApplyInsets(View view, GroupsListFragment groupsListFragment) {
        boolean z = true;
        switch (this.kind) {
            case 23:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                appBarLayout.getClass();
                WeakHashMap weakHashMap = ViewSupport.registry;
                // Insets are kept only when the bar fits system windows; otherwise null is stored,
                // so insets are dropped rather than applied.
                GroupsListFragment groupsListFragment2 = appBarLayout.getFitsSystemWindows() ? groupsListFragment : null;
                if (!Objects.equals(appBarLayout.r, groupsListFragment2)) {
                    appBarLayout.r = groupsListFragment2;
                    // Drawing stays enabled only when A is set and the top inset is positive; work
                    // runs only when the stored insets actually change.
                    if (appBarLayout.A == null || appBarLayout.getTopInset() <= 0) {
                        z = false;
                    }
                    appBarLayout.setWillNotDraw(!z);
                    appBarLayout.requestLayout();
                }
                return groupsListFragment;
            default:
                // The default branch needs a target that is both an AddCropErrorListener and a
                // NavigationView, as the casts at both points show.
                AddCropErrorListener addCropErrorListener = (AddCropErrorListener) this.target;
                if (addCropErrorListener.insetsRect == null) {
                    addCropErrorListener.insetsRect = new Rect();
                }
                ((AddCropErrorListener) this.target).insetsRect.set(groupsListFragment.getLeftInset(),
                        groupsListFragment.getTopInset(), groupsListFragment.getRightInset(),
                        groupsListFragment.getBottomInset());
                PostFormBinding postFormBinding = ((NavigationView) this.target).r;
                postFormBinding.getClass();
                int d = groupsListFragment.getTopInset();
                if (postFormBinding.topInset != d) {
                    postFormBinding.topInset = d;
                    // Top padding goes on only when the header container is empty and
                    // applyTopInset is set: a 24 top inset gives 24, but a header child or a
                    // cleared flag gives 0.
                    int i = (postFormBinding.headerContainer.getChildCount() != 0 || !postFormBinding.applyTopInset)
                            ? 0 : postFormBinding.topInset;
                    View view2 = postFormBinding.contentView;
                    view2.setPadding(0, i, 0, view2.getPaddingBottom());
                }
                View view3 = postFormBinding.contentView;
                // Bottom padding follows the bottom inset on every call, unlike top padding, which
                // changes only when the top inset changes.
                view3.setPadding(0, view3.getPaddingTop(), 0, groupsListFragment.getBottomInset());
                ViewSupport.applyInsets(postFormBinding.headerContainer, groupsListFragment);
                InsetsImpl insetsImpl = groupsListFragment.impl;
                ((AddCropErrorListener) this.target).setWillNotDraw(
                        !(!insetsImpl.getEdgeInsets().equals(EdgeInsets.EMPTY)
                                && ((AddCropErrorListener) this.target).foreground != null));
                ((AddCropErrorListener) this.target).postInvalidateOnAnimation();
                return insetsImpl.consume();
        }
    }

    @Override
    public final void zzb() {
        ((zzbca) this.target).c(((zzbca) this.target).m);
    }

    public TaggedDispatcher() {
        // The latch starts at one count, released by the first onSuccess or onFailure.
        this.kind = 28;
        this.target = new CountDownLatch(1);
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public final int getStartPadding() {
        return ((ExtendedFloatingActionButton) this.target).I;
    }

    @Override
    public final int getEndPadding() {
        return ((ExtendedFloatingActionButton) this.target).J;
    }

    @Override
    public final int getWidth() {
        return (((ExtendedFloatingActionButton) this.target).getMeasuredWidth() - (((ExtendedFloatingActionButton) this.target)
                .getCollapsedPadding() * 2)) + ((ExtendedFloatingActionButton) this.target).I +
                ((ExtendedFloatingActionButton) this.target).J;
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Same effect as the (int, Object) constructor; only the order of the parameters differs.
     */
    public TaggedDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public TaggedDispatcher(zzhm zzhm) {
        this.kind = 20;
        Charset charset = zzii.a;
        // A null output fails with NullPointerException before any field is set.
        if (zzhm == null) {
            throw new NullPointerException("output");
        }
        this.target = zzhm;
        // Links the output back to this instance, so schema writes through zzhm.a come back
        // through these write methods.
        zzhm.a = this;
    }

    public TaggedDispatcher(i0_2 output) {
        this.kind = 21;
        Charset charset = zzia.a;
        this.target = output;
        // No explicit null check here; a null output fails with NullPointerException when a is
        // assigned.
        output.a = this;
    }

    public TaggedDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
