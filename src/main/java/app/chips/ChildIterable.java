package app.chips;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChildIterable implements Iterable {
    public final Object data;
    public int type;
    public ChildIterable(Object data, int type) {
        this.type = type;
        this.data = data;
    }
    public ChildIterable() {
        // The default is list mode (type 1) backed by a small ArrayList.
        this(new ArrayList(2), 1);
    }

    @Override
    public final Iterator iterator() {
        // Type 0 iterates data as a RecyclerView.LayoutManager; every other type requires data to
        // be a List.
        switch (type) {
            case 0:
                return new ItemIterator(this);
        }
        return ((List) data).iterator();
    }
}
