/*
 * Tests the two ways the app posts notifications: a Firebase push received by FCMIntentService,
 * and the reminder worker that MainActivity schedules through WorkManager. Both must post on a
 * channel named from the package name plus a suffix, and open SplashActivity from the content
 * intent. Notifications are read back through the Robolectric shadow of NotificationManager.
 */
package com.quaroria.shortcutmaker

import ads.NotificationInterval
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.common.module.storage.AppPref
import com.google.firebase.messaging.RemoteMessage
import com.quaroria.shortcutmaker.activities.MainActivity
import com.quaroria.shortcutmaker.activities.SplashActivity
import com.quaroria.shortcutmaker.notification.push.service.FCMIntentService
import com.quaroria.shortcutmaker.notification.workmanager.NotificationWorkStart
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    /**
     * Both getters look the service up on every access, so they follow the current test's
     * application.
     */
    private val manager get() = AppHost.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications get() = shadowOf(manager)

    @Test
    fun pushMessagePostsNotificationOpeningSplashUntilAdsAreRemoved() {
        val app = AppHost.startProcess()
        val service = Robolectric.buildService(FCMIntentService::class.java).create().get()
        // A message with no notification payload must post nothing.
        service.onMessageReceived(RemoteMessage(null))
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Title", "Body")))
        val posted = notifications.allNotifications.single()
        assertEquals(app.packageName + "PUSH", posted.channelId)
        assertEquals("Title", shadowOf(posted).contentTitle)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)

        // Once REMOVE_ADS_KEY is stored, the same push posts nothing; cancelAll first makes the
        // empty check meaningful.
        manager.cancelAll()
        AppPref.getInstance().setValue("REMOVE_ADS_KEY", true)
        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Title", "Body")))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun homeSchedulesReminderThatPostsItsNotification() {
        val app = AppHost.startProcess()
        val workManager = WorkManager.getInstance(app)
        val tag = NotificationWorkStart::class.java.name
        workManager.cancelAllWorkByTag(tag).result.get() // the process-wide WorkManager outlives a test
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // Exactly one ENQUEUED job must carry the tag. Its initial delay is the configured minutes
        // in milliseconds, for example 60 min → 3,600,000 ms.
        val work = workManager.getWorkInfosByTag(tag).get().single { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(TimeUnit.MINUTES.toMillis(NotificationInterval.getMinutes()), work.initialDelayMillis)

        // The worker is built directly and doWork runs on the test thread, so WorkManager's delay
        // plays no part here.
        val worker = TestListenableWorkerBuilder.from(app, NotificationWorkStart::class.java).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val posted = notifications.allNotifications.single()
        assertEquals(app.packageName + "REMINDER", posted.channelId)
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
