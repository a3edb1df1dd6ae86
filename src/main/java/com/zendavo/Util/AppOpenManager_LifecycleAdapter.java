package com.zendavo.Util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(final AppOpenManager receiver) {
        this.receiver = receiver;
    }

    /**
     * Only ON_START is dispatched. When onAny is set, nothing is called.
     */
    @Override
    public final void callMethods(final LifecycleOwner source, final Lifecycle.Event event, final boolean onAny, final MethodCallsLogger target) {
        final boolean hasLogger = target != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // record the call and skip it when it was already made: bit 1 of the logger's mask
                // for onStart marks it as already invoked for this target.
                if (!target.approveCall("onStart", 1)) {
                    return;
                }
            }
            this.receiver.onStart();
        }
    }
}
