// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform): show displays nothing
// and reports, on the main looper, a dismissal with no error.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
