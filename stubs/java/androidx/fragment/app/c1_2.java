// Stand-in for androidx.fragment's SpecialEffectsController.Operation (internal to the library,
// here under the name the app's code calls): one pending fragment effect; a() cancels it.
package androidx.fragment.app;

public class c1_2 {
    public boolean cancelled;

    public void a() {
        cancelled = true;
    }
}
