// Part of the Google Mobile Ads stand-in: what AppOpenAd and InterstitialAd share. A load answers
// on the main looper with an ad that shows nothing (or onAdFailedToLoad while
// AdRequest.testFailLoads is set); show reports onAdShowedFullScreenContent and then
// onAdDismissedFullScreenContent to the callback set by then (the app may set it right after show).
// An ad shows once: a second show, or one while testFailShows is set, reports
// onAdFailedToShowFullScreenContent instead.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class FullScreenAdStandIn {
    /** Test hook: while true, every show fails. */
    public static boolean testFailShows = false;

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean used;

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

    /**
     * The activity is ignored; the real ads open their full-screen content from it.
     */
    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        boolean fails = used || testFailShows;
        used = true;
        if (fails) {
            handler.post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad can't be shown."));
                }
            });
            return;
        }
        // Only shown and dismissed are reported here; the real SDK also sends an impression event.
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
