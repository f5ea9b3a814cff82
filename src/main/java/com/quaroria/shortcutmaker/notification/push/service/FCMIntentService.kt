package com.quaroria.shortcutmaker.notification.push.service

import android.content.Intent
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaroria.shortcutmaker.activities.SplashActivity
import com.quaroria.shortcutmaker.application.BaseApplication
import ads.AppUtils
import java.util.Date
import java.util.Random

class FCMIntentService : FirebaseMessagingService() {


    override fun onNewToken(s: String) {
        super.onNewToken(s)
    }

    private var NOTIFICATION_ID: Int = 0

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        channelId = this.packageName + "PUSH"
        // Seconds since the epoch, kept within Int range, for example 5000 ms gives id 5.
        NOTIFICATION_ID = try {
            ((Date().time / 1000L) % Int.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback id falls in 10..9008.
            Random().nextInt(8999) + 10
        }
        sendOtherNotification(remoteMessage)
    }

    private var channelId: String? = null
    private fun sendOtherNotification(remoteMessage: RemoteMessage) {
        // Messages without a notification payload are ignored.
        if (remoteMessage.notification == null) return
        val title = remoteMessage.notification?.title
        val message = remoteMessage.notification?.body
        var pendingIntent: Intent? = null
        // Starts true so a failing foreground check still targets SplashActivity.
        var isInForeGround = true
        try {
            isInForeGround = BaseApplication.isInForeground()
        } catch (error: ExceptionInInitializerError) {
            error.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (noClassDef: NoClassDefFoundError) {
            noClassDef.printStackTrace()
        }
        if (isInForeGround) {
            pendingIntent = Intent(this.applicationContext, SplashActivity::class.java)
        }
        // When not in the foreground, an empty Intent is passed instead.
        pendingIntent = pendingIntent ?: Intent()
        val adsPrefs = AppPref.getInstance().sharedPreferences
        val isOffer = adsPrefs.getBoolean("REMOVE_ADS_KEY", false)
        // Nothing is shown once REMOVE_ADS_KEY is true, or if the title or body is null.
        if (!isOffer) {
            if (channelId != null && title != null && message != null) {
                AppUtils.showNotification(
                    this,
                    channelId!!, NOTIFICATION_ID, title, message, pendingIntent
                )
            }
        }


    }
}
