// Stand-in for ProductDetails of Google Play Billing (billing 4.0.0), which can't be had here: a
// subscription plan the store sells (see billing.BillingConnection for the store's plans).
package com.android.billingclient.api;

public final class ProductDetails {
    public final String productId;
    public final String productType;
    public final String title;
    public final String formattedPrice;

    public ProductDetails(String productId, String productType, String title, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.formattedPrice = formattedPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title + " (" + formattedPrice + ")";
    }
}
