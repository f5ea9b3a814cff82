/*
 * Receives push messages and turns each notification title and body into a local notification,
 * unless the stored REMOVE_ADS_KEY flag is true. onMessageReceived first sets the channel id and
 * notification id fields, then calls sendOtherNotification, which reads both, so that order
 * matters. The tap intent opens SplashActivity when the app reports it is in the foreground;
 * otherwise it is an empty Intent.
 */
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


    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    private var notificationId: Int = 0

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        channelId = this.packageName + "PUSH"
        // Seconds since the epoch, taken modulo Int.MAX_VALUE, fit in an Int, so two messages in
        // the same second share an id; the random fallback gives 10 to 9008.
        notificationId = try {
            ((Date().time / 1000L) % Int.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            Random().nextInt(8999) + 10
        }
        sendOtherNotification(remoteMessage)
    }

    private var channelId: String? = null
    private fun sendOtherNotification(remoteMessage: RemoteMessage) {
        // Messages without a notification payload, such as data-only ones, produce nothing.
        if (remoteMessage.notification == null) return
        val title = remoteMessage.notification?.title
        val message = remoteMessage.notification?.body
        var notificationIntent: Intent? = null
        // This defaults to true, so if the foreground check throws, the intent still targets
        // SplashActivity.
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
            notificationIntent = Intent(this.applicationContext, SplashActivity::class.java)
        }
        notificationIntent = notificationIntent ?: Intent()
        val adsPrefs = AppPref.getInstance().sharedPreferences
        val isOffer = adsPrefs.getBoolean("REMOVE_ADS_KEY", false)
        if (!isOffer) {
            if (channelId != null && title != null && message != null) {
                AppUtils.showNotification(
                    this,
                    channelId!!, notificationId, title, message, notificationIntent
                )
            }
        }


    }
}
