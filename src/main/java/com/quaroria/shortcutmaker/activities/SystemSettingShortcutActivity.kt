/*
 * Shows a fixed list of system settings screens and turns a tapped entry into a request to
 * CreateShortcutActivity. loadSettings builds the entries on an IO coroutine tied to job, then
 * refills settingsList and the adapter on the main thread. A tap packs the setting's action
 * intent, name, icon and dominant icon colour into extras and launches the builder for a result. A
 * RESULT_OK from the builder clears mShowAd, and leaving through back then skips the interstitial.
 * initialize must assign job before anything touches coroutineScope, and must create the adapter
 * before loadSettings runs.
 */
package com.quaroria.shortcutmaker.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.res.ids.DrawableIds
import app.res.ids.StringIds
import app.res.ids.ViewIds
import app.shortcut.adapter.SystemSettingAdapter
import app.ui.binding.LottieRecyclerBinding
import ads.AdHelper
import ads.AppUtils
import listeners.AdCallback
import listener.SystemSettingClickListener
import com.quaroria.shortcutmaker.datalayers.model.SystemSettingModel
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity serves as its own ad completion callback, back-button click listener and item click
 * listener for the adapter.
 */
class SystemSettingShortcutActivity : BillingAdActivity<LottieRecyclerBinding>(
    bindingFactory = LottieRecyclerBinding::inflate
), AdCallback, OnAdLoaded, View.OnClickListener, SystemSettingClickListener {

    /**
     * Assigned only in initialize. Reading coroutineScope or calling onDestroy before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    /**
     * Null until setupRecyclerView runs. initialize calls that before loadSettings, so the safe
     * call there finds the adapter.
     */
    private var adapter: SystemSettingAdapter? = null
    /**
     * Passed to the adapter when it is built and again through setItems. Only the main-thread
     * block in loadSettings fills it.
     */
    private val settingsList = arrayListOf<SystemSettingModel>()

    /**
     * Lazy, so the scope is built on first use, after initialize has assigned job. Because job is
     * in the context, cancelling it in onDestroy also cancels the load coroutine.
     */
    private val coroutineScope by lazy { createScope() }

    private fun createScope(): CoroutineScope {
        // Coroutines launched here become children of job and start on the IO dispatcher.
        return CoroutineScope(job + Dispatchers.IO)
    }

    /**
     * Starts true and is read by onBackPressed. Only a successful shortcut-builder result sets it
     * to false, and nothing sets it back.
     */
    private var mShowAd = true

    /**
     * Registered in a property initializer, so it happens during construction, before the activity
     * is started, as the Activity Result API requires.
     */
    private val shortcutBuilderActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleLauncherResult(result) }

    private fun handleLauncherResult(result: ActivityResult) {
        // Any other result code, such as RESULT_CANCELED, leaves the flag as it was.
        if (result.resultCode == RESULT_OK) mShowAd = false
    }

    override fun onDestroy() {
        // Cancel before super.onDestroy so the load stops while the binding is still valid.
        job.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }


    override val completionCallback: AdCallback
        get() = this

    /**
     * Order matters here. job must exist before loadSettings reaches coroutineScope, and
     * setupRecyclerView must run first so the adapter receives the list.
     */
    private fun initialize() {
        applyInsetsToRoot()
        setupAds()
        job = Job()
        setupBackClick()
        setupTitle()
        setupRecyclerView()
        loadSettings()
    }

    // Builds the settings list in the background, then shows it on the main thread.
    private fun loadSettings() {
        // Clearing first means a repeated call does not double the entries. The loading animation
        // stays visible until the main-thread block hides it.
        settingsList.clear()
        binding.animation.visibility = View.VISIBLE
        coroutineScope.launch {
            // Collected apart from settingsList, which the adapter shows, and handed over on Main.
            val settings = arrayListOf<SystemSettingModel>().apply {
                add(
                    SystemSettingModel(
                        settingShortcutName = getString(StringIds.wifi),
                        settingAction = android.provider.Settings.ACTION_WIFI_SETTINGS,
                        icon = DrawableIds.wifi
                    )
                )
                add(
                    SystemSettingModel(
                        settingShortcutName = getString(StringIds.bluetooth),
                        settingAction = android.provider.Settings.ACTION_BLUETOOTH_SETTINGS,
                        icon = DrawableIds.bluetooth
                    )
                )
                add(
                    SystemSettingModel(
                        settingShortcutName = getString(StringIds.display),
                        settingAction = android.provider.Settings.ACTION_DISPLAY_SETTINGS,
                        icon = DrawableIds.display
                    )
                )
                add(
                    SystemSettingModel(
                        settingShortcutName = getString(StringIds.sound),
                        settingAction = android.provider.Settings.ACTION_SOUND_SETTINGS,
                        icon = DrawableIds.sound
                    )
                )
                add(
                    SystemSettingModel(
                        settingShortcutName = getString(StringIds.batterySaver),
                        settingAction = android.provider.Settings.ACTION_BATTERY_SAVER_SETTINGS,
                        icon = DrawableIds.batterySaver
                    )
                )
                add(
                    SystemSettingModel(
                        settingShortcutName = getString(StringIds.deviceInfo),
                        settingAction = android.provider.Settings.ACTION_DEVICE_INFO_SETTINGS,
                        icon = DrawableIds.deviceInfo
                    )
                )
                add(
                    SystemSettingModel(
                        settingShortcutName = getString(StringIds.print),
                        settingAction = android.provider.Settings.ACTION_PRINT_SETTINGS,
                        icon = DrawableIds.print
                    )
                )
                add(
                    SystemSettingModel(
                        settingShortcutName = getString(StringIds.applications),
                        settingAction = android.provider.Settings.ACTION_APPLICATION_SETTINGS,
                        icon = DrawableIds.applications
                    )
                )
                add(
                    SystemSettingModel(
                        settingShortcutName = getString(StringIds.sync),
                        settingAction = android.provider.Settings.ACTION_SYNC_SETTINGS,
                        icon = DrawableIds.sync
                    )
                )
                add(
                    SystemSettingModel(
                        settingShortcutName = getString(StringIds.accessibility),
                        settingAction = android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS,
                        icon = DrawableIds.accessibility
                    )
                )
                add(
                    SystemSettingModel(
                        settingShortcutName = getString(StringIds.privacy),
                        settingAction = android.provider.Settings.ACTION_PRIVACY_SETTINGS,
                        icon = DrawableIds.privacy
                    )
                )
            }
            // Views and the adapter are touched only after switching back to the main thread.
            withContext(Dispatchers.Main) {
                // Adds the eleven entries in build order, so Wi-Fi comes first and Privacy last.
                settingsList.addAll(settings)
                adapter?.setItems(settingsList)
                // The empty view and message are attached after the items are set. With eleven
                // entries, the list is not empty.
                binding.recycler.setEmptyView(findViewById<LinearLayout>(ViewIds.emptyView))
                binding.recycler.setEmptyData(
                    getString(StringIds.noDataFound),
                    DrawableIds.emptyData,
                    false
                )
                binding.animation.visibility = View.GONE
            }
        }
    }

    private fun setupAds() {
        AdHelper.showAdInViewGroup(this, binding.header.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    override fun adLoad(isAdLoaded: Boolean) {
    }

    /**
     * Each completed ad callback runs setupAds again, reloading the banner and the interstitial.
     */
    override fun onComplete() {
        setupAds()
    }

    private fun setupBackClick() {
        binding.footer.backButton.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        adapter = SystemSettingAdapter(
            context = this,
            lstSystemSettings = settingsList,
            systemSettingClickInterface = this
        )
        binding.recycler.adapter = adapter
    }

    private fun setupTitle() {
        binding.footer.titleText.text = getString(StringIds.systemSettings)
    }

    /**
     * The settings action becomes the shortcut's target. For the Wi-Fi entry, an Intent for
     * ACTION_WIFI_SETTINGS gets the extra duplicate=false and is passed on as the string from
     * toUri(0).
     */
    override fun onItemClick(systemSettingModel: SystemSettingModel, position: Int) {

        val intent = Intent(this, CreateShortcutActivity::class.java)
        val mShortcutIntent = Intent(systemSettingModel.settingAction)
        mShortcutIntent.putExtra("duplicate", false)
        intent.putExtra(
            "ShortcutIntentKey",
            mShortcutIntent.toUri(0)
        )
        intent.putExtra(
            "ShortcutNameKey", systemSettingModel.settingShortcutName
        )
        intent.putExtra(
            "ShortcutIconTypeKey",
            3
        )
        intent.putExtra(
            "ShortcutIconKey", systemSettingModel.icon
        )
        // The icon resource is rasterised so its dominant colour can be measured. If getDrawable
        // returns null, iconColor is null and the extra carries null.
        val iconBitmap = ContextCompat.getDrawable(
            this,
            systemSettingModel.icon
        )?.toBitmap()
        val iconColor = iconBitmap?.let { AppUtils.getDominantColorRgb(it) }
        intent.putExtra(
            "ShortcutTextImageColorKey", iconColor

        )
        // The result arrives in handleLauncherResult, which decides whether back shows an ad.
        shortcutBuilderActivityLauncher.launch(intent)

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Inside the activity, `intent` and getIntent() are the same object. The flag therefore
        // rides back to the caller on the activity's own launching intent.
        getIntent().putExtra("IsAdShowFlagKey", mShowAd)
        setResult(RESULT_OK, intent)
        finish()
        // The interstitial is requested after finish, and only when no shortcut was created in
        // this visit.
        if (mShowAd)
            AdHelper.showInterstitialAd(this)
    }

    /**
     * Only the footer back button is handled. A null view or any other id falls through without
     * action.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.backButton -> {
                onBackPressed()
            }
        }
    }

    /**
     * These static wrappers forward to private members. getCoroutineScopeOf builds a fresh scope
     * on each call rather than returning the lazy one. That scope shares job, so onDestroy cancels
     * it too, and calling it before initialize throws.
     */
    companion object {
        // Static entry points for the Java callbacks.SystemSettingResultCallback / SystemSettingValueSupplier
        @JvmStatic
        fun handleLauncherResult(activity: SystemSettingShortcutActivity, result: ActivityResult) =
            activity.handleLauncherResult(result)

        @JvmStatic
        fun getCoroutineScopeOf(activity: SystemSettingShortcutActivity) = activity.createScope()
    }
}
