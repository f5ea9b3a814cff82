// Part of the Google Mobile Ads stand-in: what AppOpenAd and InterstitialAd share. A load answers
// on the main looper with an ad that shows nothing (or onAdFailedToLoad while
// AdRequest.testFailLoads is set); show reports onAdShowedFullScreenContent and then
// onAdDismissedFullScreenContent to the callback set by then (the app may set it right after show).
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class FullScreenAdStandIn {
    private FullScreenContentCallback fullScreenContentCallback;

    protected static <T> void answerLoad(Consumer<T> onLoaded, Consumer<LoadAdError> onFailed, T ad) {
        final boolean fail = AdRequest.testFailLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                onFailed.accept(new LoadAdError(3, "No fill."));
            } else {
                onLoaded.accept(ad);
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
}
