/*
 * Handles dismissal of a User Messaging Platform consent form and routes it to
 * BillingAdActivity.onRequiredConsentFormDismissed, supplying the consent state and the activity
 * captured at construction.
 */
package callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.quaroria.shortcutmaker.activities.BillingAdActivity;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    /**
     * Captured here because the dismissal callback carries only a FormError, yet the static
     * handler needs the consent information as its first argument.
     */
    public final ConsentInformation consentInfo;
    public final BillingAdActivity activity;

    public ConsentFormDismissListener(ConsentInformation consentInfo, BillingAdActivity activity) {
        this.consentInfo = consentInfo;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        BillingAdActivity.onRequiredConsentFormDismissed(consentInfo, activity, error);
    }
}
