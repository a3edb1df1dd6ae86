// Stand-in for ChipsLayoutManager's orientation strategy (here under the name the app's code
// calls), which can't be had here: the library is not served. It makes the parts that lay out and
// scroll the rows.
package orientation;

public interface OrientationStrategy {
    Positioner createPositioner();

    AnchorFactory createAnchorFactory();

    Scroller createScroller();
}
