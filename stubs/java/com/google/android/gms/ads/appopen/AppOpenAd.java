// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads SDK); loading and
// showing behave as FullScreenAdStandIn says.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAdStandIn {
    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            AppOpenAdLoadCallback callback) {
        // All but the callback go unused; the real load requests an ad.
        answerLoad(callback::onAdLoaded, callback::onAdFailedToLoad, new AppOpenAd());
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
