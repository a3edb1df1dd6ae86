// Stand-in for Facebook's FacebookDialogFragment (facebook-common, here under the name the app's
// code calls; the served class is final and has no y0): the fragment that hosts a Facebook web
// dialog; j() is the activity it belongs to.
package g4;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class h_2 extends DialogFragment {
    public static int y0;

    public final FragmentActivity j() {
        return getActivity();
    }
}
