/*
 * Reports a failed consent-form load to BillingAdActivity.onConsentFormFailure, passing the
 * activity captured at construction and the FormError from the User Messaging Platform.
 */
package callbacks;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.quaroria.shortcutmaker.activities.BillingAdActivity;

public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final BillingAdActivity activity;

    public ConsentFormLoadFailureListener(BillingAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        // Only the failure path goes through here; successful loads arrive through
        // ConsentFormLoadSuccessListener instead.
        BillingAdActivity.onConsentFormFailure(activity, error);
    }
}
