/*
 * WorkManager worker that builds its title, message and splash intent from resources and hands
 * them to AppUtils.showNotification. It then reports the work as done.
 */
package com.quaroria.shortcutmaker.notification.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ads.AppUtils
import com.quaroria.shortcutmaker.R

/**
 * The reminder MainActivity schedules: posts one notification that opens SplashActivity.
 */
class NotificationWorkStart(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        // The second argument is the package name with "REMINDER" appended, so it differs per
        // installed package.
        AppUtils.showNotification(
            applicationContext,
            applicationContext.packageName + "REMINDER",
            NOTIFICATION_ID,
            applicationContext.getString(R.string.app_name),
            applicationContext.getString(R.string.reminder_notification_message),
            AppUtils.createSplashIntent(applicationContext)
        )
        // Returns success on every run, so WorkManager never retries this one.
        return Result.success()
    }

    companion object {
        /**
         * The same id is used on every run.
         */
        private const val NOTIFICATION_ID = 1001
    }
}
