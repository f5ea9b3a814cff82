// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK): an empty FrameLayout.
// loadAd answers on the main looper through the AdListener set at that time: onAdLoaded (the
// banner shows nothing), or onAdFailedToLoad while AdRequest.testFailLoads is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This does not check that the ad size and ad unit id are set, which the real AdView requires
     * before loading (it throws IllegalStateException).
     */
    public void loadAd(AdRequest adRequest) {
        final boolean fail = AdRequest.testFailLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (fail) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                adListener.onAdLoaded();
            }
        });
    }
}
