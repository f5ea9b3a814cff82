/*
 * Collects a website address and a shortcut name, checks both, and passes a prepared view intent
 * to CreateShortcutActivity, closing this screen when that screen reports a created shortcut.
 * Tapping label1 runs createShortcut. It shows a progress dialog, fills the extras on an IO
 * coroutine, then goes back to the main thread to dismiss the dialog and launch resultLauncher.
 * The showAd field is shared by these paths. Creation and results clear or reset it, and
 * onBackPressed reads it to decide on an interstitial and to report the flag back.
 */
package com.quaroria.shortcutmaker.activities

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope

import ads.AdHelper
import ads.AppUtils
import ads.DialogHelper

import com.common.module.storage.AppPref
import com.quaroria.shortcutmaker.R
import app.ui.binding.EditFormBinding
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded

import listeners.AdCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebsiteShortcutActivity : BillingAdActivity<EditFormBinding>(EditFormBinding::inflate),
    AdCallback, OnAdLoaded, View.OnClickListener {

    /**
     * Starts true, so backing out before any creation attempt asks for an interstitial.
     * createShortcut clears it, and onShortcutResult rewrites it.
     */
    private var showAd: Boolean = true
    private var progressDialog: Dialog? = null

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onShortcutResult(result) }

    private fun onShortcutResult(result: ActivityResult) {
        showAd = false

        if (result.resultCode == RESULT_OK) {
            val isShortcutCreated = result.data?.getBooleanExtra("ShortcutCreated", false) ?: false
            if (isShortcutCreated) {
                // A null data or a missing flag gives true, and only an explicit true flag gives
                // false. For example, if the flag is true, showAd becomes false.
                showAd = result.data?.getBooleanExtra("IsAdShowFlagKey", false) != true
                finish()
            }
        }
    }

    /**
     * Returns this activity as the callback, so the ad helper's completion lands in onComplete
     * below.
     */
    override val completionCallback: AdCallback
        get() = this

    override fun adLoad(loaded: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    private fun initialize() {
        applyInsetsToRoot()
        loadAds()
        setClickListeners()
        setHeaderText()
        updateGroupLabel()
    }

    private fun setHeaderText() {
        binding.footer.titleText.text = getString(R.string.website_shortcut_title)
    }

    private fun setClickListeners() {
        binding.footer.backButton.setOnClickListener(this)
        binding.label1.setOnClickListener(this)
        binding.leftPanel.setOnClickListener(this)
    }

    private fun updateGroupLabel() {
        val sharedPreferences: SharedPreferences = AppPref.getInstance().sharedPreferences
        // The preference only chooses the label text here. It defaults to the disabled wording
        // when unset.
        if (!sharedPreferences.getBoolean("Is_ADD_SHORTCUT_IN_GROUP", false)) {
            binding.label1.text = getString(R.string.group_label_disabled)
        } else {
            binding.label1.text = getString(R.string.group_label_enabled)
        }
    }

    private fun loadAds() {
        AdHelper.showAdInViewGroup(this, binding.header.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    /**
     * Reloads both the banner in the header container and the interstitial after a completion.
     */
    override fun onComplete() {
        loadAds()
    }

    override fun onDestroy() {
        // A preparation cut short by leaving the screen leaves its dialog open until here.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    private fun createShortcut() {
        showAd = false
        val websiteUrl = ensureHttpPrefix(binding.nameInput.text.toString().trim())

        // Validate URL and other fields
        if (TextUtils.isEmpty(binding.nameInput.text.toString().trim())) {
            binding.nameInput.error = getString(R.string.error_empty_website_url)
            return
        } else if (TextUtils.isEmpty(binding.emailInput.text.toString().trim())) {
            binding.emailInput.error = getString(R.string.error_empty_shortcut_name)
            return
        } else if (!isValidUrl(websiteUrl)) {
            binding.nameInput.error = getString(R.string.error_invalid_website_url)
            return
        }

        // The divider stays visible while the extras are prepared. It is hidden again on the main
        // thread before launching.
        binding.divider.visibility = View.VISIBLE
        val progressMessage = getString(R.string.progress_message)
        val progressDialog = DialogHelper.createMessageDialog(this, progressMessage)
        // Kept in the field so onDestroy can dismiss it if the activity goes away before the
        // coroutine finishes.
        this.progressDialog = progressDialog
        progressDialog.show()

        val intent = Intent(this, CreateShortcutActivity::class.java)

        // Prepare intent data in a coroutine (background)
        lifecycleScope.launch(Dispatchers.IO) {
            val websiteIntent = Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl))
            websiteIntent.putExtra("duplicate", false)

            // The view intent is serialized to a URI string so it can travel as a plain string
            // extra.
            intent.putExtra("ShortcutIntentKey", websiteIntent.toUri(0))
            intent.putExtra("ShortcutNameKey", binding.emailInput.text.toString().trim())
            intent.putExtra("ShortcutIconTypeKey", 3)
            intent.putExtra("ShortcutIconKey", R.drawable.ic_website_shortcut)

            // Compute dominant color on background thread
            val iconBitmap = ContextCompat.getDrawable(this@WebsiteShortcutActivity, R.drawable.ic_website_shortcut)?.toBitmap()
            val iconColor = iconBitmap?.let { AppUtils.getDominantColorRgb(it) }
            intent.putExtra("ShortcutTextImageColorKey", iconColor)

            // Now switch back to Main thread to update UI and launch activity
            withContext(Dispatchers.Main) {
                binding.divider.visibility = View.GONE
                progressDialog.dismiss()
                resultLauncher.launch(intent)
            }
        }
    }


    private fun ensureHttpPrefix(url: String): String {
        return if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else "http://$url"
    }

    private fun isValidUrl(url: String): Boolean {
        // matches() needs the whole string to fit the pattern, not just a part of it.
        return Patterns.WEB_URL.matcher(url).matches()
    }

    /**
     * Writes showAd into this activity's own launching intent and returns it as the result. An
     * interstitial is requested after finish() only when showAd is still true.
     */
    override fun onBackPressed() {
        intent.putExtra("IsAdShowFlagKey", showAd)
        setResult(RESULT_OK, intent)
        finish()
        if (showAd) {
            AdHelper.showInterstitialAd(this)
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches none of the branches, so the click is
        // ignored.
        val viewId = v?.id

        if (viewId == binding.footer.backButton.id) {
            onBackPressed()
        } else if (viewId == binding.label1.id) {
            createShortcut()
        } else if (viewId == binding.leftPanel.id) {
            AppUtils.hideKeyboard(this)
        }
    }

    companion object {
        // Static entry point for the Java callbacks.WebsiteShortcutResultCallback
        @JvmStatic
        fun onShortcutResult(activity: WebsiteShortcutActivity, result: ActivityResult) = activity.onShortcutResult(result)
    }
}
