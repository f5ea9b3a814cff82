/*
 * Sets up process-wide state at startup: it stores itself in instance, initialises AppPref and the
 * window dimensions, then registers with ProcessLifecycleOwner so onStateChanged can track whether
 * the app is in the foreground. It also hands out integer ids from generateUniqueId, which keeps
 * lastId between calls.
 */
package com.quaroria.shortcutmaker.application

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.common.module.storage.AppPref
import com.common.module.utils.setBaseWindowDimensions
import com.quaroria.shortcutmaker.activities.BillingAdActivity
import ads.AdStateHolder
import java.util.Date
import java.util.Random

class BaseApplication : Application() , LifecycleEventObserver{

    companion object {
        /**
         * Starts true, so isInForeground reports foreground until the first ON_STOP arrives.
         */
        private var inForeground = true

        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication

        fun isInForeground(): Boolean {
            return inForeground
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MultiDex.install(this)
        AppPref.initialize(this)
        setBaseWindowDimensions(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                inForeground = false
                // The pending flag is set only when the app leaves the foreground while
                // AdStateHolder reports no ad on screen.
                if(!AdStateHolder.isShowing){
                    BillingAdActivity.setPendingFlag(true)
                }
            }
            Lifecycle.Event.ON_START -> inForeground = true
            else -> {}
        }
    }

    /**
     * Starts at 0 in each process, so the first call returns the current epoch second.
     */
    private var lastId = 0

    fun generateUniqueId(): Int {

        // Get timestamp in milliseconds
        return try {
            val timestamp = Date().time

            // Convert to an integer by dividing by 1000 and taking modulus
            // A second id within the same second takes the next number, so ids stay unique
            val seconds = (timestamp / 1000 % Int.MAX_VALUE).toInt()
            lastId = if (seconds > lastId) seconds else lastId + 1
            lastId
        }catch (e:Exception){
            e.printStackTrace()
            // Fallback range is 10 to 9008, since nextInt(8999) returns 0 to 8998.
            Random().nextInt(8999)+10
        }
    }

}
