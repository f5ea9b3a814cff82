/*
 * Wraps runtime permission checks, requests and one rationale dialog for a set of permissions.
 * hasPermissions needs every permission granted, while shouldShowRationale is true when any single
 * one still needs explaining. Only the latest rationale dialog is tracked. resetPermissionState
 * should therefore run before showPermissionRationale opens a new one; otherwise the earlier
 * dialog stays on screen with nothing holding it.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {

    // The rationale dialog on screen, if any
    private var rationaleDialog: AlertDialog? = null

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // all() on an empty array is true, so asking about no permissions counts as granted.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        // The outcome is delivered to the activity's onRequestPermissionsResult with this same
        // requestCode, which is how the caller tells its requests apart.
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * Closes a rationale dialog still showing, so a new request or dialog starts clean.
     */
    fun resetPermissionState() {
        rationaleDialog?.dismiss()
        rationaleDialog = null
    }

    // False once the user chose "don't ask again": then only the app settings can grant
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean {
        return permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
    }

    /**
     * Explains why the permissions are needed; OK runs onPositive and Cancel runs onNegative.
     */
    fun showPermissionRationale(
        activity: Activity,
        message: String,
        title: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    ) {
        rationaleDialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositive() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onNegative() }
            .show()
    }
}
