/*
 * Collects stateless helpers for an Android app. They build a task-clearing intent to the splash
 * screen, drop the messaging token when a stored remove-ads flag is set, and pick a representative
 * color from a bitmap. Others hide or show the soft keyboard, check the installer and network
 * state, open store, settings and share screens, and post a notification. Only the color helpers
 * depend on one another: getDominantColorRgb calls getDominantColor, which filters pixels through
 * isLightColor.
 */
package ads

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessaging
import com.quaroria.shortcutmaker.R
import com.quaroria.shortcutmaker.activities.SplashActivity
import logging.Logger

object AppUtils {

fun createSplashIntent(context: Context): Intent {
    val intent = Intent(context, SplashActivity::class.java)
    // NEW_TASK together with CLEAR_TASK removes the activities already in the task, so
    // SplashActivity starts as its only screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    // The extra is stored as true under the key supplied by AdStateHolder.
    intent.putExtra(AdStateHolder.getSplashExtraKey(), true)
    return intent
}

fun deleteTokenIfAdsRemoved(){
    val shared = AppPref.getInstance().sharedPreferences
    // A missing key reads as false, so the token is deleted only when the flag was explicitly
    // stored as true. The !! throws if AppPref has no preferences object.
    val isSubscribed = shared!!.getBoolean("REMOVE_ADS_KEY",false)
    if (isSubscribed){
        FirebaseMessaging.getInstance().deleteToken()
    }
}

fun getDominantColor(bitmap: Bitmap, excludeColor: Int): Int {
    val width = bitmap.width
    val height = bitmap.height
    val colorCountMap = HashMap<Int, Int>()

    var dominantColor = 0
    var maxCount = 0
    var secondMaxCount = 0
    var secondDominantColor = 0

    // Every pixel is visited once, so the cost grows with width times height. Light pixels and
    // pixels equal to excludeColor are never counted.
    for (x in 0 until width) {
        for (y in 0 until height) {
            val color = bitmap.getPixel(x, y) and 0x00FFFFFF  // Ignore alpha
            if (color != excludeColor && !isLightColor(color, 200)) {
                val count = colorCountMap[color] ?: 0
                colorCountMap[color] = count + 1
            }
        }
    }
    // The top two counts are tracked in a single pass; a new maximum demotes the previous top
    // color to second place. For counts {A: 5, B: 3}, either iteration order ends with A on top
    // and B second, so B is returned.
    for ((color, count) in colorCountMap) {
        if (count > maxCount) {

            if (dominantColor != excludeColor) {
                secondDominantColor = dominantColor
                secondMaxCount = maxCount
            }
            dominantColor = color
            maxCount = count

        } else if (count > secondMaxCount && color != excludeColor) {

            secondMaxCount = count
            secondDominantColor = color
        }
    }

    // This returns the runner-up color, and the top color when the runner-up equals excludeColor
    // or no second color was counted. If no pixel is counted, the result is 0.
    return if (secondDominantColor == excludeColor || secondMaxCount == 0) dominantColor else secondDominantColor
}

fun getDominantColorRgb(bitmap: Bitmap): Int {
    // White is passed as the color to exclude, and near-white pixels are already dropped by the
    // light-color filter.
    val dominantColor = getDominantColor(bitmap, Color.WHITE)
    val r = Color.red(dominantColor)
    val g = Color.green(dominantColor)
    val b = Color.blue(dominantColor)

    // Color.rgb sets full alpha, so a counted value of 0x00336699 comes back as the opaque
    // 0xFF336699.
    return Color.rgb(r, g, b)
}

fun isLightColor(color: Int, threshold: Int): Boolean {
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    // The threshold is inclusive and applies to every channel. With 200, 0xC8C8C8 counts as light,
    // but 0xC8C8C7 does not, because its blue channel is 199.
    return red >= threshold && green >= threshold && blue >= threshold
}

fun hideKeyboard(activity: Activity) {
    try {
        val inputManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token to close the keyboard from, so the
        // function returns without calling the input manager.
        if (activity.currentFocus == null) {
            return
        }
        inputManager.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun hideKeyboardFromView(activity: Activity, view: View?) {
    try {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A null view yields a null token, and the call is still made.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    } catch (e: Exception) {
        Logger.logError("KeyBoardUtil", e.toString())
    }
}

@Suppress("DEPRECATION")
fun isInstalledFromPlayStore(context: Context): Boolean {
    val validInstallers: List<String> = ArrayList(
        listOf(
            "com.android.vending",
            "com.google.android.feedback",
            "com.sec.android.app.samsungapps",
            "com.realmestore.app",
            "com.amazon.venezia",
            "vivo",
            "xiaomi",
            "com.heytap.market"
        )
    )

    return try {
        // From Android R onward, the installer comes from getInstallSourceInfo. Older versions use
        // the deprecated getInstallerPackageName, which is why the suppression is present.
        val installer = if (SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager
                ?.getInstallSourceInfo(context.packageName)
                ?.installingPackageName
        } else {
            context.packageManager
                ?.getInstallerPackageName(context.packageName)
        }

        // The match is a substring test, so an entry such as "vivo" accepts any installer name
        // containing it. A null installer, as with a sideloaded package, gives false.
        installer != null && validInstallers.any { installer.contains(it) }
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
}

fun isInternetAvailable(context: Context): Boolean {
    try {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // VALIDATED means the system confirmed that this network reaches the internet. No active
        // network yields null capabilities and therefore false.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
    }catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

fun rateApp(context: Context){
    // The market scheme opens the store app directly.
    val uri: Uri = Uri.parse("market://details?id=" + context.packageName)
    val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
    myAppLinkToMarket.addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(myAppLinkToMarket)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName))
        )
    }
}

fun openAppSettings(activity: Activity, requestCode: Int) {
    val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    myAppSettings.setData(Uri.fromParts("package", activity.packageName, null))
    // A positive request code routes the return from settings to the activity's onActivityResult.
    // Zero or a negative code starts settings without expecting a result.
    if (requestCode > 0) {
        activity.startActivityForResult(myAppSettings, requestCode)
    } else {
        activity.startActivity(myAppSettings)
    }
}

fun shareText(context: Context, shareText: String) {
    val sharingIntent = Intent()
    sharingIntent.setAction(Intent.ACTION_SEND)
    // The shared text is followed by a blank line and the store link for this package.
    sharingIntent.putExtra(
        Intent.EXTRA_TEXT, """$shareText

https://play.google.com/store/apps/details?id=${context.packageName}"""
    )
    sharingIntent.setType("text/plain")
    context.startActivity(Intent.createChooser(sharingIntent, "Share"))
}

fun showKeyboard(activity: Activity, editText: View?) {
    val inputManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT asks for the keyboard without forcing it.
    inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

fun showNotification(context: Context, channelId : String, notificationId: Int, title: String, message: String,
    intent: Intent
) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // FLAG_IMMUTABLE stops other apps from changing the intent. ONE_SHOT lets the pending intent
    // fire only once.
    val pendingIntent = PendingIntent.getActivity(
        context, 0, intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
    )
    val defaultSoundUri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val color = ContextCompat.getColor(context, R.color.light_green_A200)

    // For API >= Oreo based notifications
    if (SDK_INT >= Build.VERSION_CODES.O) {
        val channelName: CharSequence = context.getString(R.string.notification_channel_name)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.description = context.getString(R.string.notification_channel_name)
        channel.enableLights(true)
        channel.lightColor = Color.BLUE
        channel.enableVibration(true)
        channel.setShowBadge(true)
        notificationManager.createNotificationChannel(channel)
    }

    val notificationBuilder = NotificationCompat.Builder(context, channelId)
    notificationBuilder.setSmallIcon(R.drawable.sc_notification_icon)
    notificationBuilder.setContentTitle(title).setContentText(message)
    val bigStyle = NotificationCompat.BigTextStyle()
    bigStyle.bigText(message)
    notificationBuilder.setStyle(bigStyle)
    // Tapping the notification dismisses it.
    notificationBuilder.setAutoCancel(true)
    notificationBuilder.setSound(defaultSoundUri)
    // Priority only affects versions before Oreo; later versions take importance from the channel.
    notificationBuilder.setPriority(Notification.PRIORITY_LOW)
    notificationBuilder.setColor(color)
    notificationBuilder.setContentIntent(pendingIntent)
    notificationManager.notify(notificationId, notificationBuilder.build())
}
}
