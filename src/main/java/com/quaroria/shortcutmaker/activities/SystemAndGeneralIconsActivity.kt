/*
 * Shows a two-tab picker of icons and returns the chosen one to the caller as JSON. On create, a
 * background coroutine fills the general and launcher-app icon lists, then switches to the main
 * thread to build the tabs and hide the loading animation. IconsAdapter calls returnIcon with the
 * selection, which finishes the activity with RESULT_OK. The back button and ad callbacks are
 * routed through this same class.
 */
package com.quaroria.shortcutmaker.activities

import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import unnamed.IconsAdapter
import com.quaroria.shortcutmaker.R
import app.ui.binding.LottieTabsPagerBinding
import ads.AdHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.quaroria.shortcutmaker.datalayers.model.IconModel
import com.quaroria.shortcutmaker.datalayers.model.SystemAndGeneralIconModel
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import listeners.AdCallback
import interfaces.IconSendInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SystemAndGeneralIconsActivity :
    BillingAdActivity<LottieTabsPagerBinding>(LottieTabsPagerBinding::inflate),
    AdCallback, OnAdLoaded, View.OnClickListener, IconSendInterface {

    private var pagerAdapter: IconsAdapter? = null
    /**
     * Holds one entry per tab, in tab order; TabLayoutMediator reads titles from it by position.
     */
    private val iconGroups = ArrayList<SystemAndGeneralIconModel>()
    private val appIcons = ArrayList<IconModel>()
    private val generalIcons = ArrayList<IconModel>()

    /**
     * Runs on a background dispatcher and is cancelled in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private fun initAndLoad() {
        applyInsetsToRoot()
        initAds()
        setupClickListener()
        setTitleText()

        // Both lists must be filled before setupTabs reads them, so the loads run in sequence in
        // one coroutine, and the UI work then moves to the main thread.
        scope.launch {
            loadGeneralIcons()
            loadAppIcons()
            withContext(Dispatchers.Main) {
                setupTabs()
                binding.animation.visibility = View.GONE
            }
        }
    }

    private fun loadGeneralIcons() {
        generalIcons.clear()
        // Looks up ic_gen_1 through ic_gen_86, giving 86 entries; a name that is not found
        // resolves to 0 and is still added.
        for (i in 1 until 87) {
            val drawableId = resources.getIdentifier(
                "ic_gen_$i", getString(R.string.icon_resource_type), packageName
            )
            generalIcons.add(IconModel(drawableId, iconType = 0))
        }
    }

    private fun loadAppIcons() {
        appIcons.clear()
        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        val resolveInfos: List<ResolveInfo> =
            packageManager.queryIntentActivities(intent, 0)

        for (resolveInfo in resolveInfos) {
            val activityInfo = resolveInfo.activityInfo
            // Keeps only packages with a launch intent; a package with several launcher activities
            // is added once per activity.
            if (packageManager.getLaunchIntentForPackage(activityInfo.packageName) != null) {
                appIcons.add(IconModel(packageNameForSystemIcon = activityInfo.packageName, iconType = 1))
            }
        }
    }

    private fun initAds() {
        AdHelper.showAdInViewGroup(this, binding.header.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    private fun setupTabs() {
        // General is added first, so it is tab 0 and system icons are tab 1; each call appends, so
        // this relies on running once.
        iconGroups.add(SystemAndGeneralIconModel(getString(R.string.general_icons), generalIcons))
        iconGroups.add(SystemAndGeneralIconModel(getString(R.string.system_icons), appIcons))

        pagerAdapter = IconsAdapter(
            supportFragmentManager, lifecycle, this, iconGroups, this
        )

        binding.vpIcons.apply {
            // Increase touch slop to make swiping less sensitive
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.vpIcons) as RecyclerView

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            // Scales the slop sixfold, e.g. 8 px becomes 48 px, so a drag must travel farther
            // before the pager starts swiping.
            touchSlopField.set(recyclerView, touchSlop * 6)
            adapter = pagerAdapter
        }

        TabLayoutMediator(
            binding.tabs, binding.vpIcons
        ) { tab, position -> configureTab(tab, position) }.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Uses the group title passed in setupTabs as the tab label.
        tab.text = iconGroups[position].iconType
    }

    private fun setTitleText() {
        binding.footer.titleText.text = getString(R.string.icons_screen_title)
    }

    private fun setupClickListener() {
        binding.footer.backButton.setOnClickListener(this)
    }

    /**
     * Routes ad completion back here, so onComplete reloads the ads.
     */
    override val completionCallback: AdCallback get() = this

    override fun adLoad(load: Boolean) {

    }

    override fun returnIcon(iconModel: IconModel) {
        val jsonString = Gson().toJson(iconModel)

        // Reuses the launching intent as the result, so the caller gets back its own extras plus
        // the icon.
        val returnIntent = intent
        // The caller reads the IconModel back from this key as a Gson JSON string.
        returnIntent.putExtra("IconModelInStringKey", jsonString)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onBackPressed() = super.onBackPressed()

    override fun onClick(v: View?) {
        // Ignores clicks from any view other than the footer back button.
        if (v?.id == binding.footer.backButton.id) onBackPressed()
    }

    override fun onComplete() {
        initAds()
    }

    override fun onDestroy() {
        // Cancel before super.onDestroy so the load stops while the binding is still valid.
        scope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAndLoad()
    }

    companion object {
        // Static entry point for the Java callbacks.SystemIconsTabConfigurator
        @JvmStatic
        fun configureTab(activity: SystemAndGeneralIconsActivity, tab: TabLayout.Tab, position: Int) =
            activity.configureTab(tab, position)
    }
}
