// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing). No network and
// no store: every answer comes on the main looper. It connects (OK) until endConnection, holds no
// purchases unless a test's own call added them with addTestPurchase, answers product queries with
// details for each asked product, answers a purchase flow from the held purchases of the asked
// product (OK with the new or pending ones, ITEM_ALREADY_OWNED for an acknowledged one,
// USER_CANCELED with none), and acknowledges (OK) only a held purchase, found by its token.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the purchase is held and reported by queryPurchasesAsync from now on. */
    public static void addTestPurchase(Purchase purchase) {
        testPurchases.add(purchase);
    }

    /** Test hook: drops every purchase added with addTestPurchase. */
    public static void clearTestPurchases() {
        testPurchases.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Ignores params and whether connected; the library answers SERVICE_DISCONNECTED when not
        // connected.
        handler.post(() -> responseListener.onQueryPurchasesResponse(
                new BillingResult(BillingResponseCode.OK), new ArrayList<>(testPurchases)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId()));
        }
        handler.post(() -> responseListener.onProductDetailsResponse(
                new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        int code = BillingResponseCode.USER_CANCELED;
        for (BillingFlowParams.ProductDetailsParams asked : params.productDetailsParamsList) {
            for (Purchase purchase : testPurchases) {
                if (!purchase.getProducts().contains(asked.productDetails.getProductId())) {
                    continue;
                }
                if (purchase.isAcknowledged() && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    code = BillingResponseCode.ITEM_ALREADY_OWNED;
                } else {
                    bought.add(purchase);
                }
            }
        }
        final int responseCode = bought.isEmpty() ? code : BillingResponseCode.OK;
        handler.post(() -> {
            if (listener != null) {
                listener.onPurchasesUpdated(new BillingResult(responseCode), bought.isEmpty() ? null : bought);
            }
        });
        // Shows no purchase screen and answers OK even when not connected, where the library shows
        // Google Play's purchase screen and gives SERVICE_DISCONNECTED.
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : testPurchases) {
            if (purchase.getPurchaseToken() != null
                    && purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.setAcknowledged(true);
                code = BillingResponseCode.OK;
            }
        }
        final int responseCode = code;
        // Answers even when not connected, unlike the library, which gives SERVICE_DISCONNECTED.
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(responseCode)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            // Builds with a null listener and without enablePendingPurchases, both of which make
            // the library's build throw IllegalArgumentException.
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }
}
