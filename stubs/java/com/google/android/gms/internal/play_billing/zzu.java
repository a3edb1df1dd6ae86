// Stand-in for the billing library's immutable list of Google Play Billing (billing 4.0.0, under
// the name the app's code calls), which can't be had here: the Play store's billing service can't
// run on this machine; billing.BillingConnection is the store here (it sells two plans, takes no
// payment: nothing is bought). o(list) copies a list; m is the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class zzu<E> extends j6.c_2<E> {
    public static final zzu m = new zzu<>(new ArrayList<>());

    private final List<E> items;

    private zzu(List<E> items) {
        this.items = items;
    }

    public static <E> zzu<E> o(Collection<? extends E> items) {
        return new zzu<>(new ArrayList<E>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
