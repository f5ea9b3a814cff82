/*
 * Shows OK-or-Cancel confirmation dialogs for the ad-free purchase, exiting and rating. All three
 * share one builder and differ only in the message string resource.
 */
package com.module.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.quaroria.shortcutmaker.R

/**
 * Asks before starting the ad-free purchase; onConfirm runs on OK.
 */
fun showDialogBuyAdFree(activity: Activity, onConfirm: () -> Unit) {
    showConfirmDialog(activity, R.string.ad_free_dialog_message, onConfirm)
}

/**
 * Asks before leaving the app; onConfirm runs on OK.
 */
fun showDialogForExitApp(activity: Activity, onConfirm: () -> Unit) {
    showConfirmDialog(activity, R.string.exit_app_dialog_message, onConfirm)
}

/**
 * Asks the user to rate the app; onConfirm runs on OK.
 */
fun showRateAppDialog(activity: Activity, onConfirm: () -> Unit) {
    showConfirmDialog(activity, R.string.rate_app_dialog_message, onConfirm)
}

/**
 * OK runs onConfirm. Cancel has no listener, so it only dismisses the dialog, and closing the
 * dialog with back does not run onConfirm either.
 */
private fun showConfirmDialog(activity: Activity, messageId: Int, onConfirm: () -> Unit) {
    AlertDialog.Builder(activity)
        .setMessage(messageId)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
