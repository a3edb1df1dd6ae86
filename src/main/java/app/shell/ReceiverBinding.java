/*
 * Shares two loosely typed fields among unrelated roles, each method casting them to its own
 * types: a broadcast receiver with a WindowDelegate sink for register and unregister, an operation
 * with a cancellation token for removeSignal and hasMatchingState, or a context with a result
 * class for build. An instance therefore works only with the methods that match how it was
 * constructed. register replaces any earlier registration with a DispatchReceiver of code 0, whose
 * broadcasts call refresh on this binding, using the filter from createIntentFilter.
 */
package app.shell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.fragment.app.c1_2;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import app.loader.Loader;
import loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.mediastore.MediaStoreLoader;
import app.signal.CancellationToken;
import app.support.ViewStates;

import java.io.File;
import java.util.HashSet;

public abstract class ReceiverBinding implements LoaderFactory {
    public final Object sink;
    /**
     * Set by the two-argument constructor or created lazily in register, and reset to null by
     * unregister.
     */
    public Object receiver;

    public ReceiverBinding(Object resourceLoader, Object sink) {
        this.receiver = resourceLoader;
        this.sink = sink;
    }

    /**
     * The receiver field stays null until register creates one.
     */
    public ReceiverBinding(WindowDelegate delegate) {
        this.sink = delegate;
    }

    public final void unregister() {
        Object o = this.receiver;
        if ((BroadcastReceiver) o != null) {
            WindowDelegate real = (WindowDelegate) this.sink;
            try {
                real.context.unregisterReceiver((BroadcastReceiver) o);
            }
            catch (IllegalArgumentException ex) {}
            this.receiver = null;
        }
    }

    /**
     * Removes the token from the operation's set and completes the operation
     * once no tokens are left.
     */
    public final void removeSignal() {
        c1_2 operation = (c1_2) this.receiver;
        CancellationToken token = (CancellationToken) this.sink;
        HashSet signals = operation.e;
        // remove returns false for a token that was not in the set, so b() runs only for the call
        // that removes the last token: with two tokens, the second removal completes the
        // operation.
        if (signals.remove(token) && signals.isEmpty()) {
            operation.b();
        }
    }

    @Override
    public final Loader build(LoaderRegistry registry) {
        Class cls = (Class) this.sink;
        // The loader gets one model loader for File sources and one for Uri sources, both
        // producing the same result class.
        return new MediaStoreLoader((Context) this.receiver,
                registry.forTypes(File.class, cls),
                registry.forTypes(Uri.class, cls),
                cls);
    }

    @Override
    public final loader.DataLoader createLoader(LoaderRegistry registry) {
        return build(registry);
    }

    public final boolean hasMatchingState() {
        c1_2 operation = (c1_2) this.receiver;
        int viewState = ViewStates.stateOf(operation.c.S);
        int expected = operation.a;
        // Equal states always match; otherwise both must differ from 2, so states 1 and 3 match
        // but 2 and 1 do not.
        return viewState == expected || viewState != 2 && expected != 2;
    }

    public final void register() {
        // Unregistering first means calling register repeatedly never leaves an older registration
        // behind.
        this.unregister();
        IntentFilter intentFilter = createIntentFilter();
        // A null filter or one with no actions registers nothing, leaving the binding
        // unregistered.
        if (intentFilter != null && intentFilter.countActions() != 0) {
            if ((BroadcastReceiver) this.receiver == null) {
                // Code 0 makes onReceive call refresh on this binding.
                this.receiver = new DispatchReceiver(this, 0);
            }
            WindowDelegate real = (WindowDelegate) this.sink;
            real.context.registerReceiver((BroadcastReceiver) this.receiver, intentFilter);
        }
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getLayoutMode();

    public abstract AnchorViewState getAnchorViewState();

    public abstract void applyAnchorState(AnchorViewState anchorViewState);

    public abstract void refresh();
}
