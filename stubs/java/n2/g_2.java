// Stand-in for a part of ProductDetails of Google Play Billing (billing 4.0.0, under the name the
// app's code calls), which can't be had here: the billing service can't run on this machine, so
// no product details ever arrive. It keeps the JSON it is read from.
package n2;

import org.json.JSONObject;

public final class g_2 {
    public final JSONObject a;

    public g_2(JSONObject json) {
        this.a = json;
    }
}
