/*
 * Thin wrapper sending messages to Android's log at error level.
 */
package logging

import android.util.Log

object Logger {

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }
}
