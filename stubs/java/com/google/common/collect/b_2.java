// Stand-in for UnmodifiableListIterator of the Guava copy inside Google Play Billing, under the
// name the app's code calls, which can't be had here: that copy is the billing library's own, which
// is not in the build. b() = hasNext, d() = next.
package com.google.common.collect;

import java.util.ListIterator;

public final class b_2<E> implements ListIterator<E> {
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

    @Override
    public boolean hasNext() {
        return b();
    }

    @Override
    public E next() {
        return d();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public E previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
