/*
 * Offers three ready-made communication shortcuts (SMS, email and Gmail) and sends the chosen one
 * to CreateShortcutActivity. Each option builds a target intent, serializes it with toUri(0), and
 * passes it along with a name, icon type 3, an icon resource and that icon's dominant color.
 * showAd starts true and is cleared by any option. Only the Gmail request goes through the result
 * launcher, so only its result can set showAd back. On back, showAd goes into the result intent
 * and decides whether an interstitial is shown.
 */
package com.quaroria.shortcutmaker.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import ads.AdHelper
import ads.AppUtils
import listeners.AdCallback
import app.res.ids.DrawableIds
import app.res.ids.StringIds
import app.res.ids.ViewIds
import app.ui.binding.ActivityCommunicationShortcutBinding
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded

class CommunicationShortcutActivity : BillingAdActivity<ActivityCommunicationShortcutBinding>(ActivityCommunicationShortcutBinding::inflate), AdCallback,
    OnAdLoaded, View.OnClickListener {

    /**
     * Set to false as soon as any shortcut option is picked.
     */
    private var showAd = true

    private val shortcutLauncher =
        registerForActivityResult(StartActivityForResult()) { result -> applyShortcutResult(result) }
    override val completionCallback: AdCallback get() = this

    /**
     * The native ad is requested here and again from onComplete.
     */
    private fun initViews() {
        applyInsetsToRoot()
        AdHelper.loadNativeAd(this, binding.flNativeAd, true)
        setupClickListeners()
        setupTitle()
    }

    override fun adLoad(loaded: Boolean) {}

    /**
     * The intent carries only the mailto scheme, with no recipient. It is started with
     * startActivity, so no result returns and showAd stays false.
     */
    private fun createEmailShortcut() {
        showAd = false
        val createIntent = Intent(this, CreateShortcutActivity::class.java)
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra("duplicate", false)
        createIntent.putExtra("ShortcutIntentKey", intent.toUri(0))
        createIntent.putExtra("ShortcutNameKey", getString(StringIds.emailShortcutName))
        createIntent.putExtra("ShortcutIconTypeKey", 3)
        createIntent.putExtra("ShortcutIconKey", DrawableIds.emailIcon)

        // If the drawable cannot be loaded, let is skipped and the extra is stored as null.
        createIntent.putExtra("ShortcutTextImageColorKey", ContextCompat.getDrawable(this, DrawableIds.emailIcon)?.toBitmap()?.let {
            AppUtils.getDominantColorRgb(
                it
            )
        })
        startActivity(createIntent)
    }

    /**
     * Targets a fixed Gmail component by package and class name rather than resolving it by
     * action. It is the only option launched for a result.
     */
    private fun createGmailShortcut() {
        showAd = false
        val createIntent = Intent(this, CreateShortcutActivity::class.java)
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setClassName(
            "com.google.android.gm",
            "com.google.android.gm.ConversationListActivityGmail"
        )
        intent.putExtra("duplicate", false)
        createIntent.putExtra("ShortcutIntentKey", intent.toUri(0))
        createIntent.putExtra("ShortcutNameKey", getString(StringIds.gmailShortcutName))
        createIntent.putExtra("ShortcutIconTypeKey", 3)
        createIntent.putExtra("ShortcutIconKey", DrawableIds.gmailIcon)
        createIntent.putExtra("ShortcutTextImageColorKey", ContextCompat.getDrawable(this, DrawableIds.gmailIcon)?.toBitmap()?.let {
            AppUtils.getDominantColorRgb(
                it
            )
        })
        shortcutLauncher.launch(createIntent)
    }

    private fun createSmsShortcut() {
        showAd = false
        val createIntent = Intent(this, CreateShortcutActivity::class.java)
        val intent = Intent(Intent.ACTION_SENDTO)
        // The smsto scheme is given with no number, so the shortcut opens a message with no
        // recipient.
        intent.data = Uri.parse("smsto:")
        intent.putExtra("duplicate", false)
        createIntent.putExtra("ShortcutIntentKey", intent.toUri(0))
        createIntent.putExtra("ShortcutNameKey", getString(StringIds.smsShortcutName))
        createIntent.putExtra("ShortcutIconTypeKey", 3)
        createIntent.putExtra("ShortcutIconKey", DrawableIds.smsIcon)
        createIntent.putExtra("ShortcutTextImageColorKey", ContextCompat.getDrawable(this, DrawableIds.smsIcon)?.toBitmap()?.let {
            AppUtils.getDominantColorRgb(
                it
            )
        })
        startActivity(createIntent)
    }

    private fun setupClickListeners() {
        binding.toolbar.backButton.setOnClickListener(this)
        binding.smsOption.setOnClickListener(this)
        binding.emailOption.setOnClickListener(this)
        binding.gmailOption.setOnClickListener(this)
    }

    private fun setupTitle() {
        binding.toolbar.titleText.text = getString(StringIds.communicationTitle)
    }

    /**
     * On RESULT_OK, an IsAdShowFlagKey of true makes showAd false, while a missing or false extra,
     * or null data, makes it true. Any other result code leaves showAd unchanged.
     */
    private fun applyShortcutResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            showAd = data == null || !data.getBooleanExtra("IsAdShowFlagKey", false)
        }
    }

    override fun onBackPressed() {
        // Writes into the intent this activity was started with and returns it as the result.
        intent.putExtra("IsAdShowFlagKey", showAd)
        setResult(RESULT_OK, intent)
        finish()

        if (showAd) {
            AdHelper.showInterstitialAd(this)
        }
    }

    /**
     * Reloads the native ad into the same container when the base class reports completion.
     */
    override fun onComplete() {
        AdHelper.loadNativeAd(this, binding.flNativeAd, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onClick(view: View?) {
        // Clicks from views with other ids fall through and do nothing.
        when (view?.id) {

            ViewIds.backButton -> {
                onBackPressed()
            }
            ViewIds.smsOption -> {
                createSmsShortcut()
            }
            ViewIds.emailOption -> {
                createEmailShortcut()
            }
            ViewIds.gmailOption -> {
                createGmailShortcut()
            }
        }
    }

    /**
     * Lets Java code pass a result into the private applyShortcutResult.
     */
    companion object {
        // Static entry point for the Java callbacks.CommunicationResultCallback
        @JvmStatic
        fun onResultReceived(activity: CommunicationShortcutActivity, result: ActivityResult) =
            activity.applyShortcutResult(result)
    }
}
