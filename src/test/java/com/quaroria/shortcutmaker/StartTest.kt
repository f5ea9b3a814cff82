/*
 * Robolectric tests of start-up: each starts the app through AppHost, builds SplashActivity from
 * the launcher intent and runs the main looper's clock in steps to pin down when, and to which
 * screen, the splash moves on. Play Store installs are faked in the package manager, offline start
 * goes through AppHost, and ad loading and consent go through static switches that live for the
 * whole JVM, hence the reset after every test.
 */
package com.quaroria.shortcutmaker

import android.content.Intent
import android.os.Looper
import ads.AdHelper
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdRequest
import com.google.android.ump.ConsentInformation
import com.quaroria.shortcutmaker.activities.DemoActivity
import com.quaroria.shortcutmaker.activities.MainActivity
import com.quaroria.shortcutmaker.activities.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun newProcess() {
        AdRequest.testFailLoads = false
        AdHelper.setAdsEnabled(false)
        ConsentInformation.setTestConsent(ConsentInformation.ConsentStatus.NOT_REQUIRED, true)
    }

    /**
     * fromPlayStore records the Play Store as installer before the process starts; setup runs the
     * splash's create, start and resume.
     */
    private fun launch(fromPlayStore: Boolean = false, online: Boolean = true): SplashActivity {
        val app = AppHost.app
        if (fromPlayStore) {
            shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        }
        AppHost.startProcess(online)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * nextStartedActivity removes what it returns, so each started screen is seen once and null
     * means none was started since the last call.
     */
    private fun nextScreen(splash: SplashActivity) = shadowOf(splash).nextStartedActivity?.component?.className

    @Test
    fun launcherOpensHomeAfterTheCountdown() {
        val splash = launch()
        // The value is false although the default given is true, so the launch stored it.
        assertEquals(false, AppPref.getInstance().getValue("Is_ADD_SHORTCUT_IN_GROUP", true))
        // Nothing has started after 2 s and home has after 4 s, so the countdown ends in between.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(nextScreen(splash))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    @Test
    fun playStoreInstallOpensHomeOnceTheInterstitialLoadsOrThreeSecondsAfterItFails() {
        val splash = launch(fromPlayStore = true)
        // idle runs only tasks already due and moves no clock, so a loading interstitial sends the
        // splash home at once.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, AppPref.getInstance().getValue("IS_FROM_PLAY_STORE", false))
        assertEquals(MainActivity::class.java.name, nextScreen(splash))

        AdRequest.testFailLoads = true
        // This runs in the same process, with no launcher intent and every load failing: nothing
        // has started by 2 s, and home has by 4 s.
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(nextScreen(second))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, nextScreen(second))
    }

    @Test
    fun playStoreInstallWithoutAdConsentWaitsFifteenSeconds() {
        ConsentInformation.setTestConsent(ConsentInformation.ConsentStatus.REQUIRED, false)
        val splash = launch(fromPlayStore = true)
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS)
        assertNull(nextScreen(splash))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
    }

    @Test
    fun offlineWithStatusChangedOpensDemo() {
        // commit writes at once, so the flag is stored before the process starts; mode 0 is
        // private.
        AppHost.app.getSharedPreferences("AppPref", 0).edit().putBoolean("isStatusChanged", true).commit()
        val splash = launch(online = false)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(DemoActivity::class.java.name, nextScreen(splash))
    }
}
