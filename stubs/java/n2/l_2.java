// Stand-in for QueryProductDetailsParams.Product.Builder of Google Play Billing (billing 4.0.0,
// under the name the app's code calls), which can't be had here: the billing service can't run on
// this machine, so the client never connects: no purchase, no product. m = product id, n = product
// type; a() builds the product.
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
