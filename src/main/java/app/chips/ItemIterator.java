package app.chips;

import androidx.recyclerview.widget.s0_2;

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
        // data must be an s0_2.
        return index < ((s0_2) iterable.data).w();
    }

    @Override
    public final Object next() {
        return ((s0_2) iterable.data).v(index++);
    }
}
