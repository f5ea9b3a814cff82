/*
 * Mutable data holder pairing one activity's header, class and package names with its icon.
 */
package com.quaroria.shortcutmaker.datalayers.model

import android.graphics.drawable.Drawable

data class ActivityModel(
    var activityHeaderName: String,
    var activityName: String,
    var activityPackageName: String,
    var appIcon: Drawable,
)
