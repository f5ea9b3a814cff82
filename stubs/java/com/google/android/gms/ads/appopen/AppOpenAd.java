// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads SDK). load answers
// on the main looper with an ad that shows nothing (or onAdFailedToLoad while
// AdRequest.testFailLoads is set); show reports onAdShowedFullScreenContent and then
// onAdDismissedFullScreenContent to the callback set by then (the app sets it right after show).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            AppOpenAdLoadCallback callback) {
        final boolean fail = AdRequest.testFailLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                callback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
        });
        handler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
