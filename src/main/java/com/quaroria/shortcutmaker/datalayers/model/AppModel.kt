/*
 * Mutable data holder for an app's label, package name and icon.
 */
package com.quaroria.shortcutmaker.datalayers.model

import android.graphics.drawable.Drawable

data class AppModel(
    var appName: String,
    var appPackageName: String,
    var appIcon: Drawable,
)
