// Stand-in for the FragmentController a FragmentActivity keeps package-private (here under the name
// the app's code calls): F is the activity's FragmentController.
package androidx.fragment.app;

public class t_2 {
    public final FragmentController F;

    public t_2(FragmentController controller) {
        this.F = controller;
    }
}
