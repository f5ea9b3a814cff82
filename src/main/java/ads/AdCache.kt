/*
 * Stores one JSON string in private shared preferences under a single key. save overwrites it,
 * clear removes it and getAdDataJson reads it back, so all three work on the same stored value.
 */
package ads

import android.content.Context

/**
 * The last ads server answer, kept as JSON for the status layout and DemoActivity.
 */
object AdCache {

    private const val PREFS_NAME = "AdCache"
    private const val KEY_AD_DATA = "serverAdsData"

    fun save(context: Context, json: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getAdDataJson call right after save already returns the new string.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_AD_DATA, json).apply()
    }

    fun clear(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .remove(KEY_AD_DATA).apply()
    }

    // Null when nothing was saved
    fun getAdDataJson(context: Context): String? {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_AD_DATA, null)
    }
}
