/*
 * Shows license pages bundled as HTML under the assets "license" folder in a WebView with zoom and
 * overview layout enabled. On create it applies insets, sets the toolbar title and makes the
 * settings icon act as back. It then passes each asset name containing ".html" to loadUrl, in the
 * order the asset list returns them.
 */
package com.quaroria.shortcutmaker.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.common.module.databinding.CommanActivityWebviewAllBinding
import app.res.ids.StringIds
import listeners.AdCallback

class LicenseDetailActivity : BillingAdActivity<CommanActivityWebviewAllBinding>(CommanActivityWebviewAllBinding::inflate) {

    override val completionCallback: AdCallback? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    private fun initialize() {
        applyInsetsToRoot()
        setupToolbar()
        loadLicenseFiles()
    }

    private fun loadLicenseFiles() {
        with(binding.wvAll) {
            // The cache is cleared so each visit loads the pages fresh from assets.
            clearCache(true)
            settings.builtInZoomControls = true
            setInitialScale(2)
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            try {
                // assets.list can throw, and that failure is only logged. A null list loads
                // nothing.
                val fileList = assets.list("license")
                fileList?.forEach { fileName ->
                    if (!TextUtils.isEmpty(fileName) && fileName.contains(".html")) {
                        val fileUrl = "file:///android_asset/license/$fileName"
                        binding.wvAll.loadUrl(fileUrl)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupToolbar() {
        with(binding) {
            tvToolbarTitle.text = getString(StringIds.licenseTitle)
            ivSettings.visibility = View.VISIBLE
            // The settings icon is reused as a close button that triggers back navigation.
            ivSettings.setOnClickListener { onBackPressed() }
        }
    }

    companion object {
        // Static entry point for the Java callbacks.LicenseDetailClickListener (the settings icon's close)
        @JvmStatic
        fun onSettingsClick(activity: LicenseDetailActivity, view: View) = activity.onBackPressed()
    }
}
