// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing). BillingClient answers
// only with those that a test built and handed to BillingClient.addTestPurchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final List<String> products;
    private final int purchaseState;
    private final String purchaseToken;
    private boolean acknowledged;

    /** Test hook: purchaseState is one of Purchase.PurchaseState. */
    public Purchase(List<String> products, int purchaseState, boolean acknowledged, String purchaseToken) {
        this.products = new ArrayList<>(products);
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * Unlike the real Purchase, which never changes once made, this stub lets package code flip
     * the acknowledged flag on the same object.
     */
    void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
