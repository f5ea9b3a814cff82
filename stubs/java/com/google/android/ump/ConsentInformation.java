// Stand-in for com.google.android.ump.ConsentInformation (User Messaging Platform). No network:
// requestConsentInfoUpdate succeeds on the main looper. The consent state is held on the device
// and defaults to that of a user outside the EEA (NOT_REQUIRED, ads may be requested); only a
// test's own call to setTestConsent changes it.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static int consentStatus = ConsentStatus.NOT_REQUIRED;
    private static boolean canRequestAds = true;

    ConsentInformation() {
    }

    /** Test hook: sets the consent status and whether ads may be requested. */
    public static void setTestConsent(int status, boolean canRequest) {
        consentStatus = status;
        canRequestAds = canRequest;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // Consent status and canRequestAds stay as they are; the real update refreshes them from
        // the server using the given parameters.
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
