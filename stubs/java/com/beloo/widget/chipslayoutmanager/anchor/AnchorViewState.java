// Stand-in for ChipsLayoutManager's AnchorViewState (com.beloo.widget:chipslayoutmanager), which
// can't be had here: it is not served. l is the adapter position of the first laid-out item, -1
// when there is none.
package com.beloo.widget.chipslayoutmanager.anchor;

public final class AnchorViewState {
    public final int l;

    public AnchorViewState() {
        this(-1);
    }

    public AnchorViewState(int position) {
        this.l = position;
    }
}
