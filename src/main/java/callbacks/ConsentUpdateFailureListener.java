/*
 * Routes a failed consent-information update from the User Messaging Platform to
 * BillingAdActivity.onConsentError, passing the FormError and the activity captured at
 * construction.
 */
package callbacks;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.quaroria.shortcutmaker.activities.BillingAdActivity;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final BillingAdActivity activity;

    public ConsentUpdateFailureListener(BillingAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // This is the failure half of the update request; the success half is handled by
        // ConsentUpdateSuccessListener.
        BillingAdActivity.onConsentError(activity, error);
    }
}
