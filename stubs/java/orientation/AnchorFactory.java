// Stand-in for ChipsLayoutManager's anchor factory (here under the name the app's code calls),
// which can't be had here: the library is not served. The anchor is the first child that shows.
package orientation;

import android.view.View;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import app.chips.ChildIterable;

public final class AnchorFactory {
    private final ChipsLayoutManager manager;

    public AnchorFactory(ChipsLayoutManager manager) {
        this.manager = manager;
    }

    public AnchorViewState createAnchor(ChildIterable children) {
        for (Object child : children) {
            if (manager.getDecoratedBottom((View) child) > 0) {
                return new AnchorViewState(manager.getPosition((View) child));
            }
        }
        return new AnchorViewState();
    }
}
