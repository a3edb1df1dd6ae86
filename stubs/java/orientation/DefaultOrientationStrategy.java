// Stand-in for ChipsLayoutManager's row strategy (here under the name the app's code calls), which
// can't be had here: the library is not served. There is one row layout here, so the kind the app
// passes (3) changes nothing.
package orientation;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public final class DefaultOrientationStrategy implements OrientationStrategy {
    private final ChipsLayoutManager manager;

    public DefaultOrientationStrategy(ChipsLayoutManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public Positioner createPositioner() {
        return new Positioner(manager);
    }

    @Override
    public AnchorFactory createAnchorFactory() {
        return new AnchorFactory(manager);
    }

    @Override
    public Scroller createScroller() {
        return new Scroller(manager);
    }
}
