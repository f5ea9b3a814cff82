// Stand-in for com.google.android.gms.activity (Google Play services), whose onCreate(activity)
// MainActivity.onCreate calls first. No served package holds it; this one does nothing.
package com.google.android.gms;

import android.app.Activity;

public final class activity {
    private activity() {
    }

    public static void onCreate(Activity activity) {
    }
}
