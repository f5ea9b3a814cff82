/*
 * Wraps one private SharedPreferences file of boolean flags behind a process-wide instance.
 * initialize builds it and getInstance returns it, so initialize must run first; every setValue
 * and getValue then goes to the same file.
 */
package com.common.module.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's flags (REMOVE_ADS_KEY, IS_FROM_PLAY_STORE, isStatusChanged, IS_PURCHASE_PENDING,
 * EEA_USER, Is_ADD_SHORTCUT_IN_GROUP) in one preferences file. initialize runs in
 * BaseApplication.onCreate, before any screen reads getInstance().
 */
class AppPref private constructor(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("AppPref", Context.MODE_PRIVATE)

    fun setValue(key: String, value: Boolean) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later getValue sees the new value.
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getValue(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    companion object {
        private var appPref: AppPref? = null

        @JvmStatic
        fun initialize(context: Context) {
            // Uses the application context so no activity is held; a second call replaces the
            // instance with a new one over the same file.
            appPref = AppPref(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): AppPref {
            // Throws NullPointerException if called before initialize.
            return appPref!!
        }
    }
}
