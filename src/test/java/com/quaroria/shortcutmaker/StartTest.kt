package com.quaroria.shortcutmaker

import android.content.Intent
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import org.junit.After
import com.common.module.storage.AppPref
import com.quaroria.shortcutmaker.activities.DemoActivity
import com.quaroria.shortcutmaker.activities.MainActivity
import com.quaroria.shortcutmaker.activities.SplashActivity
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

    private fun launch(): SplashActivity {
        val app = AppHost.app
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    @After
    fun loadAdsAgain() {
        AdRequest.testFailLoads = false
    }

    @Test
    fun launcherOpensHomeOnceTheInterstitialLoads() {
        AppHost.startProcess()
        val splash = launch()
        assertEquals(false, AppPref.getInstance().getValue("Is_ADD_SHORTCUT_IN_GROUP", true))
        shadowOf(Looper.getMainLooper()).idle()
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    @Test
    fun failedInterstitialWaitsThreeSeconds() {
        AppHost.startProcess()
        AdRequest.testFailLoads = true
        val splash = launch()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun offlineWithStatusChangedOpensDemo() {
        AppHost.startProcess(online = false)
        AppPref.getInstance().setValue("isStatusChanged", true)
        val splash = launch()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(DemoActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
