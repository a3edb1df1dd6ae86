package app.ui;

import android.view.View;

import app.util.ViewFinder;

/**
 * View lookup of the group-creation steps: the view below root with the given id, or null.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildView(View root, int id) {
        return ViewFinder.findChildViewById(root, id);
    }
}
