/*
 * Robolectric tests of the ads, consent and billing gates across whole app starts. Each test
 * starts a process through AppHost, walks from splash to home with launchHome, then checks
 * preferences, AdHelper state and the ad views on screen. The ads, billing, consent and messaging
 * classes carry test hooks (testFailShows, addTestPurchase, setTestConsent, deleteTokenCalls).
 * newProcess resets these and the app's static objects before and after every test and between
 * restarts inside one test. Screens are followed by taking the next started intent and building
 * that activity, so tests must consume intents in the order the app starts them.
 */
package com.quaroria.shortcutmaker

import ads.AdHelper
import ads.AdStateHolder
import ads.AppOpenAdManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenAdStandIn
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.firebase.messaging.FirebaseMessaging
import com.quaroria.shortcutmaker.activities.BillingAdActivity
import com.quaroria.shortcutmaker.activities.CommunicationShortcutActivity
import com.quaroria.shortcutmaker.activities.DemoActivity
import com.quaroria.shortcutmaker.activities.MainActivity
import com.quaroria.shortcutmaker.activities.SplashActivity
import com.quaroria.shortcutmaker.activities.WebsiteShortcutActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdsBillingTest {

    /**
     * Read through AppHost on every access rather than stored, so it follows whichever process
     * AppHost last started.
     */
    private val app get() = AppHost.app
    /**
     * Shadow of the main looper, used to run the tasks the app posts.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** What a new process starts with: the app's process-wide objects and the stand-ins' test hooks. */
    @Before
    @After
    fun newProcess() {
        AdHelper.setAdsEnabled(false)
        AdHelper.setInterstitialAd(null)
        AdStateHolder.isShowing = false
        FullScreenAdStandIn.testFailShows = false
        BillingAdActivity.setPendingFlag(false)
        BillingClient.clearTestPurchases()
        ConsentInformation.setTestConsent(ConsentStatus.NOT_REQUIRED, true)
        // The fields are private statics of AppOpenAdManager. set(null, …) works only because they
        // are static, and clearing them makes the next start build its app-open state afresh.
        for (name in listOf("instance", "appOpenAd")) appOpenField(name).set(null, null)
        appOpenField("isShowingAd").set(null, false)
    }

    /**
     * setAccessible lets the test reach private fields.
     */
    private fun appOpenField(name: String) =
        AppOpenAdManager::class.java.getDeclaredField(name).apply { isAccessible = true }

    /** The host's part: the installer Android records, then the process start. */
    private fun startProcess(fromPlayStore: Boolean) {
        // Without this, no install source is recorded, which noAdsOutsideAPlayStoreInstall relies
        // on.
        if (fromPlayStore) {
            shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        }
        AppHost.startProcess()
    }

    /** The launcher tile: splash, its billing and consent steps, then home. */
    private fun launchHome(): ActivityController<MainActivity> {
        // Drops intents left from earlier starts, so nextScreen sees only what this launch starts.
        shadowOf(app).clearNextStartedActivities()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Runs the tasks the splash posted while being set up.
        looper.idle()
        // A splash still open is waiting on delayed work. Advancing the clock 15 seconds lets its
        // timers fire.
        if (!splash.get().isFinishing) ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        val home = openNext(MainActivity::class.java)
        // Destroying the splash ends its billing connection, as billingConnectionEndsWithItsScreen
        // checks.
        splash.pause().stop().destroy()
        return home
    }

    /** The screen the app started last, checked to be of type, then created. */
    private fun <T : android.app.Activity> openNext(type: Class<T>): ActivityController<T> {
        val next = nextScreen()
        // Compares class names, so a wrong screen fails with both names in the message.
        assertEquals(type.name, next.component!!.className)
        return open(type, next)
    }

    /**
     * setup runs create, start and resume, and idling then runs what those posted.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { looper.idle() }

    /** The next screen the app started (permission requests left out), waiting for background callbacks. */
    private fun nextScreen(): Intent {
        // Up to 100 rounds of 50 ms, about five seconds, because some callbacks arrive from other
        // threads, such as the ads server fetch.
        repeat(100) {
            looper.idle()
            // Drains started intents and returns the first with a component. Implicit ones before
            // it are consumed and lost, so with a queue of [permission request, MainActivity] it
            // returns MainActivity.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }?.let { return it }
            Thread.sleep(50)
        }
        // Fails the test when nothing explicit was started within the wait.
        throw AssertionError("no screen started")
    }

    /**
     * A key never written reads as false.
     */
    private fun pref(key: String) = AppPref.getInstance().getValue(key, false)

    private fun MainActivity.adContainer() = binding.includeAd.adContainer

    private fun MainActivity.menuVisible(id: Int) = binding.nvDrawer.menu.findItem(id).isVisible

    /** Runs the main looper task by task, telling whether check held after any of them. */
    private fun seenWhileIdling(check: () -> Boolean): Boolean {
        var seen = false
        while (!looper.isIdle) {
            looper.runOneTask()
            seen = seen || check()
        }
        return seen
    }

    @Test
    fun adsShowWhereTheGatesAllow() {
        // Installed from the Play Store, so the install gate allows ads.
        startProcess(fromPlayStore = true)
        val home = launchHome()
        val main = home.get()
        assertTrue(pref("IS_FROM_PLAY_STORE"))
        // little room left on the default screen: the adaptive banner
        assertEquals("YOUR_BANNER_AD_UNIT_ID", (main.adContainer().getChildAt(0) as AdView).adUnitId)
        assertEquals(View.VISIBLE, main.adContainer().visibility)

        // back from the background: the first return loads the app-open ad, the next one shows it
        fun toBackgroundAndBack() {
            home.pause().stop()
            // what ProcessLifecycleOwner reports once no activity is started; its counters are
            // process-wide and outlive a Robolectric test's app, so the host reports it here
            app.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
            home.restart().start().resume()
        }
        // The first return only loads the app-open ad, and idling lets that load finish.
        toBackgroundAndBack()
        looper.idle()
        toBackgroundAndBack()
        // The second return shows it. The flag may be cleared again before idling ends, hence
        // seenWhileIdling.
        assertTrue(seenWhileIdling { appOpenField("isShowingAd").get(null) as Boolean })

        main.findViewById<View>(R.id.llWebsite).performClick()
        val website = openNext(WebsiteShortcutActivity::class.java).get()
        // Leaving the website screen is what triggers the interstitial here.
        website.onBackPressed()
        assertTrue(seenWhileIdling { AdStateHolder.isShowing })
        // The interstitial was both shown and closed again by the end of idling.
        assertFalse(AdStateHolder.isShowing)

        main.findViewById<View>(R.id.llCommunication).performClick()
        val communication = openNext(CommunicationShortcutActivity::class.java).get()
        // The communication screen hosts a native ad rather than a banner.
        assertTrue(communication.binding.flNativeAd.getChildAt(0) is NativeAdView)

        // a tall screen leaves room for the medium rectangle
        RuntimeEnvironment.setQualifiers("h1000dp")
        // A new MainActivity is built so its layout sees the new height qualifier.
        val tall = open(MainActivity::class.java, Intent(app, MainActivity::class.java)).get()
        assertEquals("YOUR_MEDIUM_RECTANGLE_AD_UNIT_ID", (tall.adContainer().getChildAt(0) as AdView).adUnitId)
    }

    @Test
    fun interstitialThatFailedToShowIsReplacedByANewOne() {
        startProcess(fromPlayStore = true)
        val main = launchHome().get()
        fun websiteAndBack(): Boolean {
            main.findViewById<View>(R.id.llWebsite).performClick()
            openNext(WebsiteShortcutActivity::class.java).get().onBackPressed()
            return seenWhileIdling { AdStateHolder.isShowing }
        }
        FullScreenAdStandIn.testFailShows = true
        // The failed show leaves isShowing false throughout.
        assertFalse(websiteAndBack())
        FullScreenAdStandIn.testFailShows = false
        // A second visit shows an ad, so a new interstitial was loaded after the failure.
        assertTrue(websiteAndBack())
    }

    @Test
    fun noAdsOutsideAPlayStoreInstall() {
        startProcess(fromPlayStore = false)
        val main = launchHome().get()
        assertFalse(AdHelper.isAdsEnabled())
        // The container stays empty and hidden, and the remove-ads menu item is hidden too.
        assertEquals(0, main.adContainer().childCount)
        assertEquals(View.GONE, main.adContainer().visibility)
        assertFalse(main.menuVisible(R.id.navRemoveAds))
        main.findViewById<View>(R.id.llCommunication).performClick()
        val communication = openNext(CommunicationShortcutActivity::class.java).get()
        // No native ad is placed either.
        assertEquals(0, communication.binding.flNativeAd.childCount)
    }

    @Test
    fun statusLayoutReplacesAdsOnceTheServerChangedStatus() {
        // Local server on port 0, so the system picks a free port, serving the SETTINGS data.
        val server = adserver.AdsServer.start(0, adserver.AdsServer.SETTINGS)
        // Points RetrofitProvider at that server. The trailing "/" is required by Retrofit.
        System.setProperty("ads.server.url", "http://127.0.0.1:${server.address.port}/")
        try {
            startProcess(fromPlayStore = true)
            launchHome()
            // With these server settings, the app opens DemoActivity after the splash and before
            // home.
            val demo = openNext(DemoActivity::class.java).get()
            demo.binding.btnNext.performClick()
            val home = openNext(MainActivity::class.java).get()
            // Exactly one child: the status layout, not an AdView.
            assertEquals(1, home.adContainer().childCount)
            val status = home.adContainer().getChildAt(0)
            assertEquals(R.id.viewStatusRoot, status.id)
            assertEquals("Our new app is here: try it.", status.findViewById<TextView>(R.id.tvTitle).text.toString())
        } finally {
            // Stops the server and clears the property even on failure, so later tests reach the
            // default address.
            server.stop(0)
            System.clearProperty("ads.server.url")
        }
    }

    @Test
    fun purchasedAdFreeRemovesAdsAndTheRemoveAdsItems() {
        // An already acknowledged ad_free purchase exists before the start, as if bought earlier.
        BillingClient.addTestPurchase(Purchase(listOf("ad_free"), Purchase.PurchaseState.PURCHASED, true, "token"))
        // Baseline count, because newProcess does not reset this counter.
        val tokenDeletes = FirebaseMessaging.deleteTokenCalls
        startProcess(fromPlayStore = true)
        val main = launchHome().get()
        assertTrue(pref("REMOVE_ADS_KEY"))
        assertFalse(AdHelper.isAdsEnabled())
        // The start deletes the messaging token exactly once.
        assertEquals(tokenDeletes + 1, FirebaseMessaging.deleteTokenCalls)
        assertEquals(0, main.adContainer().childCount)
        assertEquals(View.GONE, main.adContainer().visibility)
        assertEquals(View.GONE, main.binding.includeToolbar.ivAdFree.visibility)
        assertFalse(main.menuVisible(R.id.navRemoveAds))
        assertFalse(main.menuVisible(R.id.navAdConsent))
    }

    @Test
    fun billingConnectionEndsWithItsScreen() {
        startProcess(fromPlayStore = true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        looper.idle()
        // Reads the activity's private billing client by reflection.
        val client = BillingAdActivity::class.java.getDeclaredField("billingClient")
            .apply { isAccessible = true }.get(splash.get()) as BillingClient
        assertTrue(client.isReady)
        splash.pause().stop().destroy()
        // The client is no longer ready once its screen is destroyed.
        assertFalse(client.isReady)
    }

    /** Home drawer's Remove ads, then OK in the ad-free dialog: the store's purchase flow. */
    private fun MainActivity.buyAdFreeFromDrawer() {
        // Fires the drawer item as if tapped, which opens the ad-free dialog.
        binding.nvDrawer.menu.performIdentifierAction(R.id.navRemoveAds, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the purchase flow's callbacks run.
        looper.idle()
    }

    @Test
    fun purchaseFlowEndingWithoutPurchaseLeavesTheAppUnpaid() {
        startProcess(fromPlayStore = true)
        val main = launchHome().get()
        main.buyAdFreeFromDrawer()
        assertFalse(pref("REMOVE_ADS_KEY"))
        assertFalse(pref("IS_PURCHASE_PENDING"))
        assertTrue(AdHelper.isAdsEnabled())
        assertTrue(main.menuVisible(R.id.navRemoveAds))
        assertTrue(main.adContainer().getChildAt(0) is AdView)
    }

    @Test
    fun purchaseFlowBuyingOrAlreadyOwningAdFreeRemovesAdsInTheSameSession() {
        for (acknowledged in listOf(false, true)) { // bought now, or owned already (ITEM_ALREADY_OWNED)
            // Each round starts from a reset process, and the line below also clears stored
            // preferences.
            newProcess()
            AppPref.getInstance().sharedPreferences.edit().clear().commit() // a new install
            startProcess(fromPlayStore = true)
            val main = launchHome().get()
            val paid = Purchase(listOf("ad_free"), Purchase.PurchaseState.PURCHASED, acknowledged, "token")
            // Added only after home is up, so the start finds no purchase and only the flow
            // returns it.
            BillingClient.addTestPurchase(paid)
            main.buyAdFreeFromDrawer()
            // In the unacknowledged round the app must acknowledge the purchase itself. In the
            // other round it was already true.
            assertTrue(paid.isAcknowledged)
            assertTrue(pref("REMOVE_ADS_KEY"))
            assertFalse(AdHelper.isAdsEnabled())
            assertEquals(View.GONE, main.adContainer().visibility)
            assertEquals(View.GONE, main.binding.includeToolbar.ivAdFree.visibility)
            assertFalse(main.menuVisible(R.id.navRemoveAds))
        }
    }

    @Test
    fun pendingPurchaseShowsInfoDialogUntilItsAcknowledgedPurchaseRemovesAds() {
        startProcess(fromPlayStore = true)
        val main = launchHome().get()
        // the store answers the purchase flow with a pending payment
        val pending = Purchase(listOf("ad_free"), Purchase.PurchaseState.PENDING, false, "token")
        BillingClient.addTestPurchase(pending)
        main.buyAdFreeFromDrawer()
        // The pending state is stored without granting ad-free.
        assertTrue(pref("IS_PURCHASE_PENDING"))
        assertFalse(pref("REMOVE_ADS_KEY"))

        // A restart that finds the same pending purchase again.
        newProcess()
        BillingClient.addTestPurchase(pending)
        launchHome()
        val info = ShadowDialog.getLatestDialog()
        assertTrue(info.isShowing)
        // The info dialog cannot be dismissed by the user.
        assertFalse(shadowOf(info).isCancelable)
        assertTrue(pref("IS_PURCHASE_PENDING"))

        // paid meanwhile: the next start acknowledges it and removes ads
        newProcess()
        // Same token, now paid but not yet acknowledged.
        val paid = Purchase(listOf("ad_free"), Purchase.PurchaseState.PURCHASED, false, "token")
        BillingClient.addTestPurchase(paid)
        val last = launchHome().get()
        // The start acknowledges it, grants ad-free and clears the pending flag.
        assertTrue(paid.isAcknowledged)
        assertTrue(pref("REMOVE_ADS_KEY"))
        assertFalse(pref("IS_PURCHASE_PENDING"))
        assertFalse(last.menuVisible(R.id.navRemoveAds))
    }

    @Test
    fun consentStatusDecidesEeaUserAndTheAdsGate() {
        // Consent required: the user counts as EEA and ads stay off until consent is given.
        ConsentInformation.setTestConsent(ConsentStatus.REQUIRED, false)
        startProcess(fromPlayStore = true)
        val eea = launchHome().get()
        assertTrue(pref("EEA_USER"))
        assertFalse(AdHelper.isAdsEnabled())
        assertEquals(0, eea.adContainer().childCount)
        assertTrue(eea.menuVisible(R.id.navAdConsent))

        // newProcess resets consent to NOT_REQUIRED while stored preferences stay, so EEA_USER
        // turning false shows that each start rewrites it.
        newProcess()
        val outside = launchHome().get()
        assertFalse(pref("EEA_USER"))
        assertTrue(AdHelper.isAdsEnabled())
        assertTrue(outside.adContainer().getChildAt(0) is AdView)
        assertFalse(outside.menuVisible(R.id.navAdConsent))
    }
}
