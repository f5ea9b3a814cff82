/*
 * Shows the launch screen, waits for an interstitial ad or a countdown, checks runtime permissions
 * and then opens the main or demo screen. onCreate and onComplete start the countdown, which also
 * begins the ad load; the ad load callbacks, the timer's finish and the permission dialog all lead
 * into checkPermissionsThenNavigate or openNextScreen. The navigated and permissionRequested flags
 * make those steps run once, however many of these paths fire. canExit tells onStop and
 * onBackPressed whether leaving is a planned handoff or should end the whole process.
 */
package com.quaroria.shortcutmaker.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import ads.AdHelper
import ads.AppUtils
import ads.PermissionHelper
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import databinding.ActivitySplashBinding
import listeners.AdCallback
import app.res.ids.StringIds
import kotlin.system.exitProcess

@SuppressLint("CustomSplashScreen")
class SplashActivity : BillingAdActivity<ActivitySplashBinding>(ViewBindingInflater.INSTANCE), AdCallback {

    /**
     * Countdown length in milliseconds, filled in by updateAdDelay just before the timer is built.
     */
    private var adDelayMillis = 0
    /**
     * Set by the first openNextScreen call, so later timer, ad or dialog callbacks cannot start a
     * second screen.
     */
    private var navigated = false
    /**
     * Stays false until navigation or a trip to app settings; while it is false, onStop and
     * onBackPressed kill the process.
     */
    private var canExit = false
    private var permissionRequested = false
    private var timer: CountDownTimer? = null
    private var interstitialAd: InterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyInsetsToRoot()

        AppPref.getInstance().setValue(
            "Is_ADD_SHORTCUT_IN_GROUP",
            false
        )

        // Billing is set up when ads were removed, or when they were not removed but a purchase is
        // still pending.
        if (!AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            if (AppPref.getInstance().sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)) {
                setupBillingClient()
            }
        } else {
            setupBillingClient()
        }

        AppPref.getInstance().setValue(
            "IS_FROM_PLAY_STORE",
            AppUtils.isInstalledFromPlayStore(this)
        )

        if (!AppUtils.isInternetAvailable(this)) {
            startCountdown()
            return
        }

        // With ads disabled and not removed, no countdown starts here; onComplete, returned
        // through completionCallback, starts it when it is called.
        if (!AdHelper.isAdsEnabled() && !AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            return
        }

        startCountdown()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == permissionRequestCode) {
            val grantedPermissions = permissions.filterIndexed { index, _ ->
                grantResults[index] == PackageManager.PERMISSION_GRANTED
            }

            // Example: two permissions with one denied give one granted entry against two results,
            // so the rationale dialog shows. An empty result list matches sizes but does not
            // navigate.
            if (grantedPermissions.size == grantResults.size) {
                if (grantResults.isNotEmpty()) {
                    openNextScreen()
                }
            } else {
                showPermissionDialog(requestCode, getString(StringIds.secondary_button_5), "")
            }
        }
    }

    private fun startCountdown() {
        BillingAdActivity.setPendingFlag(false)
        setVersionText()
        loadInterstitialAd()
        updateAdDelay()

        // Ticks are ignored and only onFinish matters; a successful or failed ad load cancels the
        // timer before it can fire.
        timer = object : CountDownTimer(adDelayMillis.toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                checkPermissionsThenNavigate()
            }
        }.start()
    }

    private fun cancelCountdown() {
        timer?.cancel()
        timer = null
    }

    private fun checkPermissionsThenNavigate() {
        if (!permissionRequested) {
            if (permissions.isNotEmpty()) {
                if (PermissionHelper.hasPermissions(this, permissions)) {
                    openNextScreen()
                } else {
                    // Set before the request, so a later timer finish cannot raise another
                    // request.
                    permissionRequested = true
                    PermissionHelper.resetPermissionState()
                    requestAppPermissions()
                }
            } else {
                openNextScreen()
            }
        }
    }

    override val completionCallback: AdCallback
        get() = this

    override fun onComplete() {
        startCountdown()
    }

    private fun loadInterstitialAd() {
        if (AdHelper.isAdsEnabled()) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                InterstitialLoadCallback(this)
            )
        }
    }

    private fun openNextScreen() {
        if (!navigated) {
            navigated = true
            // When offline, the isStatusChanged flag picks DemoActivity over MainActivity; when
            // online, the app always goes to MainActivity.
            if (!AppUtils.isInternetAvailable(this)) {
                val isStatusChanged = AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)
                if (isStatusChanged) {
                    startActivity(Intent(this, DemoActivity::class.java))
                    finish()
                } else {
                    val mainIntent = Intent(this, MainActivity::class.java)
                    startActivity(mainIntent)
                }
            } else {
                val mainIntent = Intent(this, MainActivity::class.java)
                startActivity(mainIntent)
            }

            // The ad is shown over the next screen only for store installs, and only if a load has
            // already succeeded.
            if (AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)) {
                interstitialAd?.show(this)
            }
            // Set before finish, so the onStop that follows does not kill the process.
            canExit = true
            finish()
        }
    }

    override fun onStop() {
        if (!canExit) {
            exitApp()
        }
        super.onStop()
    }

    private fun exitApp() {
        moveTaskToBack(true)
        finish()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    class InterstitialLoadCallback(private val activity: SplashActivity) :
        InterstitialAdLoadCallback() {

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            activity.interstitialAd = interstitialAd
            // A loaded ad ends the wait at once instead of letting the timer run out.
            activity.cancelCountdown()
            activity.checkPermissionsThenNavigate()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            activity.interstitialAd = null
            activity.cancelCountdown()
            // After a failed load the timer is already cancelled, so this delayed post is what
            // moves the screen on, three seconds later.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    proceedAfterAd(activity)
                },
                3000L
            )
        }

        companion object {
            // Static entry point for the Java callbacks.SplashNavigationRunnable
            @JvmStatic
            fun proceedAfterAd(activity: SplashActivity) {
                activity.cancelCountdown()
                activity.checkPermissionsThenNavigate()
            }
        }
    }

    override fun onBackPressed() {
        if (!canExit) {
            exitApp()
        }
        super.onBackPressed()
    }

    private fun updateAdDelay() {
        // Example: a store install that is online and has no ad removal waits 15000 ms; removing
        // ads, going offline or a non-store install each cut it to 3000 ms.
        adDelayMillis = if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            3000
        } else {
            15000
        }
        if (!AppUtils.isInternetAvailable(this)) {
            adDelayMillis = 3000
        }
        if (!AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)) {
            adDelayMillis = 3000
        }
    }

    private fun setVersionText() {
        binding.title.setText(getString(StringIds.version_label) + "1.0.2")
    }

    /**
     * The first button retries the grant, and the second continues to the next screen without the
     * permissions.
     */
    private fun showPermissionDialog(requestCode: Int, message: String, detail: String) {
        PermissionHelper.resetPermissionState()
        PermissionHelper.showPermissionRationale(
            this,
            message,
            detail,
            {
                onPermissionClick(requestCode)
            },
            {
                openNextScreen()
            }
        )
    }

    private fun onPermissionClick(requestCode: Int) {
        // Permanently denied permissions can only be granted from the app settings
        if (!PermissionHelper.shouldShowRationale(this, permissions)) {
            AppUtils.openAppSettings(this, requestCode)
            // Marked so that leaving for the settings screen does not trigger the process kill in
            // onStop.
            canExit = true
        } else {
            PermissionHelper.requestPermissions(this, permissions, requestCode)
        }
    }

    companion object {
        // Static entry points for the Java callbacks.SplashIndexedClickListener / SplashClickListener
        // (the permission rationale's two buttons)
        @JvmStatic
        fun onPermissionClick(activity: SplashActivity, requestCode: Int, view: View) = activity.onPermissionClick(requestCode)

        @JvmStatic
        fun onContinueClick(activity: SplashActivity, view: View) = activity.openNextScreen()
    }
}
