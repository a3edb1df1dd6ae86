// Stand-in for androidx.fragment's Fragment.AnimationInfo (package-private in the library, here
// under the name the app's code calls): a the view being animated away, b the animator running.
package androidx.fragment.app;

import android.animation.Animator;
import android.view.View;

public class o_2 {
    public View a;
    public Animator b;
}
