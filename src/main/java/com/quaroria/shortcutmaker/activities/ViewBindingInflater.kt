package com.quaroria.shortcutmaker.activities

import android.view.LayoutInflater
import databinding.ActivitySplashBinding

/**
 * A single shared instance inflates the splash binding for the base activity.
 */
internal class ViewBindingInflater :
    (LayoutInflater) -> ActivitySplashBinding {
    override fun invoke(p1: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(p1)
    }

    companion object {
        val INSTANCE = ViewBindingInflater()
    }
}
