/*
 * Drives one start-up end to end: a local ads server is started and its address put in a system
 * property, and the launcher activity is resolved and built. The main looper then runs 100 ms at a
 * time, and each screen this app starts is built in turn until MainActivity is reached. After the
 * home screen's ads data arrives, the window is drawn to a PNG; finally always stops the server
 * and clears the property.
 */
package com.quaroria.shortcutmaker.launcher

import adserver.AdsServer
import ads.AdCache
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.quaroria.shortcutmaker.AppHost
import com.quaroria.shortcutmaker.activities.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric (the Android host here) the way a launcher does, runs the clock
 * until the home screen shows, prints the screens passed and saves target/home.png. Not a test:
 * run it with main (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        val server = AdsServer.start(0, AdsServer.SETTINGS)
        System.setProperty("ads.server.url", "http://127.0.0.1:${server.address.port}/")
        try {
            val app = AppHost.startProcess()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
            // The explicit class lets open load it; NEW_TASK is what a launcher adds.
            launch.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            var screen = open(launch)
            val passed = mutableListOf(screen.javaClass.simpleName)
            var clock = 0
            while (screen !is MainActivity) {
                // 600 steps of 100 ms give 60 s of looper time.
                check(clock++ < 600) { "no home screen after 60 s; passed ${passed.joinToString(" -> ")}" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val next = shadowOf(screen).nextStartedActivity ?: continue
                if (next.component?.packageName != app.packageName) continue // e.g. the permission prompt
                screen = open(next)
                passed += screen.javaClass.simpleName
            }
            // The home screen asks the ads server on a worker thread; wait for its answer before drawing
            for (i in 0 until 100) if (AdCache.getAdDataJson(app) == null) Thread.sleep(50)
            // The poll above stops at the first cached answer or after 100 × 50 ms = 5 s; this
            // sleep and the looper time let what follows the answer run.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val decor = screen.window.decorView
            // At w360dp-h640dp-xhdpi the display is 720 × 1280 px, since xhdpi is 2 px per dp.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            // The path is relative to the working directory, whose target folder must already
            // exist.
            val png = File("target/home.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Passed: ${passed.joinToString(" -> ")}")
            println("Home screen saved to ${png.absolutePath} (${decor.width}x${decor.height})")
            shadowOf(screen).nextStartedActivity?.component?.let {
                println("Then the ads server's answer opened ${it.shortClassName.substringAfterLast('.')}")
            }
        } finally {
            server.stop(0)
            System.clearProperty("ads.server.url")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Exit status is 1 on any failure, else 0.
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
