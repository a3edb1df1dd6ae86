package com.zendavo.Activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zendavo.R;
import com.zendavo.Util.App;

import java.util.ArrayList;
import java.util.List;

import app.handlers.SubscribeClickListener;
import app.handlers.SubscribeReceiver;
import app.shell.BaseActivity;
import app.util.AppUtils;
import billing.BillingConnection;

import com.android.billingclient.api.ProductDetails;

/**
 * Premium subscription, opened where a feature needs it (chat from a profile, a crop protection
 * ticket, creating groups and pages, the feed's premium card). The two plans (premium_3months,
 * premium_12months) are the product details the billing client gives; a watched rewarded video is
 * the other offer (SubscribeClickListener 0). A purchase confirmed to Home closes this screen
 * ("purchasedReceiver"); when Home's billing connection is ready ("billingReceiver") the plans are
 * queried again. Nothing here sets the subscribed state: only a confirmed purchase does (Home).
 */
public class SubscribeActivity extends BaseActivity {

    public static final String PRIMARY_PRODUCT = "premium_3months";
    public static final String SECONDARY_PRODUCT = "premium_12months";

    public App app;
    /** Product details of the 3 and 12 month plans; null until the billing client has given them. */
    public Object primaryPlan;
    public Object secondaryPlan;
    public final SubscribeReceiver purchasedReceiver = new SubscribeReceiver(this, 0);
    public final SubscribeReceiver billingReceiver = new SubscribeReceiver(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        app = App.instance;
        findViewById(R.id.watch_video_button).setOnClickListener(new SubscribeClickListener(this, 0));
        findViewById(R.id.back_button).setOnClickListener(new SubscribeClickListener(this, 1));
        findViewById(R.id.primary_plan_button).setOnClickListener(new SubscribeClickListener(this, 2));
        findViewById(R.id.secondary_plan_button).setOnClickListener(new SubscribeClickListener(this, 3));
        LocalBroadcastManager.getInstance(this).registerReceiver(purchasedReceiver, new IntentFilter("purchasedReceiver"));
        LocalBroadcastManager.getInstance(this).registerReceiver(billingReceiver, new IntentFilter("billingReceiver"));
        BillingConnection client = HomeActivity.billingClient;
        if (client != null && client.isReady()) {
            querySubscriptions();
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(purchasedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(billingReceiver);
        super.onDestroy();
    }

    /** Asks the billing client for the two plans, in the order 3 months, 12 months. */
    public void querySubscriptions() {
        n2.l_2 product = new n2.l_2(0);
        product.m = PRIMARY_PRODUCT;
        product.n = "subs";
        n2.m_2 product3Months = product.a();
        n2.l_2 productBuilder = new n2.l_2(0);
        productBuilder.m = SECONDARY_PRODUCT;
        productBuilder.n = "subs";
        n2.m_2 product12Months = productBuilder.a();
        t8.b_2 builder = new t8.b_2((Object) null);
        builder.d(com.google.common.collect.e_2.k(product3Months, product12Months));
        HomeActivity.billingClient.b(new a9.c_2(builder), (result, productDetails) -> {
            if (result.c == 0 && productDetails != null) {
                primaryPlan = productDetails.size() > 0 ? productDetails.get(0) : null;
                secondaryPlan = productDetails.size() > 1 ? productDetails.get(1) : null;
                // Each plan button names its plan with the store's price.
                if (primaryPlan != null) {
                    ((TextView) findViewById(R.id.primary_plan_button)).setText(primaryPlan.toString());
                }
                if (secondaryPlan != null) {
                    ((TextView) findViewById(R.id.secondary_plan_button)).setText(secondaryPlan.toString());
                }
            }
        });
    }

    /** A plan button was pressed before its plan was known: the plans that are known are offered. */
    public void showPlanPicker() {
        List<Object> plans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (primaryPlan != null) {
            plans.add(primaryPlan);
            names.add(getString(R.string.start_plan_3_months));
        }
        if (secondaryPlan != null) {
            plans.add(secondaryPlan);
            names.add(getString(R.string.start_plan_12_months));
        }
        if (plans.isEmpty()) {
            AppUtils.showToast(this, getString(R.string.start_plans_unavailable));
            BillingConnection client = HomeActivity.billingClient;
            if (client != null && client.isReady()) {
                querySubscriptions();
            }
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.start_choose_plan)
                .setItems(names.toArray(new String[0]), (dialog, which) -> startPurchase(plans.get(which)))
                .show();
    }

    /**
     * Starts the purchase of a plan with the billing client's payment sheet; the result reaches
     * Home (onPurchasesUpdate), which acknowledges it, marks the user subscribed and broadcasts
     * "purchasedReceiver", which closes this screen. When the payment can't be made the user is
     * told so.
     */
    public void startPurchase(Object plan) {
        BillingConnection client = HomeActivity.billingClient;
        if (client == null || !client.isReady()
                || client.launchBillingFlow(this, (ProductDetails) plan).c != 0) {
            AppUtils.showToast(this, getString(R.string.start_billing_unavailable));
        }
    }
}
