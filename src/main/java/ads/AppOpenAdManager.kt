/*
 * Keeps at most one app open ad loaded and shows it over whichever activity last started or
 * resumed. Constructing the instance registers it for lifecycle callbacks, and those callbacks
 * only record or clear the current activity. Callers drive it through loadAd and
 * showAdIfAvailable, which are gated by the same three flags. When a shown ad is dismissed or
 * fails to show, its callback drops the ad and requests a new one. The loaded ad and the showing
 * flag live in the companion object, so every instance shares them.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.quaroria.shortcutmaker.application.BaseApplication
import java.util.Date

class AppOpenAdManager(private val myApplication: BaseApplication) : Application.ActivityLifecycleCallbacks {
    /**
     * Stamped when a load succeeds. It is compared with the current time so that an ad older than
     * expirationHours counts as unavailable.
     */
    private var loadTime: Long = 0
    private var expirationHours: Long = 4
    private var currentActivity: Activity? = null

    companion object {
        private var instance: AppOpenAdManager? = null
        private var appOpenAd : AppOpenAd? = null
        private var isShowingAd = false

        /**
         * Creates the manager on the first call, which also registers it for lifecycle callbacks
         * through init. Later calls return the same object and ignore their argument.
         */
        fun getInstance(baseApplication: BaseApplication): AppOpenAdManager? {
            if (instance == null) {
                instance = AppOpenAdManager(baseApplication)
            }
            return instance
        }
    }
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
    }

    private fun isAdAvailable() : Boolean{
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(expirationHours)
    }

    private fun wasLoadTimeLessThanNHoursAgo(availableHours: Long): Boolean {
        val dateDifference: Long = (Date().time - loadTime)
        // Hours are converted to milliseconds. With the default of 4, an ad stays usable for
        // 14,400,000 ms after it loaded.
        return dateDifference < (3600000 * availableHours)
    }

    fun loadAd(adsEnable: Boolean, purchaseIsDone: Boolean, noAds: Boolean){
        // A request goes ahead only when all three flags are true. Any false flag returns without
        // loading.
        if (!adsEnable || !purchaseIsDone || !noAds){
            return
        }
        // While a fresh ad is held, no new request is made, so repeated calls keep at most one ad.
        if (isAdAvailable()) {
            return
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            myApplication,
            "ca-app-pub-0000000000000000/0000000000",request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    // Only the success path is handled, so a failed load leaves the previous ad
                    // and loadTime as they were.
                    appOpenAd = ad
                    loadTime = (Date()).time
                }
            }
        )
    }

    fun showAdIfAvailable(adsEnable: Boolean, purchaseIsDone: Boolean, noAds: Boolean) {
        if (!adsEnable || !purchaseIsDone || !noAds){
            return
        }
        // While an ad is on screen, a second show is refused and a load is attempted instead. That
        // load returns early if the held ad is still fresh.
        if (isShowingAd) {
            loadAd(adsEnable, purchaseIsDone, noAds)
            return
        }
        if (!isAdAvailable()) {
            loadAd(adsEnable, purchaseIsDone, noAds)
            return
        }

        val fullScreenContentCallback: FullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Clearing the ad first makes isAdAvailable false, so the loadAd below
                    // actually requests a replacement.
                    appOpenAd = null
                    isShowingAd = false
                    loadAd(adsEnable, purchaseIsDone, noAds)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // As after a dismissal: the failed ad is dropped and a fresh one is requested.
                    appOpenAd = null
                    loadAd(adsEnable, purchaseIsDone, noAds)
                }

                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true
                }
            }
        // With no tracked activity, the ad stays loaded and nothing is shown.
        currentActivity?.let { appOpenAd?.show(it) }
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
    }


    @Suppress("EmptyMethod")
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    @Suppress("EmptyMethod")
    override fun onActivityPaused(activity: Activity) {

    }

    /**
     * Both start and resume record the activity, so the ad appears over the screen most recently
     * brought forward.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    @Suppress("EmptyMethod")
    override fun onActivityStopped(activity: Activity) {

    }

    @Suppress("EmptyMethod")
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {


    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the tracked activity itself is destroyed; a screen that finishes after
        // the next one resumed leaves that one tracked.
        if (currentActivity == activity) currentActivity = null
    }


}
