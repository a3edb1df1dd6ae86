package com.zendavo.Util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.t_2;

import java.util.Map;

public class AppOpenManager_LifecycleAdapter {
    public final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(final AppOpenManager receiver) {
        this.receiver = receiver;
    }

    /**
     * Only ON_START is dispatched. When onAny is set, nothing is called.
     */
    public final void callMethods(final Lifecycle.Event event, final boolean onAny, final t_2 target) {
        final boolean hasLogger = target != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // record the call and skip it when it was already made
                Map calledMethods = target.l;
                // Bit 1 of the stored mask marks onStart as already invoked for this target. A
                // stored 0 becomes 1 and the call runs. A stored 1 skips it.
                Integer previous = (Integer) calledMethods.get("onStart");
                int previousMask = previous != null ? previous : 0;
                boolean alreadyCalled = (previousMask & 1) != 0;
                calledMethods.put("onStart", previousMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.receiver.onStart();
        }
    }
}
