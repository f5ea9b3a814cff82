/*
 * Receives a successfully loaded User Messaging Platform consent form and passes it, together with
 * the captured activity, to BillingAdActivity.onConsentFormLoaded.
 */
package callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.quaroria.shortcutmaker.activities.BillingAdActivity;

public final class ConsentFormLoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public final BillingAdActivity activity;

    public ConsentFormLoadSuccessListener(BillingAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        // The ConsentForm instance arrives only through this callback, so the static handler gets
        // its first reference to the form here.
        BillingAdActivity.onConsentFormLoaded(activity, form);
    }
}
