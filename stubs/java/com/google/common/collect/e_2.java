// Stand-in for ImmutableList's factory of the Guava copy inside Google Play Billing, under the name
// the app's code calls, which can't be had here: that copy is the billing library's own, which is
// not in the build. k(a, b) = ImmutableList.of(a, b).
package com.google.common.collect;

public final class e_2 {
    private e_2() {
    }

    @SafeVarargs
    public static <E> f_2<E> k(E... items) {
        return new f_2<>(items);
    }
}
