/*
 * Stores the display width in pixels into a shared global, which reads 0 until this first runs.
 */
package com.common.module.utils

import android.content.Context

/**
 * Screen width in pixels; every dialog is sized from it. Set by setBaseWindowDimensions.
 */
var SCREEN_WIDTH: Int = 0

fun setBaseWindowDimensions(context: Context) {
    SCREEN_WIDTH = context.resources.displayMetrics.widthPixels
}
