// Stand-in for the billing library's list type of Google Play Billing (billing 4.0.0, under the
// name the app's code calls), which can't be had here: the Play store's billing service can't run
// on this machine; billing.BillingConnection is the store here (it sells two plans, takes no
// payment: nothing is bought).
package j6;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> {
}
