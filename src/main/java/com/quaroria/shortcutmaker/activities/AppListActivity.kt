/*
 * Lists the device's launchable apps in a searchable list and turns a tapped app into a shortcut
 * request for CreateShortcutActivity. onCreate runs initViews, which sets up ads, the toolbar and
 * the adapter, then loads the apps on a background coroutine and hands the sorted result to the
 * adapter on the main thread. The toolbar switches a search mode, tracked by searchActive, whose
 * text drives the adapter's filter. showAdOnExit starts true and is cleared when the shortcut
 * screen returns RESULT_OK; on back it goes into the result intent and decides whether an
 * interstitial is shown.
 */
package com.quaroria.shortcutmaker.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.graphics.drawable.toBitmap
import ads.AdHelper
import ads.AppUtils
import listeners.AdCallback
import listeners.AppSelectedListener
import app.res.ids.DrawableIds
import app.res.ids.StringIds
import app.res.ids.ViewIds
import app.shortcut.adapter.AppActionHandler
import app.ui.binding.ActivityAppListBinding
import com.quaroria.shortcutmaker.datalayers.model.AppModel
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppListActivity : BillingAdActivity<ActivityAppListBinding>(ActivityAppListBinding::inflate), AdCallback,
    OnAdLoaded, View.OnClickListener, AppSelectedListener {

    /**
     * Null until setupAdapter runs; every use goes through ?. so calls made before then do
     * nothing.
     */
    private var adapter: AppActionHandler? = null

    /**
     * True while the search field replaces the title; while it is set, back closes the search
     * instead of leaving the screen.
     */
    private var searchActive = false
    /**
     * Starts true and is only ever set to false, by applyShortcutResult.
     */
    private var showAdOnExit = true

    /**
     * Filled in place on the main thread rather than replaced, and cleared at the start of each
     * load.
     */
    private var appList = ArrayList<AppModel>()
    /**
     * Runs on the Default dispatcher and is not tied to the lifecycle, so onDestroy must cancel it
     * by hand.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it starts.
     */
    private val shortcutLauncher =
        registerForActivityResult(StartActivityForResult()) { result -> applyShortcutResult(result) }

    /**
     * Exposes this activity as the AdCallback the base class asks for; onComplete answers it by
     * running setupAds again.
     */
    override val completionCallback: AdCallback get() = this
    override fun onComplete() {setupAds()}

    /**
     * setupAdapter must precede loadLaunchableApps, because the load's main-thread step hands the
     * list over through adapter?.setAppList and would be skipped if adapter were still null.
     */
    private fun initViews() {
        applyInsetsToRoot()
        setupAds()
        setupTitle()
        setupClickListeners()
        setupAdapter()
        loadLaunchableApps()
    }

    override fun onBackPressed() {
        if (searchActive) {
            hideSearch()
        } else {
            val intent = intent
            // The launching intent is reused as the result, so any extras it arrived with go back
            // along with the ad flag.
            intent.putExtra("IsAdShowFlagKey", showAdOnExit)
            setResult(RESULT_OK, intent)
            finish()
            if (showAdOnExit) AdHelper.showInterstitialAd(this)
        }
    }

    /**
     * Does nothing when search is not active; clearing the text fires the TextWatcher with an
     * empty string, which resets the adapter's filter.
     */
    private fun hideSearch() {
        if (searchActive) {
            searchActive = false
            binding.toolbar.searchButton.visibility = View.VISIBLE
            binding.toolbar.titleText.visibility = View.VISIBLE
            binding.toolbar.closeSearchButton.visibility = View.GONE
            binding.toolbar.searchInput.visibility = View.GONE
            binding.toolbar.searchInput.setText("")
            AppUtils.hideKeyboardFromView(this@AppListActivity, binding.toolbar.searchInput)
        }
    }

    private fun loadLaunchableApps() {
        binding.loadingView.visibility = View.VISIBLE
        appList.clear()

        val launchIntent = Intent(Intent.ACTION_MAIN, null)
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)

        // Collect the launchable apps in the background, then publish them on the main thread.
        scope.launch {
            // Collected apart from appList, which the adapter shows, and handed over on Main.
            val apps = ArrayList<AppModel>()
            // Each ResolveInfo is one launcher activity, so a package with two launcher activities
            // adds two entries.
            val resolveInfos = packageManager.queryIntentActivities(launchIntent, 0)
            for (info in resolveInfos) {
                val activityInfo = info.activityInfo
                // Entries whose package has no launch intent are left out.
                if (packageManager.getLaunchIntentForPackage(activityInfo.packageName) != null) {
                    apps.add(
                        AppModel(
                            activityInfo.applicationInfo.loadLabel(packageManager).toString(),
                            activityInfo.packageName,
                            activityInfo.loadIcon(packageManager)
                        )
                    )
                }
            }

            // Ordered by name whatever the case, so "apple" sorts before "Zoom".
            apps.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.appName })

            // appList, the adapter and the views are only touched here on Main, after the whole
            // list is built and sorted.
            withContext(Dispatchers.Main) {
                appList.addAll(apps)
                adapter?.setAppList(appList)
                binding.appListView.setEmptyView(findViewById<LinearLayout>(ViewIds.emptyViewLayout))
                binding.appListView.setEmptyData(
                    getString(StringIds.emptyAppListMessage),
                    DrawableIds.emptyListImage,
                    false
                )
                binding.loadingView.visibility = View.GONE
                // The search button is only revealed once the list has been loaded.
                binding.toolbar.searchButton.visibility = View.VISIBLE
            }
        }

        // Runs straight after the coroutine is launched, without waiting for it, so the watcher is
        // attached while the load is still in progress.
        setupSearchFilter()
    }

    private fun setupAds() {
        AdHelper.showAdInViewGroup(this, binding.adLayout.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    private fun setupSearchFilter() {
        binding.toolbar.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke refilters; an empty or null sequence is passed on as-is.
                adapter?.filter?.filter(charSequence)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    private fun setupClickListeners() {
        binding.toolbar.backButton.setOnClickListener(this)
        binding.toolbar.searchButton.setOnClickListener(this)
        binding.toolbar.closeSearchButton.setOnClickListener(this)
    }

    private fun setupAdapter() {
        // Built around appList while it is still empty; the loaded apps reach it later through
        // setAppList.
        adapter = AppActionHandler(this, appList, this)
        binding.appListView.setAdapter(adapter)
    }

    private fun setupTitle() {
        binding.toolbar.titleText.text = getString(StringIds.appListTitle)
    }

    private fun applyShortcutResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the flag as it was.
        if (result.resultCode == RESULT_OK) showAdOnExit = false
    }

    /**
     * Builds the request for CreateShortcutActivity: the app's launch component is wrapped by
     * makeRestartActivityTask and serialized with toUri(0), then sent along with the app name,
     * icon type 1, the package name and the icon's dominant color.
     */
    override fun onAppSelected(appModel: AppModel) {
        val listIntent = Intent(this, CreateShortcutActivity::class.java)
        val intent = packageManager.getLaunchIntentForPackage(appModel.appPackageName)
        val shortcutIntent = Intent.makeRestartActivityTask(intent?.component)
        shortcutIntent.putExtra("duplicate", false)
        listIntent.putExtra("ShortcutIntentKey", shortcutIntent.toUri(0))
        listIntent.putExtra("ShortcutNameKey", appModel.appName)
        listIntent.putExtra("ShortcutIconTypeKey", 1)
        listIntent.putExtra("ShortcutPackageNameKey", appModel.appPackageName)

        listIntent.putExtra("ShortcutTextImageColorKey", AppUtils.getDominantColorRgb(appModel.appIcon.toBitmap()))

        // Closes search before launching, so the screen comes back showing the full list.
        hideSearch()
        shortcutLauncher.launch(listIntent)
    }

    override fun adLoad(loaded: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onClick(view: View?) {
        when {
            view?.id == ViewIds.backButton -> onBackPressed()

            view?.id == ViewIds.searchButton -> {
                searchActive = true
                binding.toolbar.searchButton.visibility = View.GONE
                binding.toolbar.titleText.visibility = View.GONE
                binding.toolbar.closeSearchButton.visibility = View.VISIBLE
                binding.toolbar.searchInput.visibility = View.VISIBLE
                binding.toolbar.searchInput.requestFocus()
                binding.toolbar.searchInput.setCursorVisible(true)
                AppUtils.showKeyboard(this, binding.toolbar.searchButton)
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            }

            else -> if (view?.id == ViewIds.closeSearchButton) {
                // With text present, one tap only clears it; a second tap on the now-empty field
                // leaves search mode. For example, with "cam" typed, the first tap empties the
                // field and the second hides it.
                if (binding.toolbar.searchInput.text.toString() == "") {
                    searchActive = false
                    binding.toolbar.searchButton.visibility = View.VISIBLE
                    binding.toolbar.titleText.visibility = View.VISIBLE
                    binding.toolbar.closeSearchButton.visibility = View.GONE
                    binding.toolbar.searchInput.visibility = View.GONE
                    binding.toolbar.searchInput.setText("")
                    AppUtils.hideKeyboardFromView(this, binding.toolbar.searchInput)
                } else {
                    binding.toolbar.searchInput.setText("")
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops a load still running, so its Main step cannot touch the views after
        // destruction.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Lets Java code pass a result into applyShortcutResult, which is private.
     */
    companion object {
        // Static entry point for the Java callbacks.AppListResultCallback
        @JvmStatic
        fun onResultReceived(activity: AppListActivity, result: ActivityResult) = activity.applyShortcutResult(result)
    }
}
