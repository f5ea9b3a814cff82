/*
 * Handles a successful consent-information update by calling BillingAdActivity.onConsentInfoReady
 * with the captured activity and consent information.
 */
package callbacks;

import com.google.android.ump.ConsentInformation;
import com.quaroria.shortcutmaker.activities.BillingAdActivity;

public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final BillingAdActivity activity;
    /**
     * Must be supplied at construction because onConsentInfoUpdateSuccess takes no arguments, and
     * this field is the only way the handler reaches the updated consent state.
     */
    public final ConsentInformation consentInfo;

    public ConsentUpdateSuccessListener(BillingAdActivity activity, ConsentInformation consentInfo) {
        this.activity = activity;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        BillingAdActivity.onConsentInfoReady(activity, consentInfo);
    }
}
