/*
 * Test helper that brings the app's process to a known state before a test builds activities or
 * services. startProcess forces the startup content provider to be created, sets connectivity,
 * then sends the sticky connectivity broadcast. setOnline can be called again mid-test to switch
 * the network state.
 */
package com.quaroria.shortcutmaker

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.quaroria.shortcutmaker.application.BaseApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The host's part that Robolectric leaves out: what Android does for the app's process. */
object AppHost {

    /**
     * Read from the application context on every access, so it always refers to the application
     * Robolectric created for the current test.
     */
    val app: BaseApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Android creates the manifest's content providers (androidx.startup's initializers) at process
     * start, and keeps a sticky connectivity broadcast that a newly registered receiver gets at once.
     */
    fun startProcess(online: Boolean = true): BaseApplication {
        // Acquiring a client makes Robolectric instantiate the provider registered under this
        // authority, and the client is closed right away. The `!!` fails the test if no provider
        // has that authority.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        // The capabilities are set before the broadcast, so a receiver that queries the network on
        // receipt sees the requested state.
        setOnline(online)
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        return app
    }

    /** A validated network (the app's isInternetAvailable), or none. */
    fun setOnline(online: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A fresh capability set with VALIDATED added means online; left empty it means offline.
        // It replaces whatever set the active network had.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }
}
