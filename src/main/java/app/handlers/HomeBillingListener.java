/*
 * Serves HomeActivity as three callbacks at once: a result callback a(...), a ResponseListener for
 * the notification count reply, and a navigation item listener. The result callback acts only on
 * result code 0. It then starts a subscription query and a product details query for two premium
 * products through the static HomeActivity.billingClient. The notification reply shows the unread
 * count on the activity's badge.
 */
package app.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import com.zendavo.Activity.HomeActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import org.json.JSONObject;

import app.core.CallbackSwitch;
import app.network.ResponseListener;

public final class HomeBillingListener implements g7.a_2, ResponseListener, NavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;

    // Once billing is ready, queries subscriptions and then the premium product details
    public void a(g2.a_2 billingResult) {
        // Any other result code skips every step below, the local broadcast included.
        if (billingResult.c == 0) {

            PopupWindow popupWindow = HomeActivity.popupWindow;
            HomeActivity mainActivitys = activity;

            n2.c_2 billingClient = HomeActivity.billingClient;
            // This CallbackSwitch, built with the activity and code 10, is handed to both objects
            // built for the g(...) call.
            CallbackSwitch purchasesUpdatedListener = new CallbackSwitch(mainActivitys, 10);
            billingClient.getClass();
            // Only the first matching branch runs. Each branch ends in
            // CallbackSwitch.updateAdFlags with the same constant, and when g(...) returns null,
            // billingClient.f() is called first.
            if (!billingClient.a()) {
                g2.a_2 resultConstant = n2.s.a;
                j6.c_2 listConstant = zzu.m;
                CallbackSwitch.updateAdFlags(com.google.android.gms.internal.play_billing.a_2.p);
            } else if (TextUtils.isEmpty("subs")) {
                zzb.f("BillingClient", "Please provide a valid product type.");
                g2.a_2 resultConstant = n2.s.a;
                j6.c_2 listConstant = zzu.m;
                CallbackSwitch.updateAdFlags(com.google.android.gms.internal.play_billing.a_2.p);
            } else if (billingClient.g(new n2.o_2(billingClient, "subs", purchasesUpdatedListener, 1), 30000L, new androidx.activity.b_2(purchasesUpdatedListener, 24), billingClient.d()) == null) {
                billingClient.f();
                j6.c_2 listConstant = zzu.m;
                CallbackSwitch.updateAdFlags(com.google.android.gms.internal.play_billing.a_2.p);
            }

            // The broadcast and the product query below run after the chain in every case, even
            // when a branch above called updateAdFlags.
            Intent intent = new Intent("billingReceiver");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(mainActivitys).sendBroadcast(intent);

            t8.b_2 builder = new t8.b_2((Object) null);
            n2.l_2 product = new n2.l_2(0);

            // Both entries are built the same way, with the product string in m, "subs" in n, and
            // a() building the entry; the two go out together in one list.
            product.m = "premium_3months";
            product.n = "subs";
            n2.m_2 product3Months = product.a();

            n2.l_2 productBuilder = new n2.l_2(0);

            productBuilder.m = "premium_12months";
            productBuilder.n = "subs";
            n2.m_2 product12Months = productBuilder.a();

            builder.d(com.google.common.collect.e_2.k(product3Months, product12Months));

            a9.c_2 productDetailsParams = new a9.c_2(builder);
            billingClient.b(productDetailsParams, new androidx.appcompat.widget.f0_2(mainActivitys, 9));
        }
    }

    @Override
    public void onSuccess(String response) {
        HomeActivity mainActivitys = activity;
        try {

            JSONObject object = new JSONObject(response);

            if (object.getString("status").equalsIgnoreCase("success")) {

                // A missing count field reads as 0.
                int notificationsCount = object.optInt("no_of_notifications",0);

                // A count of 0 leaves the badge as it was rather than hiding it; a count of 3
                // shows the badge with text "3".
                if (notificationsCount > 0) {
                    mainActivitys.notificationCount.setVisibility(View.VISIBLE);
                    mainActivitys.notificationCount.setText(""+notificationsCount);
                }

            }

        } catch (Exception e) {
            // Malformed JSON or a missing status also leaves the badge unchanged.
            e.printStackTrace();
        }
    }

    public HomeBillingListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    /**
     * Left empty, so calls to f() do nothing here.
     */
    @Override
    public void f() {

    }

    /**
     * A failed notification-count request leaves the badge as it was.
     */
    @Override
    public void onFailure() {
    }

    /**
     * The drawer's entries are the rows of its menu list (MenuAdapter), not navigation menu items,
     * so a navigation item selection is not consumed.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
