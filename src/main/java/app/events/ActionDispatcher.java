/*
 * Acts as one callback object for many interfaces. Each instance holds a kind code and one target,
 * and each interface method casts target to the type it needs; where several behaviours share a
 * method, it switches on kind to pick one. One group of methods writes protobuf-style fields by
 * forwarding to the zzeso writer in target, doing the ZigZag and raw-bit conversions here. The
 * other methods forward ad, tag-manager, auth, window-inset, menu and file-cleanup callbacks to
 * target. The only state is the two final fields, so each call's effect depends only on kind,
 * target and its arguments.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.analytics.internal.zzw;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.bj;
import com.google.android.gms.internal.ads.k9_2;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.sh;
import com.google.android.gms.internal.ads.zzaaa;
import com.google.android.gms.internal.ads.zzacd;
import com.google.android.gms.internal.ads.zzaeq;
import com.google.android.gms.internal.ads.zzagw;
import com.google.android.gms.internal.ads.zzalt;
import com.google.android.gms.internal.ads.zzaok;
import com.google.android.gms.internal.ads.zzawc;
import com.google.android.gms.internal.ads.zzayl;
import com.google.android.gms.internal.ads.zzbbp;
import com.google.android.gms.internal.ads.zzbcd;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbql;
import com.google.android.gms.internal.ads.zzbqm;
import com.google.android.gms.internal.ads.zzbtn;
import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.internal.ads.zzbzb;
import com.google.android.gms.internal.ads.zzbzc;
import com.google.android.gms.internal.ads.zzcbt;
import com.google.android.gms.internal.ads.zzces;
import com.google.android.gms.internal.ads.zzcix;
import com.google.android.gms.internal.ads.zzcjw;
import com.google.android.gms.internal.ads.zzcro;
import com.google.android.gms.internal.ads.zzcsu;
import com.google.android.gms.internal.ads.zzctk;
import com.google.android.gms.internal.ads.zzcuo;
import com.google.android.gms.internal.ads.zzcvk;
import com.google.android.gms.internal.ads.zzddl;
import com.google.android.gms.internal.ads.zzddp;
import com.google.android.gms.internal.ads.zzdnt;
import com.google.android.gms.internal.ads.zzdod;
import com.google.android.gms.internal.ads.zzdoe;
import com.google.android.gms.internal.ads.zzdql;
import com.google.android.gms.internal.ads.zzdqo;
import com.google.android.gms.internal.ads.zzdra;
import com.google.android.gms.internal.ads.zzdrq;
import com.google.android.gms.internal.ads.zzdui;
import com.google.android.gms.internal.ads.zzduk;
import com.google.android.gms.internal.ads.zzduy;
import com.google.android.gms.internal.ads.zzdvf;
import com.google.android.gms.internal.ads.zzdwd;
import com.google.android.gms.internal.ads.zzefk;
import com.google.android.gms.internal.ads.zzefw;
import com.google.android.gms.internal.ads.zzerp;
import com.google.android.gms.internal.ads.zzesf;
import com.google.android.gms.internal.ads.zzeso;
import com.google.android.gms.internal.ads.zzetr;
import com.google.android.gms.internal.ads.zzeuo;
import com.google.android.gms.internal.ads.zzuf;
import com.google.android.gms.internal.ads.zzvd;
import com.google.android.gms.internal.ads.zzvz;
import com.google.android.gms.internal.ads.zzyz;
import com.google.android.gms.internal.firebase_auth.zzb;
import com.google.android.gms.internal.firebase_auth.zzd;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.android.gms.internal.firebase_auth.zzfy;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.DataLayer$zzc$zza;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseUser;

import i8.f0_2;
import i8.i0_2;
import i8.q_2;
import i8.w_2;
import i8.y_2;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;

import app.util.n_2;
import app.util.p_2;

import k0.l0_2;
import k0.v_2;

import org.json.JSONObject;

public final class ActionDispatcher implements zzw, OnDelegateCreatedListener, OnH5AdsEventListener, zzbcd, zzefk, zzbzb, zzagw, zzuf, k9_2, zzdui, zzf, zzddp, zzdnt, zzdoe, DataLayer$zzc$zza, k0.k_2, e7.g_2, n_2, a8.b_2, RemoteCall {
    /**
     * Picks which behaviour a shared method runs. Methods without a switch ignore it, and the sh
     * constructor fixes it at 18.
     */
    public final int kind;
    /**
     * Every method casts this object and acts on it. Its type must match what the methods reached
     * for the chosen kind expect, or the cast throws ClassCastException.
     */
    public final Object target;

    /**
     * Both two-argument constructors store the same pair; only the parameter order differs.
     */
    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Clears o while holding the zzdql monitor, so it cannot interleave with setPending.
     */
    private final void clearPending() {
        synchronized ((zzdql) target) {
            ((zzdql) target).o = null;
        }
    }

    /**
     * Copies the result's f into the target's c and then calls a() on the result, both while
     * holding the target's monitor.
     */
    private final void applyResult(final Object result) {
        synchronized ((zzddl) target) {
            ((zzddl) target).c = ((zzbql) result).f;
            ((zzbql) result).a();
        }
    }

    /**
     * Stores the zzcjw in o and calls a() on it inside one locked block. Any other code locking
     * the same target therefore waits until a() has returned.
     */
    private final void setPending(final Object o) {
        final zzcjw pending = (zzcjw) o;
        synchronized ((zzdql) target) {
            ((zzdql) target).o = pending;
            ((zzdql) target).o.a();
        }
    }

    public final void writeFixed64Field(final int fieldNumber, final long value) {
        ((zzeso) target).g(fieldNumber, value);
    }

    public final void writeInt32Field(final int fieldNumber, final int value) {
        ((zzeso) target).c(fieldNumber, value);
    }

    public final void writeBoolField(final int fieldNumber, final boolean value) {
        ((zzeso) target).h(fieldNumber, value);
    }

    public final void writeBytesField(final int fieldNumber, final zzesf value) {
        ((zzeso) target).j(fieldNumber, value);
    }

    public final void writeUInt32Field(final int fieldNumber, final int value) {
        ((zzeso) target).d(fieldNumber, value);
    }

    /**
     * For value -3, value >> 31 is -1 (all ones) and value + value is -6, and XOR gives 5. For
     * value 3 the result is 6. Small magnitudes of either sign thus stay small before going
     * through d().
     */
    public final void writeSInt32Field(final int fieldNumber, final int value) {
        // ZigZag encoding
        ((zzeso) target).d(fieldNumber, value >> 31 ^ value + value);
    }

    /**
     * Applies the same mapping on 64 bits, with a shift of 63, and writes the result through f()
     * like writeUInt64Field.
     */
    public final void writeSInt64Field(final int fieldNumber, final long value) {
        // ZigZag encoding
        ((zzeso) target).f(fieldNumber, value >> 63 ^ value + value);
    }

    /**
     * Writes the tag, then the byte length, then the body. The body goes to schema.h with
     * stream.a, which the sh constructor sets to this dispatcher, so nested fields come back
     * through these write methods.
     */
    public final void writeMessageField(final int fieldNumber, final bj schema, final Object o) {
        final zzeso output = (zzeso) target;
        final zzeuo message = (zzeuo) o;
        final sh stream = (sh) output;
        // Length-delimited tag, then the cached or computed size
        stream.m(fieldNumber << 3 | 0x2);
        final zzerp sized = (zzerp) message;
        int size;
        // f() returns -1 while no size is cached. The size is then computed by schema.c and stored
        // with g(), so a later write of the same message reuses it.
        if ((size = sized.f()) == -1) {
            size = schema.c(sized);
            sized.g(size);
        }
        stream.m(size);
        schema.h(message, stream.a);
    }

    /**
     * Writes no length prefix. Instead the body sits between tags of wire types 3 and 4, the
     * protobuf start-group and end-group markers, written through b().
     */
    public final void writeGroupField(final int fieldNumber, final bj schema, final Object o) {
        final zzeso output = (zzeso) target;
        output.b(fieldNumber, 3);
        schema.h((zzeuo) o, output.a);
        output.b(fieldNumber, 4);
    }

    @Override
    public final void a() {
        // Kind 7 reports "_videoMediaView" to listener o only when one is set, and kind 3 calls
        // d() on the target's d. Any kind other than 3, 7 and 13 clears the pending object.
        switch (kind) {
            case 13: {
                final Object target = this.target;
                synchronized ((zzddl) target) {}
                break;
            }
            case 7: {
                final zzces listener = ((zzcix) target).o;
                if (listener != null) {
                    listener.g("_videoMediaView");
                }
                break;
            }
            case 3: {
                ((zzaok) target).d.d();
                break;
            }
            default: {
                this.clearPending();
            }
        }
    }

    @Override
    public final void c(final Object o) {
        // The argument's type depends on kind: a zzbql result for 13, a zzdra response for 9, a
        // String for 5, unused for 4, and a zzcjw for every other kind.
        switch (kind) {
            case 13: {
                this.applyResult(o);
                break;
            }
            case 9: {
                final zzdra response = (zzdra)o;
                // Runs only when flag N3 reads true. It passes e from the response's b.b to the
                // tracker's a(), then stores f in tracker.b while holding tracker.f.
                if ((Boolean)zzaaa.d.c.a(zzaeq.N3)) {
                    ((zzcro)this.target).e.a(response.b.b.e);
                    final zzcuo tracker = ((zzcro)this.target).e;
                    final long value = response.b.b.f;
                    synchronized (tracker.f) {
                        tracker.b = value;
                    }
                }
                break;
            }
            case 5: {
                final String s = (String)o;
                final zzbmk listener = (zzbmk)this.target;
                final zzdrq r = listener.r;
                final zzdwd q = listener.q;
                final zzdra response = listener.o;
                final zzdqo p = listener.p;
                final ArrayList urls = q.b(response, p, false, "", s, p.c);
                com.google.android.gms.ads.internal.zzs.zzc();
                // Each URL from q.b is sent through r.b with mode 2 when zzr.zzH(listener.l) is
                // true and with mode 1 otherwise; an empty list sends nothing.
                int mode = 1;
                if (true == zzr.zzH(listener.l)) {
                    mode = 2;
                }
                final Iterator iterator = urls.iterator();
                while (iterator.hasNext()) {
                    r.b(mode, (String) iterator.next());
                }
                break;
            }
            case 4: {
                // Removes the target from the shared zzayl.l. n() does the same for kind 4, so the
                // entry goes away whether the operation succeeds or fails.
                zzayl.l.remove((zzefw)this.target);
                break;
            }
            default: {
                this.setPending(o);
            }
        }
    }

    @Override
    public final void e(final ArrayList list) {
        // Turns each entry into a map from DataLayer.f(entry.b, entry.a), queues it on d and
        // passes it to b() while holding lock c. After the whole list, even an empty one, f is
        // counted down once.
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final o6.a_2 entry = (o6.a_2)iterator.next();
            final DataLayer dataLayer = (DataLayer)this.target;
            final String name = entry.a;
            dataLayer.getClass();
            final HashMap update = DataLayer.f(entry.b, name);
            final ReentrantLock lock = dataLayer.c;
            lock.lock();
            try {
                dataLayer.d.offer(update);
                // Only the outermost holder of the reentrant lock calls a(). A call reached on the
                // same thread while the lock is already held just queues its update and calls b().
                if (lock.getHoldCount() == 1) {
                    dataLayer.a();
                }
                dataLayer.b(update);
            }
            finally {
                lock.unlock();
            }
        }
        ((DataLayer)this.target).f.countDown();
    }

    @Override
    public final void f(final zzvz adListener) {
        adListener.p((zzvd) target);
    }

    @Override
    public final void i(final Api.Client client, final Object o) {
        // Both kinds first put an i0_2 built from the TaskCompletionSource in g. They then write
        // the request and the f0_2 callbacks into a parcel from binder.v() and send it with I();
        // flag p chooses the request form and call code.
        switch (kind) {
            default: {
                final q_2 authCall = (q_2)target;
                final w_2 service = (w_2)client;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)o;
                authCall.getClass();
                authCall.g = new i0_2(authCall, taskCompletionSource);
                final boolean flagged = authCall.p;
                final f0_2 callbacks = authCall.b;
                final zzdj request = authCall.t;
                // With p set, only the request's l payload is parcelled; otherwise the whole
                // request is sent under a different call code.
                if (flagged) {
                    final y_2 impl = (y_2)service;
                    final zzb binder = impl.o();
                    final zzfy payload = request.l;
                    final Parcel parcel = binder.v();
                    zzd.c(parcel, payload);
                    zzd.b(parcel, callbacks);
                    binder.I(parcel, 3);
                }
                else {
                    final y_2 impl = (y_2)service;
                    final zzb binder = impl.o();
                    final Parcel parcel = binder.v();
                    zzd.c(parcel, request);
                    zzd.b(parcel, callbacks);
                    binder.I(parcel, 103);
                }
                break;
            }
            case 28: {
                final i8.k_2 authCall = (i8.k_2)target;
                final w_2 service = (w_2)client;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)o;
                authCall.getClass();
                authCall.g = new i0_2(authCall, taskCompletionSource);
                final FirebaseUser user = authCall.d;
                final EmailAuthCredential credential = authCall.t;
                // Throws NullPointerException when no credential is set, before the credential is
                // changed or anything is sent.
                Objects.requireNonNull(credential);
                // Before the credential is wrapped, its o is set from user.X() and p is set to
                // true, so the wrapper carries both values.
                credential.o = user.X();
                credential.p = true;
                final zzdp wrapper = new zzdp(credential);
                final boolean flagged = authCall.p;
                final f0_2 callbacks = authCall.b;
                // With p set, only the wrapper's l is parcelled; otherwise the whole zzdp wrapper
                // is.
                if (flagged) {
                    final y_2 impl = (y_2)service;
                    final zzb binder = impl.o();
                    final Parcel parcel = binder.v();
                    zzd.c(parcel, wrapper.l);
                    zzd.b(parcel, callbacks);
                    binder.I(parcel, 29);
                }
                else {
                    final y_2 impl = (y_2)service;
                    final zzb binder = impl.o();
                    final Parcel parcel = binder.v();
                    zzd.c(parcel, wrapper);
                    zzd.b(parcel, callbacks);
                    binder.I(parcel, 129);
                }
                break;
            }
        }
    }

    @Override
    public final zzefw j(final zzawc request) {
        // Uses only u from the request, passing it to D3 on the zzctk that the target's c.zzb()
        // returns.
        return ((zzctk)((zzcsu)target).c.zzb()).D3(request.u);
    }

    /**
     * Sets the view to GONE (8) only when it has a parent, but calls a(0) on the target every
     * time, including for detached views.
     */
    public final void hideView(final View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((m7.l_2)target).a(0);
    }

    /**
     * Writes the 32-bit value through e() unchanged, as writeFloatField does with its bits.
     */
    public final void writeFixed32Field(final int fieldNumber, final int value) {
        ((zzeso) target).e(fieldNumber, value);
    }

    @Override
    public final void n(final Throwable t) {
        switch (kind) {
            default: {
                // Runs only when N3 is enabled. If the whole error message matches zzcro.f, its
                // first group is parsed as an int and reported to the same tracker e that c()
                // feeds for kind 9.
                if ((Boolean)zzaaa.d.c.a(zzaeq.N3)) {
                    final Matcher matcher = zzcro.f.matcher(t.getMessage());
                    if (matcher.matches()) {
                        ((zzcro)this.target).e.a(Integer.parseInt(matcher.group(1)));
                    }
                }
                break;
            }
            case 4: {
                zzayl.l.remove((zzefw)this.target);
                break;
            }
            // Kind 5 ignores failures.
            case 5: {
                break;
            }
        }
    }

    @Override
    public final void onH5AdsEvent(final String s) {
        // Runs the event string as JavaScript in the target WebView without a result callback.
        final WebView webView = (WebView)this.target;
        final int value = zzalt.d;
        webView.evaluateJavascript(s, null);
    }

    @Override
    public final void onSuccess(final Object o) {
        final s7.k_2 storage = (s7.k_2)this.target;
        final List list = (List)o;
        final int expected = storage.b.a();
        for (final File file : (ArrayList<File>) storage.c()) {
            // Deletes a stored file only when its name is missing from the list and b(file, true)
            // differs from expected. For example, an unlisted file whose value equals expected is
            // kept.
            if (!list.contains(file.getName()) && s7.k_2.b(file, true) != expected) {
                s7.k_2.f(file);
            }
        }
    }

    @Override
    public final l0_2 q(final View view, final l0_2 insets) {
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)target;
        final WeakHashMap viewMap = v_2.a;
        final l0_2 applied;
        // Stores the insets in J only when the layout fits system windows, and null otherwise.
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            applied = insets;
        }
        else {
            applied = null;
        }
        // Requests a layout only when J actually changes, so repeated identical insets cause no
        // relayout.
        if (!Objects.equals(collapsingToolbarLayout.J, applied)) {
            collapsingToolbarLayout.J = applied;
            ((ViewGroup)collapsingToolbarLayout).requestLayout();
        }
        // Returns insets.a.c() rather than the insets it received.
        return insets.a.c();
    }

    public final void writeUInt64Field(final int fieldNumber, final long value) {
        ((zzeso) target).f(fieldNumber, value);
    }

    public final void writeSFixed64Field(final int fieldNumber, final long value) {
        ((zzeso) target).g(fieldNumber, value);
    }

    public final void writeFloatField(final int fieldNumber, final float value) {
        ((zzeso) target).e(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeDoubleField(final int fieldNumber, final double value) {
        ((zzeso) target).g(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeEnumField(final int fieldNumber, final int value) {
        ((zzeso) target).c(fieldNumber, value);
    }

    public final void writeInt64Field(final int fieldNumber, final long value) {
        ((zzeso) target).f(fieldNumber, value);
    }

    public final void writeSInt32Enum(final int fieldNumber, final int value) {
        ((zzeso) target).c(fieldNumber, value);
    }

    @Override
    public final void zza(final View view) {
    }

    @Override
    public final void zzb() {
        final zzcbt events = (zzcbt)this.target;
        events.a().onAdClicked();
    }

    @Override
    public final JSONObject zzc_3() {
        return null;
    }

    /**
     * Fixes kind at 18 and stores this object in the writer's a. writeMessageField passes that
     * field to schema.h, so nested message fields are written back through this object.
     */
    public ActionDispatcher(final sh writer) {
        this.kind = 18;
        final Charset charset = zzetr.a;
        this.target = writer;
        writer.a = this;
    }

    @Override
    public final void zza(final Object o) {
        // Kind 6 hands the stored response to a zzbww, kind 14 hands the stored config to a zzacd,
        // and every other kind passes task.l and task.m to a zzdvf.
        switch (kind) {
            case 6: {
                final zzdra response = (zzdra)target;
                ((zzbww)o).f(response);
                return;
            }
            case 14: {
                final zzyz config = (zzyz)target;
                ((zzacd)o).X0(config);
                return;
            }
            default: {
                final zzduk task = (zzduk)target;
                ((zzdvf)o).t((zzduy)task.l, task.m);
                return;
            }
        }
    }

    @Override
    public final void zzc() {
        // Calls a() on b(), then calls C0(o6_2.l) on the listener set from c() while holding that
        // set's monitor.
        final zzbqm events = (zzcbt)this.target;
        events.b().a();
        final zzbzc listeners = events.c();
        synchronized (listeners) {
            listeners.C0(o6_2.l);
        }
    }

    public ActionDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object zza_5(final Object o) {
        final zzbbp source = (zzbbp)this.target;
        // Runs zzcvk.f on the given database with the stored zzbbp; the method always returns
        // null.
        zzcvk.f((SQLiteDatabase)o, source);
        return null;
    }

    @Override
    public final void H() {
        ((com.google.android.gms.analytics.internal.d_2)target).w0();
    }

    @Override
    public final void b(final MotionEvent event) {
    }

    /**
     * Both padding getters report the collapsed padding, and width and height both report the
     * collapsed size, so getLayoutParams yields a square of that size.
     */
    @Override
    public final int d() {
        return ((ExtendedFloatingActionButton)target).getCollapsedPadding();
    }

    @Override
    public final int g() {
        return ((ExtendedFloatingActionButton)target).getCollapsedPadding();
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton)target).getCollapsedSize();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(getWidth(), getHeight());
    }

    @Override
    public final int getWidth() {
        return ((ExtendedFloatingActionButton)target).getCollapsedSize();
    }

    /**
     * Returns the stored zzbtn whatever input is passed.
     */
    @Override
    public final zzbtn h(final zzdod input) {
        return (zzbtn)target;
    }

    @Override
    public final boolean p(final p_2 menu, final MenuItem item) {
        final NavigationView navigationView = (NavigationView)target;
        final boolean handled;
        // Hands the item to the selection listener s; it is handled only when s says so.
        if (navigationView.s != null && navigationView.s.onNavigationItemSelected(item)) {
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void s(final p_2 menu) {
    }
}
