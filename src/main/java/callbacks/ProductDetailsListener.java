/*
 * Receives the billing library's product-details query response and forwards the BillingResult and
 * details list to BillingAdActivity.onProductDetailsResponse with the captured activity.
 */
package callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.quaroria.shortcutmaker.activities.BillingAdActivity;

import java.util.List;

public final class ProductDetailsListener implements ProductDetailsResponseListener {

    public final BillingAdActivity activity;

    public ProductDetailsListener(BillingAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult result,
                                               List productDetailsList) {
        // The list is declared as a raw List and passed on untouched, so its element type is not
        // checked here; any checking of the result code and list is left to the static handler.
        BillingAdActivity.onProductDetailsResponse(activity, result, productDetailsList);
    }
}
