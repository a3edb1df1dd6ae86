// Stand-in for UnmodifiableListIterator of the Guava copy inside Google Play Billing, under the name the app's code
// calls, which can't be had here: that copy is the billing library's own, which is not in the build.
// b() = hasNext, d() = next.
package com.google.common.collect;

import java.util.ListIterator;

public final class b_2<E> {
    private final ListIterator<E> iterator;

    b_2(ListIterator<E> iterator) {
        this.iterator = iterator;
    }

    public boolean b() {
        return iterator.hasNext();
    }

    public E d() {
        return iterator.next();
    }
}
