/*
 * Drives the home screen against a local ads HTTP server and checks what the app caches and which
 * screen it opens next. serve starts the server and points the app at it through the
 * ads.server.url system property, and stopServer undoes both after each test so no test sees
 * another's server. openHome builds MainActivity, and awaitAnswer blocks until the ad JSON appears
 * in AdCache and the main looper has run its queued work. The tests cover the redirect to
 * DemoActivity, failed or keyless answers, an answer without changeStatus, and the demo screen's
 * buttons and return home.
 */
package com.quaroria.shortcutmaker

import adserver.AdsServer
import ads.AdCache
import android.Manifest
import android.content.Intent
import android.os.Looper
import com.common.module.storage.AppPref
import com.quaroria.shortcutmaker.activities.DemoActivity
import com.quaroria.shortcutmaker.activities.MainActivity
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** The ads server's answer, the redirect to DemoActivity and the demo screen. */
@RunWith(RobolectricTestRunner::class)
class ServerAdsTest {

    /**
     * The running server, or null between tests; one test also clears it by hand so the set
     * address has no listener.
     */
    private var server: HttpServer? = null

    private fun serve(settings: Path = AdsServer.SETTINGS) {
        // Stops any earlier server first, so calling serve again within a test replaces the answer
        // instead of leaving two servers running.
        server?.stop(0)
        // Port 0 is passed, so the URL below is built from the port the server reports in address
        // after binding.
        server = AdsServer.start(0, settings)
        System.setProperty("ads.server.url", "http://127.0.0.1:${server!!.address.port}/")
    }

    @After
    fun stopServer() {
        server?.stop(0)
        server = null
        // System properties outlive a single test, so a stale URL would otherwise point later
        // tests at a dead port.
        System.clearProperty("ads.server.url")
    }

    /** Retrofit answers on its own thread here (not Dalvik): wait for the cache, then for the main looper. */
    private fun awaitAnswer(main: MainActivity) {
        // Polls every 20 ms for up to 10 s; if nothing arrives the loop just ends, and the test's
        // own assertions fail instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (AdCache.getAdDataJson(main) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // A short pause after the cache fills, before idling, gives the answering thread time to
        // post its main-looper work.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setup() runs create, start and resume. The default intent is a plain launch, and the demo
     * test passes in the intent DemoActivity built.
     */
    private fun openHome(intent: Intent = Intent(AppHost.app, MainActivity::class.java)): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        awaitAnswer(main)
        return main
    }

    @Test
    fun serverAnswerIsCachedAndHomeRedirectsToDemo() {
        AppHost.startProcess()
        serve()
        val main = openHome()
        // The cached JSON is the default settings file's answer, so it carries the demo's text.
        assertTrue(AdCache.getAdDataJson(main)!!.contains("Our new app is here"))
        assertTrue(AppPref.getInstance().getValue("isStatusChanged", false))
        // nextStartedActivity removes the recorded intent, so each start can be read only once.
        assertEquals(DemoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun errorOrNoAnswerReportsFalseAndAnswerWithoutStatusClearsIt() {
        // Offline while MainActivity is built and online only afterwards, so the results below
        // come from the explicit loadServerAds calls.
        AppHost.startProcess(online = false)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(AppHost.app, MainActivity::class.java)).setup().get()
        AppHost.setOnline(true)
        // Capacity 1: each answer() takes the single report before the next call, so put does not
        // block while the app reports once per call.
        val reported = ArrayBlockingQueue<Boolean>(1)
        val recorder = object : OnAdLoaded { override fun adLoad(isAdLoaded: Boolean) { reported.put(isAdLoaded) } }
        // poll gives null after 10 s, so a missing report fails the assertEquals with null instead
        // of hanging the test.
        fun answer(): Boolean? { main.loadServerAds(recorder); return reported.poll(10, TimeUnit.SECONDS) }
        // No server listening at the set address
        serve(); server!!.stop(0); server = null
        // Starting and then stopping the server leaves the property on a port nothing listens on,
        // so the request fails.
        assertEquals(false, answer())
        // The server knows no settings for the app's key
        serve(Files.createTempFile("ads", ".json").also { Files.writeString(it, """{"OTHER_KEY":{"isError":false}}""") })
        assertEquals(false, answer())
        // A false report leaves AdCache empty.
        assertNull(AdCache.getAdDataJson(main))
        // A later answer without changeStatus clears the flag an earlier one set
        AppPref.getInstance().setValue("isStatusChanged", true)
        serve(Files.createTempFile("ads", ".json").also {
            Files.writeString(it, """{"YOUR_APP_KEY":{"isError":false,"data":[{"adsOfThisCategory":[]}]}}""")
        })
        assertEquals(true, answer())
        // The default here is true, so only an explicit false stored by the app passes.
        assertEquals(false, AppPref.getInstance().getValue("isStatusChanged", true))
        assertNotNull(AdCache.getAdDataJson(main))
    }

    @Test
    fun demoShowsStatusOpensStoreAndContinuesHome() {
        AppHost.startProcess()
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // no permission screen in between
        serve()
        // The intent MainActivity started is reused to build DemoActivity, so the demo reads
        // exactly the extras the redirect passed.
        val demoIntent = shadowOf(openHome()).nextStartedActivity
        val demo = Robolectric.buildActivity(DemoActivity::class.java, demoIntent).setup().get()
        assertEquals("Our new app is here: try it.", demo.binding.tvDescription.text.toString())
        assertEquals("New app", demo.binding.tvActionTitle.text.toString())
        assertEquals("Get it", demo.binding.btnAction.text.toString())
        // Glide tags the target view when a load starts, so a non-null tag shows the logo load was
        // issued; the image itself is not checked.
        assertNotNull(demo.binding.ivAppLogo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))

        demo.binding.btnAction.performClick()
        val store = shadowOf(demo).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newapp", store.dataString)

        demo.binding.btnNext.performClick()
        val home = shadowOf(demo).nextStartedActivity
        // The extra marks the return trip; the last block checks that home opened with it does not
        // redirect again.
        assertTrue(home.getBooleanExtra("comeFromDemo", false))
        assertTrue(demo.isFinishing)
        // The server still sends changeStatus, but home now stays
        AdCache.clear(demo)
        val main = openHome(home)
        // The flag is set again by this answer, so home staying put comes from the comeFromDemo
        // extra and not from a missing changeStatus.
        assertTrue(AppPref.getInstance().getValue("isStatusChanged", false))
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(false, main.isFinishing)
    }
}
