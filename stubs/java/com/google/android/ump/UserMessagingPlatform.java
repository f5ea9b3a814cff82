// Stand-in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform). No network:
// forms load, show nothing and are dismissed without error, answering on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadConsentForm(Context context,
                                       OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onSuccess.onConsentFormLoadSuccess(new ConsentForm()));
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        // This reports a dismissal without showing anything even while the test consent status is
        // REQUIRED, where the real call would show the form.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
