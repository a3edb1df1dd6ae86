// Stand-in for androidx.fragment's SpecialEffectsController.Operation (internal to the library,
// here under the name the app's code calls): one pending fragment effect; a() cancels it. a is its
// final state (numbered as app.support.ViewStates), c its fragment, e the signals of its running
// effects; b() completes it.
package androidx.fragment.app;

import java.util.HashSet;

import app.signal.CancellationToken;

public class c1_2 {
    public boolean cancelled;
    public boolean completed;
    public int a;
    public q_2 c;
    public final HashSet<CancellationToken> e = new HashSet<>();

    public void a() {
        cancelled = true;
    }

    public void b() {
        completed = true;
    }
}
