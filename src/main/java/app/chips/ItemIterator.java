package app.chips;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

public final class ItemIterator implements Iterator {
    public final ChildIterable iterable;
    public int index;
    public ItemIterator(ChildIterable iterable) {
        this.iterable = iterable;
        this.index = 0;
    }
    @Override
    public final boolean hasNext() {
        // The size is re-read on each call, so changes to the data during iteration move the end;
        // data must be a RecyclerView.LayoutManager.
        return index < ((RecyclerView.LayoutManager) iterable.data).getChildCount();
    }

    @Override
    public final Object next() {
        return ((RecyclerView.LayoutManager) iterable.data).getChildAt(index++);
    }
}
