// Stand-in for QueryProductDetailsParams.Product.Builder of Google Play Billing (billing 4.0.0,
// under the name the app's code calls), which can't be had here: the Play store's billing service
// can't run on this machine; billing.BillingConnection is the store here (it sells two plans, takes
// no payment: nothing is bought). m = product id, n = product type; a() builds the product.
package n2;

public final class l_2 {
    public String m;
    public String n;

    public l_2(int unused) {
    }

    public m_2 a() {
        return new m_2(m, n);
    }
}
