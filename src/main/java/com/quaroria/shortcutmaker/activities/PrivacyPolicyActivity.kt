/*
 * Shows a web page inside a WebView, taking the URL from the "url" intent extra, under a toolbar
 * titled with the privacy policy string. onCreate hands off to setupViews, which applies insets,
 * sets up the toolbar and then configures and loads the WebView.
 */
package com.quaroria.shortcutmaker.activities

import android.os.Bundle
import android.view.View
import com.common.module.R
import com.common.module.databinding.CommanActivityWebviewAllBinding
import listeners.AdCallback

class PrivacyPolicyActivity : BillingAdActivity<CommanActivityWebviewAllBinding>(CommanActivityWebviewAllBinding::inflate) {
    override val completionCallback: AdCallback? get() = null

    private fun setupViews() {
        applyInsetsToRoot()
        setupToolbar()
        loadWebPage()
    }

    private fun loadWebPage() {
        try {
            // finish() does not return, so the setup below still runs; with no intent, the safe
            // call on the last line skips the load.
            if (intent == null) finish()
            binding.wvAll.clearCache(true)
            binding.wvAll.settings.javaScriptEnabled = true
            binding.wvAll.settings.builtInZoomControls = true
            // The smallest initial scale, together with overview mode and a wide viewport, makes
            // the page open zoomed out to its full width.
            binding.wvAll.setInitialScale(1)
            binding.wvAll.settings.loadWithOverviewMode = true
            binding.wvAll.settings.useWideViewPort = true
            intent?.getStringExtra("url")?.let { binding.wvAll.loadUrl(it) }
        } catch (e: Exception) {
        }
    }

    private fun setupToolbar() {
        binding.tvToolbarTitle.text=getString(R.string.privacy_policy)
        binding.ivSettings.setOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    companion object {
        // Static entry point for the Java callbacks.PrivacyPolicyClickListener (the settings icon's close)
        @JvmStatic
        fun onBackClick(activity: PrivacyPolicyActivity, view: View) = activity.onBackPressed()
    }
}
