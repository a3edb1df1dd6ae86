// Stand-in for ImmutableList of the Guava copy inside Google Play Billing, under the name the app's
// code calls, which can't be had here: that copy is the billing library's own, which is not in the
// build. A fixed list; listIterator gives a b_2.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public final class f_2<E> extends AbstractList<E> {
    private final List<E> items;

    f_2(E[] items) {
        this.items = Arrays.asList(items.clone());
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public b_2<E> listIterator(int index) {
        return new b_2<>(super.listIterator(index));
    }
}
