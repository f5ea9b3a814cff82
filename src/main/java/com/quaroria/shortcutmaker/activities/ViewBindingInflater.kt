/*
 * Inflates the splash layout's view binding as a plain function object; the shared INSTANCE is
 * passed to SplashActivity's base class constructor.
 */
package com.quaroria.shortcutmaker.activities

import android.view.LayoutInflater
import databinding.ActivitySplashBinding

internal class ViewBindingInflater :
    (LayoutInflater) -> ActivitySplashBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

    companion object {
        val INSTANCE = ViewBindingInflater()
    }
}
