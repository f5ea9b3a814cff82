// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing): names the
// product it was asked for and nothing else.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
