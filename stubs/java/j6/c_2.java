// Stand-in for the billing library's list type of Google Play Billing (billing 4.0.0, under the
// name the app's code calls), which can't be had here: the billing service can't run on this
// machine, so the client never connects: no purchase, no product.
package j6;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> {
}
