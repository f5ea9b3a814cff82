/*
 * Decides, from shared-preference flags and an in-memory switch, whether to show Google Mobile Ads
 * content or a "change status" panel built from cached JSON. The content can be an adaptive
 * banner, a medium rectangle, an interstitial or a native ad. Most entry points check
 * "isStatusChanged" first, then "IS_FROM_PLAY_STORE", then "REMOVE_ADS_KEY" together with
 * adsEnabled; banners check the flags again when their ad arrives. One interstitial and one native
 * ad are held in object-level fields shared by all callers. loadInterstitialAd fills the
 * interstitial slot, showInterstitialAd shows it, and the full-screen callback clears the slot and
 * starts the next load.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.common.module.model.AdDataResponse
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson

object AdHelper {

    /**
     * The single interstitial kept between load and show; a non-null value makes
     * loadInterstitialAd return early.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * The native ad currently on screen; displayNativeAd destroys it before storing the next one,
     * so at most one is held.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Starts false and lives only in memory, so every show and load method hides or returns until
     * setAdsEnabled(true) has been called in this process.
     */
    private var adsEnabled: Boolean = false

    /**
     * Fills a container with a full-width adaptive banner, with the status panel, or hides it. An
     * ad is requested only when the container exists and has no children, so repeated calls on a
     * container that already holds a banner do nothing.
     */
    @JvmStatic
    fun showAdInViewGroup(context: Context, adContainerView: ViewGroup?) {
        // When the status flag is set, the status panel is shown instead and no ad is requested,
        // whatever the other flags say.
        val statusChanged = AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)
        if (statusChanged) {
            val view = LayoutInflater.from(context).inflate(ads.R.layout.layout_change_status, adContainerView, false)
            adContainerView?.addView(view)
            bindChangeStatusView(context, view)
            adContainerView?.visibility = View.VISIBLE
        } else {
        // Ads are shown only when this flag is true; when it is false the container is left with
        // its current visibility.
        val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean(
            "IS_FROM_PLAY_STORE", false
        )
        if (isFromPlayStore) {
            val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            // Hiding the container, rather than leaving it empty, avoids a blank gap where the
            // banner would be.
            if (removeAds || !adsEnabled) {
                adContainerView?.visibility = View.GONE
                return
            }
            // Any existing child is taken to be a banner from an earlier call, so no second
            // request is made.
            if (adContainerView == null || adContainerView.childCount > 0) {
                return
            }
            val adView = AdView(context)
            adView.setAdSize(getAdaptiveBannerSize(context))
            adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
            adContainerView?.removeAllViews()
            adContainerView?.addView(adView)
            adContainerView?.visibility = View.VISIBLE
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            // On failure the banner view is removed, which leaves the container empty, so a later
            // call passes the childCount check and can request again.
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    adContainerView?.removeAllViews()
                }

                override fun onAdLoaded() {
                    val removeAdsEnabled = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
                    // Re-read the remove-ads flag because it may have changed while the request
                    // was in flight.
                    if (removeAdsEnabled || !isAdsEnabled()) {
                        // The loaded banner stays in the container but is hidden.
                        adContainerView?.visibility = View.GONE

                    } else {
                        adContainerView?.visibility = View.VISIBLE
                        super.onAdLoaded()
                    }
                }
            }
        }
    }
    }

    /**
     * Converts the screen width from pixels to dp for the anchored adaptive size; for example,
     * 1080 px at density 2.75 gives 392.7, which is truncated to 392 dp.
     */
    @JvmStatic
    private fun getAdaptiveBannerSize(context: Context): AdSize {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt() // full width in dp

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, screenWidth)
    }

    /**
     * Must be called with true before the show and load methods do anything. Turning it off later
     * also hides banners that finish loading afterwards, because their listeners read isAdsEnabled
     * at load time.
     */
    @JvmStatic
    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }

    /**
     * Banner listeners call this when an ad arrives instead of using a value captured at request
     * time.
     */
    @JvmStatic
    fun isAdsEnabled(): Boolean {
        return adsEnabled
    }

    /**
     * Same flag checks as showAdInViewGroup, but it uses the fixed medium rectangle size. The
     * container is made visible only in onAdLoaded, and then only if the flags still allow ads.
     */
    @JvmStatic
    fun showAdInRelativeLayout(context: Context, adContainerView: RelativeLayout?) {
        val statusChanged = AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)
        if (statusChanged) {
            val view = LayoutInflater.from(context).inflate(ads.R.layout.layout_change_status, adContainerView, false)
            adContainerView?.addView(view)
            bindChangeStatusView(context, view)
            adContainerView?.visibility = View.VISIBLE
        } else {
        val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean(
            "IS_FROM_PLAY_STORE", false
        )
        if (isFromPlayStore) {
            val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (removeAds || !adsEnabled) {
                adContainerView?.visibility = View.GONE
                return
            }
            if (adContainerView == null || adContainerView.childCount > 0) {
                return
            }
            val adView = AdView(context)
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
            adView.adUnitId = "YOUR_MEDIUM_RECTANGLE_AD_UNIT_ID"
            adContainerView?.removeAllViews()
            // Visibility is left as it is here; onAdLoaded decides it once the ad arrives.
            adContainerView?.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    val removeAdsEnabled = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
                    if (removeAdsEnabled || !isAdsEnabled()) {
                        adContainerView?.visibility = View.GONE

                    } else {
                        adContainerView?.visibility = View.VISIBLE
                        super.onAdLoaded()
                    }
                }
            }
        }
        }
    }

    /**
     * Requests one interstitial unless one is already held; unlike the view methods, it does not
     * check the status flag. On success the ad is stored and given a full-screen callback with the
     * same context, which that callback later reuses to preload. On failure the slot stays null,
     * so the next call retries.
     */
    @JvmStatic
    fun loadInterstitialAd(contextMain: Context) {
        val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean(
            "IS_FROM_PLAY_STORE", false
        )
        if (isFromPlayStore) {
            val removeAds =
                AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (removeAds || !adsEnabled) {
                return
            }
            // Only a loaded ad blocks a new request, because the slot is filled only in
            // onAdLoaded.
            if (interstitialAd != null) {
                return
            }
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                contextMain,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(loadedAd: InterstitialAd) {
                        interstitialAd = loadedAd
                        setInterstitialCallback(contextMain)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        interstitialAd = null
                    }
                })
        }
    }

    /**
     * Shows the held interstitial if there is one; with none loaded it does nothing and does not
     * start a load. Clearing and reloading are left to the callback attached at load time.
     */
    @JvmStatic
     fun showInterstitialAd(activity: Activity) {
        val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean(
            "IS_FROM_PLAY_STORE", false
        )
        if (isFromPlayStore) {
            val removeAds =
                AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (removeAds || !adsEnabled) {
                return
            }
            interstitialAd?.show(activity)
        }
    }

    /**
     * Lets callers replace or clear the slot directly. Setting null allows loadInterstitialAd to
     * request again. An ad set here has no full-screen callback until setInterstitialCallback is
     * called.
     */
    @JvmStatic
    fun setInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    /**
     * Attaches the callback to whichever ad is in the slot at call time; with an empty slot
     * nothing is attached. AdStateHolder.isShowing is true from show until dismissal or a failed
     * show.
     */
    @JvmStatic
    fun setInterstitialCallback(contextMain: Context) {
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Reset the flag on failure as well as on dismiss, so isShowing never stays true
                // after a failed show. The failed ad is dropped, so the next load fetches a new one.
                AdStateHolder.isShowing = false
                interstitialAd = null
            }

            // Only resets the flag; the replacement ad was already requested when this ad was
            // shown.
            override fun onAdDismissedFullScreenContent() {
                AdStateHolder.isShowing = false
            }

            // The slot is cleared before loadInterstitialAd is called, so its early return does
            // not block the preload, and a fresh ad can be ready by the time this one is
            // dismissed.
            override fun onAdShowedFullScreenContent() {
                AdStateHolder.isShowing = true
                interstitialAd = null
                loadInterstitialAd(contextMain)
            }
        }
    }

    /**
     * Requests a native ad and passes each one the SDK delivers to displayNativeAd, which checks
     * the remove-ads flags again and fills the container. isQTOn picks layout_native_ad_qt_on or
     * layout_native_ad_qt_off. The status flag takes precedence here as well.
     */
    @JvmStatic
    fun loadNativeAd(activity: Activity, flNativeAdView: ViewGroup, isQTOn: Boolean) {
        val statusChanged = AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)
            if (statusChanged) {
                val view = LayoutInflater.from(activity).inflate(ads.R.layout.layout_change_status, flNativeAdView, false)
                flNativeAdView.addView(view)
                bindChangeStatusView(activity, view)
                flNativeAdView.visibility = View.VISIBLE
            } else {
        val isFromPlayStore = AppPref.getInstance().sharedPreferences.getBoolean(
            "IS_FROM_PLAY_STORE", false
        )
        if (isFromPlayStore) {
            val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (removeAds || !adsEnabled) {
                flNativeAdView.visibility = View.GONE
                return
            }
            val builder = AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID")
            builder.forNativeAd { ad: NativeAd? ->
                displayNativeAd(
                    isQTOn,
                    activity,
                    flNativeAdView,
                    ad!!
                )
            }
            // Video assets in native ads start muted.
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            builder.withNativeAdOptions(adOptions)
            val adLoader = builder.build()


            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }
    }
    }

    /**
     * Displays a native ad obtained elsewhere in the given container. flNativeAdView must not be
     * null, because the !! throws otherwise.
     */
    @JvmStatic
    fun showNativeAd(isQTOn: Boolean, activity: Activity, flNativeAdView: ViewGroup?, ad: NativeAd) {
        displayNativeAd(isQTOn, activity, flNativeAdView!!, ad)
    }

    /**
     * Inflates the layout chosen by isQTOn, swaps the stored native ad, fills the view, and
     * replaces the container's content. The flags are checked here because the ad may arrive after
     * they have changed.
     */
    @JvmStatic
    private fun displayNativeAd(
        isQTOn: Boolean,
        activity: Activity,
        flNativeAdView: ViewGroup,
        ad: NativeAd
    ) {
        val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (removeAds || !adsEnabled) {
            flNativeAdView.visibility = View.GONE
            return
        }
        // Inflated without a parent because the view is added to the container only at the end.
        val adView: NativeAdView = if (isQTOn) {
            activity.layoutInflater.inflate(ads.R.layout.layout_native_ad_qt_on, null) as NativeAdView
        } else {
            activity.layoutInflater.inflate(ads.R.layout.layout_native_ad_qt_off, null) as NativeAdView
        }
        if (nativeAd != null) {
            nativeAd?.destroy()
        }
        nativeAd = ad
        if (nativeAd != null) {
            populateNativeAdView(nativeAd!!, adView)
        }

        // removeAllViews clears a status panel or an earlier ad view, so only one ad view is ever
        // in the container.
        flNativeAdView.visibility = View.VISIBLE
        flNativeAdView.removeAllViews()
        flNativeAdView.addView(adView)
    }


    /**
     * Populates a [NativeAdView] object with data from a given
     * [NativeAd].
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        adView.mediaView = adView.findViewById(R.id.ad_media)


        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        // Each asset view is registered with the NativeAdView so the SDK can attribute clicks to
        // it; both layouts need every one of these ids, or the casts below fail.
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        // The headline is guaranteed to be in every NativeAd.
        (adView.headlineView as TextView).text = nativeAd.headline

        // Body and call-to-action become INVISIBLE when missing, so their space is kept. Icon,
        // price, store, rating and advertiser become GONE and collapse.
        if (nativeAd.body != null) {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        } else {
            adView.bodyView?.visibility = View.INVISIBLE
        }

        // The call-to-action view is cast to AppCompatTextView, so both layouts must declare it
        // with that type.
        if (nativeAd.callToAction != null) {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as AppCompatTextView).text = nativeAd.callToAction
        } else {
            adView.callToActionView?.visibility = View.INVISIBLE
        }

        if (nativeAd.icon != null) {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        } else {
            adView.iconView?.visibility = View.GONE
        }

        if (nativeAd.price != null) {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        } else {
            adView.priceView?.visibility = View.GONE
        }

        if (nativeAd.store != null) {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        } else {
            adView.storeView?.visibility = View.GONE
        }


        // starRating is a Double and is converted to the Float that RatingBar expects; for
        // example, 4.5 becomes 4.5f.
        if (nativeAd.starRating != null) {
            val starRating = nativeAd.starRating!!.toDouble()
            (adView.starRatingView as RatingBar).rating = starRating.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        } else {
            adView.starRatingView?.visibility = View.GONE
        }


        if (nativeAd.advertiser != null) {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        } else {
            adView.advertiserView?.visibility = View.GONE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)


    }

    /**
     * Click handler for the status panel; it opens the Play Store URL from changeStatus when one
     * is present.
     */
    @JvmStatic
    fun onStatusClick(adDataResponse: AdDataResponse, context: Context, view: View) {
        openPlayStore(adDataResponse,context,view)
    }

    /**
     * A null or empty URL is ignored. Any exception from startActivity, such as no app being able
     * to handle the URI, is swallowed, so the click simply does nothing.
     */
    @JvmStatic
    private fun openUrl(context: Context, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(Intent.ACTION_VIEW);
            intent.data = Uri.parse(url)
            try{
                context.startActivity(intent);

            } catch (e: Exception){

            }
        }
    }

    /**
     * Fills the status panel from the JSON that AdCache returns, parsed by Gson into
     * AdDataResponse. The logo is loaded with Glide, and errors from the load call are printed
     * rather than thrown. The title shows the description, and the whole root view opens the store
     * URL when clicked.
     */
    @JvmStatic
    private fun bindChangeStatusView(context: Context, view: View) {
        val viewStatusRoot = view.findViewById<RelativeLayout>(R.id.viewStatusRoot)
        val iconImageLogo = view.findViewById<ImageView>(R.id.iconImageLogo)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvButtonA = view.findViewById<AppCompatTextView>(R.id.tvButtonA)
        val tvButtonB = view.findViewById<AppCompatTextView>(R.id.tvButtonB)


        val adDataJson = AdCache.getAdDataJson(context)
        val adDataResponse = Gson().fromJson(adDataJson, AdDataResponse::class.java)
        val changeStatus = adDataResponse.changeStatus
        try {
            Glide.with(context).load(changeStatus?.appLogo).into(iconImageLogo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tvTitle.setText(changeStatus?.description)

        // Button text holds "first##second"; trailing empty parts are ignored.
        if(changeStatus?.buttonText?.split("##")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.size==2){
            val buttonText = changeStatus?.buttonText
            if (buttonText != null) {
                // For example, "Update##Later" sets A to "Update" and B to "Later". "Update##"
                // drops its trailing empty part, which leaves one part and so falls to the else
                // branch.
                val buttons = buttonText.split("##").dropLastWhile { it.isEmpty() }.toTypedArray()
                tvButtonA.setText(buttons[0])
                tvButtonB.setText(buttons[1])
            }
        }else{
            // Any count other than two puts the raw text on B and leaves A with its layout text;
            // for example, "a##b##c" shows in full on B.
            tvButtonB.setText(changeStatus?.buttonText)
        }

        // The click uses the response parsed at bind time, not a fresh read of the cache.
        viewStatusRoot.setOnClickListener {
            onStatusClick(adDataResponse, context, view)
        }
    }

    /**
     * Nothing happens when changeStatus or its playStoreUrl is null.
     */
    @JvmStatic
    private fun openPlayStore(adDataResponse: AdDataResponse, context: Context, view: View) {
        adDataResponse.changeStatus?.playStoreUrl?.let { openUrl(context, it) }
    }

}
