// Stand-in for the animation state androidx.fragment's Fragment keeps hidden (here under the name
// the app's code calls): V its AnimationInfo, or null before any animation; i() makes it if needed.
package androidx.fragment.app;

public class q_2 {
    public o_2 V;

    public o_2 i() {
        if (V == null) {
            V = new o_2();
        }
        return V;
    }
}
