/*
 * Lists the device's launchable apps sorted by name, then fills in each app's exported activities
 * in the background so one can be picked and turned into a shortcut. onCreate runs initialize,
 * which binds the adapter to appList before loadInstalledApps queries apps on a Default-dispatcher
 * scope and hands them over on Main. Only after that hand-over does loadActivities scan each app
 * and refresh its row. Picking an activity sends a launch intent to CreateShortcutActivity, and a
 * RESULT_OK from there clears isAdShowFlag, which decides whether leaving shows an interstitial
 * and is returned to the caller.
 */
package com.quaroria.shortcutmaker.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap
import app.res.ids.DrawableIds
import app.res.ids.StringIds
import app.res.ids.ViewIds
import app.shortcut.adapter.AppListAdapter
import app.ui.binding.ActivityActivitiesOfAllAppsBinding
import ads.AdHelper
import ads.AppUtils
import com.quaroria.shortcutmaker.datalayers.model.ActivityModel
import com.quaroria.shortcutmaker.datalayers.model.AppWithActivityModel
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import listeners.AdCallback
import interfaces.ActivityItemListener

class ActivitiesOfAllAppsActivity : BillingAdActivity<ActivityActivitiesOfAllAppsBinding>(
    ActivityActivitiesOfAllAppsBinding::inflate
), AdCallback, OnAdLoaded, View.OnClickListener, ActivityItemListener {

    /**
     * True while the search field replaces the title; onBackPressed and hideSearch check it to
     * decide whether back closes search or leaves the screen.
     */
    private var isSearchMode: Boolean = false
    private var adapter: AppListAdapter? = null
    /**
     * Shared with the adapter: filled only on Main in loadInstalledApps, then read and its
     * elements updated by loadActivities from a background thread.
     */
    private var appList = ArrayList<AppWithActivityModel>()
    /**
     * Runs the app query; actionScope below runs the per-app activity scan, and onDestroy cancels
     * both.
     */
    private var loadScope = CoroutineScope(Dispatchers.Default)
    private var actionScope = CoroutineScope(Dispatchers.Default)
    /**
     * Passed as the starting activity list to every app model, so each model points at this one
     * list until loadActivities assigns it its own.
     */
    private val lstActivity = ArrayList<ActivityModel>()
    /**
     * Starts true and turns false once a shortcut screen returns RESULT_OK; onBackPressed both
     * reports it to the caller and uses it to choose whether to show an interstitial.
     */
    private var isAdShowFlag = true
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity reaches STARTED.
     */
    private val shortcutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleActivityResult(result) }

    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            isAdShowFlag = false
        }
    }

    /**
     * Hands this activity to the base class as its ad callback, so onComplete below reloads the
     * ads.
     */
    override val completionCallback: AdCallback
        get() = this

    /**
     * The adapter must exist before loadInstalledApps runs, because its Main step feeds results
     * through adapter?.updateData and would skip a null adapter.
     */
    private fun initialize() {
        applyInsetsToRoot()
        initAds()
        setClickListeners()
        setupHeaderText()
        setupRecyclerView()

        loadInstalledApps()
    }

    private fun hideSearch() {
        if (isSearchMode) {
            isSearchMode = false
            binding.toolbar.ivSearch.visibility = View.VISIBLE
            binding.toolbar.tvTitle.visibility = View.VISIBLE
            binding.toolbar.ivClose.visibility = View.GONE
            binding.toolbar.edtSearch.visibility = View.GONE
            binding.toolbar.edtSearch.setText("")
            AppUtils.hideKeyboardFromView(this, binding.toolbar.edtSearch)
        }
    }

    override fun adLoad(adLoad: Boolean) {

    }

    /**
     * Walks appList by index on a background thread, builds each app's list of exported
     * activities, and refreshes that row as soon as its count is known.
     */
    private fun loadActivities() {

        actionScope.launch {

            for (index in appList.indices) {
                val appModel = appList[index]

                val activityList = ArrayList<ActivityModel>()
                val packageInfo = packageManager.getPackageInfo(
                    appModel.appPackageName, PackageManager.GET_ACTIVITIES
                )

                // Null when the package declares no activities, in which case the count below
                // becomes zero.
                val currentActivities = packageInfo.activities
                if (currentActivities != null) {
                    for (currentActivity in currentActivities) {
                        // Keep only exported activities of apps that have a launch intent
                        val intent = packageManager.getLaunchIntentForPackage(currentActivity.packageName)

                        // Unexported activities cannot be started by another app, so they are left
                        // out of the list.
                        if (intent != null && currentActivity.exported) {
                            val activityHeaderName = currentActivity.loadLabel(packageManager).toString()
                            val activityName = currentActivity.name

                            val activityPackageName = currentActivity.packageName

                            val activityIcon = currentActivity.loadIcon(packageManager)

                            val activityModel = ActivityModel(
                                activityHeaderName, activityName, activityPackageName, activityIcon
                            )

                            activityList.add(activityModel)
                        }
                    }
                }
                // Example: a package with five activities, three of them exported and launchable,
                // gets "3 " followed by the activitiesLabel string.
                appModel.totalActivity = "${activityList.size} ${getString(StringIds.activitiesLabel)}"
                appModel.lstActivity = activityList

                // Post update on UI thread
                runOnUiThread {
                    // RecyclerView updates must happen on the UI thread, so each row refresh is
                    // posted there from the background loop.
                    adapter?.notifyItemChanged(index)
                }
            }
            withContext(Dispatchers.Main) {

            }
        }
    }

    /**
     * Shows the loading view, then collects every app that answers a MAIN/LAUNCHER intent on a
     * background thread.
     */
    private fun loadInstalledApps() {
        binding.loadingView.visibility = View.VISIBLE
        appList.clear()
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        loadScope.launch {
            // Collected apart from appList, which the adapter shows, and handed over on Main.
            val apps = ArrayList<AppWithActivityModel>()
            val resolveInfoList = packageManager.queryIntentActivities(mainIntent, 0)
            for (info in resolveInfoList) {
                val activity = info.activityInfo

                // An app is kept only if the package manager can build a launch intent for it.
                if (packageManager.getLaunchIntentForPackage(activity.packageName) != null) {
                    val app = AppWithActivityModel(
                        activity.applicationInfo.loadLabel(packageManager).toString(),
                        activity.packageName,
                        activity.loadIcon(packageManager),
                        getString(StringIds.activityCountPlaceholder),
                        lstActivity,
                        false
                    )

                    apps.add(app)
                }
            }

            // Case-insensitive order, so "apple" sorts before "Banana" rather than after it.
            apps.sortWith(AppNameComparator())

            // appList is filled here on Main, and loadActivities starts only afterwards, so the
            // scan sees the complete list; the search icon appears only once there is data to
            // filter.
            withContext(Dispatchers.Main) {
                appList.addAll(apps)
                adapter?.updateData(appList)
                val layEmpty = findViewById<LinearLayout>(ViewIds.llEmptyView)
                binding.recyclerView.setEmptyView(layEmpty)
                binding.recyclerView.setEmptyData(
                    getString(StringIds.emptyAppsMessage), DrawableIds.emptyImage, false
                )
                binding.loadingView.visibility = View.GONE
                loadActivities()
                binding.toolbar.ivSearch.visibility = View.VISIBLE
            }
        }
        // Attached right away rather than after the load; typing before the data arrives filters
        // an empty adapter.
        addSearchListener()
    }

    private fun addSearchListener() {
        binding.toolbar.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each keystroke refilters the adapter with the whole current text, and clearing the
            // text restores the full list.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (adapter != null) {

                    adapter?.getFilter()?.filter(charSequence)
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
    }

    private fun setClickListeners() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.toolbar.ivSearch.setOnClickListener(this)
        binding.toolbar.ivClose.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        adapter = AppListAdapter(this@ActivitiesOfAllAppsActivity, appList, this@ActivitiesOfAllAppsActivity)
        binding.recyclerView.adapter = adapter
    }

    private fun setupHeaderText() {
        binding.toolbar.tvTitle.setText(getString(StringIds.activitiesOfAllAppsTitle))
    }

    /**
     * Builds an explicit MAIN/LAUNCHER intent for the chosen component, serialises it with
     * toUri(0), and sends it together with the label, package and icon colour to
     * CreateShortcutActivity.
     */
    override fun onItemClick(activityModel: ActivityModel) {
        val shortcutLaunchIntent = Intent(this, CreateShortcutActivity::class.java)
        val intent = Intent()
        intent.setAction(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setComponent(
            ComponentName(activityModel.activityPackageName, activityModel.activityName)
        )
        intent.putExtra("duplicate", false)

        shortcutLaunchIntent.putExtra("ShortcutIntentKey", intent.toUri(0))
        shortcutLaunchIntent.putExtra("ShortcutNameKey", activityModel.activityHeaderName)
        shortcutLaunchIntent.putExtra("ShortcutIconTypeKey", 2)
        shortcutLaunchIntent.putExtra("ShortcutPackageNameKey", activityModel.activityPackageName)
        // The colour is taken from the activity's icon, drawn to a bitmap.
        shortcutLaunchIntent.putExtra(
            "ShortcutTextImageColorKey", AppUtils.getDominantColorRgb(activityModel.appIcon.toBitmap())
        )

        // Search is closed first so the full list is shown again when the user comes back.
        hideSearch()
        shortcutLauncher.launch(shortcutLaunchIntent)
    }


    /**
     * In search mode back only closes search, the same way hideSearch does; otherwise the starting
     * intent is returned with the ad flag, and an interstitial is requested right after finish
     * when no shortcut was created.
     */
    override fun onBackPressed() {
        if (isSearchMode) {
            isSearchMode = false
            binding.toolbar.ivSearch.visibility = View.VISIBLE
            binding.toolbar.tvTitle.visibility = View.VISIBLE
            binding.toolbar.ivClose.visibility = View.GONE
            binding.toolbar.edtSearch.visibility = View.GONE
            binding.toolbar.edtSearch.setText("")
            AppUtils.hideKeyboardFromView(this, binding.toolbar.edtSearch)
        } else {
            val intent = getIntent()
            intent.putExtra("IsAdShowFlagKey", isAdShowFlag)
            setResult(RESULT_OK, intent)
            finish()
            if (isAdShowFlag) {
                AdHelper.showInterstitialAd(this@ActivitiesOfAllAppsActivity)
            }
        }
    }

    /**
     * Back behaves like the system back key; search swaps the title for the text field and raises
     * the keyboard.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == ViewIds.ivBack) {
            onBackPressed()
        } else if (viewId == ViewIds.ivSearch) {
            isSearchMode = true
            binding.toolbar.ivSearch.visibility = View.GONE
            binding.toolbar.tvTitle.visibility = View.GONE
            binding.toolbar.ivClose.visibility = View.VISIBLE
            binding.toolbar.edtSearch.visibility = View.VISIBLE
            binding.toolbar.edtSearch.requestFocus()
            binding.toolbar.edtSearch.isCursorVisible = true
            AppUtils.showKeyboard(this, binding.toolbar.ivSearch)

            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } else if (viewId == ViewIds.ivClose) {
            // Close with empty text leaves search mode; with text it only clears the field, which
            // triggers the watcher and resets the filter.
            if (binding.toolbar.edtSearch.getText().toString() == "") {
                isSearchMode = false
                binding.toolbar.ivSearch.visibility = View.VISIBLE
                binding.toolbar.tvTitle.visibility = View.VISIBLE
                binding.toolbar.ivClose.visibility = View.GONE
                binding.toolbar.edtSearch.visibility = View.GONE
                binding.toolbar.edtSearch.setText("")
                AppUtils.hideKeyboardFromView(this, binding.toolbar.edtSearch)
            } else {
                binding.toolbar.edtSearch.setText("")
            }
        }
    }

    /**
     * Ad completion reloads both the banner and the interstitial.
     */
    override fun onComplete() {
        initAds()
    }

    override fun onDestroy() {
        // Cancel before super.onDestroy so the loads stop while the binding is still valid.
        loadScope.cancel()
        actionScope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    private fun initAds() {
        AdHelper.showAdInViewGroup(this, binding.adLayout.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    /**
     * Orders apps by label ignoring case; equal labels compare as 0, so sortWith keeps their query
     * order.
     */
    private class AppNameComparator : Comparator<AppWithActivityModel> {
        override fun compare(appModel1: AppWithActivityModel, appModel2: AppWithActivityModel): Int {
            return String.CASE_INSENSITIVE_ORDER.compare(appModel1.appName, appModel2.appName)
        }
    }

    /**
     * Forwards to the private handler so code outside the class can deliver a result to a given
     * instance.
     */
    companion object {
        // Static entry point for the Java callbacks.ActivitiesOfAllAppsResultCallback
        @JvmStatic
        fun handleActivityResult(activity: ActivitiesOfAllAppsActivity, result: ActivityResult) =
            activity.handleActivityResult(result)
    }
}
