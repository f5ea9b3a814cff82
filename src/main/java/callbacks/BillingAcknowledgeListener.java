/*
 * Receives the billing library's acknowledge-purchase response and hands the BillingResult,
 * together with the captured activity, to BillingAdActivity.onAcknowledgeResponse.
 */
package callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.quaroria.shortcutmaker.activities.BillingAdActivity;

public final class BillingAcknowledgeListener implements AcknowledgePurchaseResponseListener {

    public final BillingAdActivity activity;

    public BillingAcknowledgeListener(BillingAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        // Apart from the activity reference, the listener keeps no state, so any reading of the
        // response code happens in the static method.
        BillingAdActivity.onAcknowledgeResponse(activity, result);
    }
}
