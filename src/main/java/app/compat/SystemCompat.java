/*
 * Wraps three platform calls, each of which fills in fixed extra arguments or reorders the
 * caller's arguments.
 */
package app.compat;

import android.app.ActivityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.List;

public abstract class SystemCompat {
    public static List getProcessExitReasons(ActivityManager manager) {
        final int pid = 0;
        final String processName = null;
        final int maxNum = 0;
        // The first argument is a package name, so null selects the caller's own package; a pid of
        // 0 and a maxNum of 0 place no filter or count limit on the returned list.
        return manager.getHistoricalProcessExitReasons(processName, pid, maxNum);
    }

    public static void setInitialSubText(EditorInfo editorInfo, CharSequence text) {
        int policy = 0;
        // The second argument is the start offset of text within the editor's content, so text is
        // treated as starting at offset 0.
        editorInfo.setInitialSurroundingSubText(text, policy);
    }

    public static void setStateDescription(CharSequence stateDescription, TextView textView) {
        // The parameters come in the opposite order to the TextView setter they forward to.
        textView.setStateDescription(stateDescription);
    }
}
