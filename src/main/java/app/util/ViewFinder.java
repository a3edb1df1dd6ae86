package app.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the views a binding needs below its root.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * The first view below {@code rootView} (the root itself excluded) whose id is {@code id},
     * searching each child's own tree in turn; null when there is none.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
