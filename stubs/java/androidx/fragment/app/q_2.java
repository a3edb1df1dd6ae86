// Stand-in for the animation state androidx.fragment's Fragment keeps hidden (here under the name
// the app's code calls): V its AnimationInfo, or null before any animation; i() makes it if needed.
// S is the fragment's view.
package androidx.fragment.app;

import android.view.View;

public class q_2 {
    public View S;
    public o_2 V;

    public o_2 i() {
        if (V == null) {
            V = new o_2();
        }
        return V;
    }
}
