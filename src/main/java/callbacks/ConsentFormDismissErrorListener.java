/*
 * Handles dismissal of a User Messaging Platform consent form by passing the activity and the
 * FormError to BillingAdActivity.onConsentFormDismissed.
 */
package callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.quaroria.shortcutmaker.activities.BillingAdActivity;

public final class ConsentFormDismissErrorListener implements ConsentForm.OnConsentFormDismissedListener {

    public final BillingAdActivity activity;

    public ConsentFormDismissErrorListener(BillingAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // Unlike ConsentFormDismissListener, no ConsentInformation is captured, so this handler
        // receives only the activity and the error.
        BillingAdActivity.onConsentFormDismissed(activity, error);
    }
}
