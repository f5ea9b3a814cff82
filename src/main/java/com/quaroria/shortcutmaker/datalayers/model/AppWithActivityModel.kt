/*
 * Bundles an app's label, package and icon with its activities; the visibility flag starts false.
 */
package com.quaroria.shortcutmaker.datalayers.model

import android.graphics.drawable.Drawable

data class AppWithActivityModel(
    var appName: String,
    var appPackageName: String,
    var appIcon: Drawable,
    var totalActivity: String,
    var lstActivity: ArrayList<ActivityModel>,
    var isListViewVisible: Boolean = false
)
