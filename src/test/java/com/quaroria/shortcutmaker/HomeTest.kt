/*
 * Robolectric tests for the home screen: drawer menu items, toolbar buttons, feature tiles, the
 * splash-to-home path for a Play Store install, and group mode. Each test starts the process
 * itself with its own network state. Navigation is checked through the intents the activity
 * recorded, and dialogs through the latest one shown. After each test, the consent test status and
 * the ads switch are set back, since tests change them.
 */
package com.quaroria.shortcutmaker

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import com.common.module.storage.AppPref
import com.quaroria.shortcutmaker.activities.ActivitiesOfAllAppsActivity
import com.quaroria.shortcutmaker.activities.AppListActivity
import com.quaroria.shortcutmaker.activities.CommunicationShortcutActivity
import com.quaroria.shortcutmaker.activities.LicenseDetailActivity
import com.quaroria.shortcutmaker.activities.MainActivity
import com.quaroria.shortcutmaker.activities.PrivacyPolicyActivity
import com.quaroria.shortcutmaker.activities.ShortcutHistoryActivity
import com.quaroria.shortcutmaker.activities.ShowAllGroupShortcutActivity
import com.quaroria.shortcutmaker.activities.SplashActivity
import com.quaroria.shortcutmaker.activities.SystemSettingShortcutActivity
import com.quaroria.shortcutmaker.activities.WebsiteShortcutActivity
import ads.AdHelper
import com.google.android.ump.ConsentInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The home screen's drawer, toolbar and tiles. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun newProcess() {
        // Consent returns to NOT_REQUIRED and ads are disabled, whatever a test set, such as
        // OBTAINED in the Play Store test.
        ConsentInformation.setTestConsent(ConsentInformation.ConsentStatus.NOT_REQUIRED, true)
        AdHelper.setAdsEnabled(false)
    }


    /**
     * One drain of the main looper; delayed tasks run only once their time has come.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * By default the home screen is built from a plain launch. Tests pass the splash's started
     * intent or a group-mode extra instead.
     */
    private fun home(intent: Intent = Intent(AppHost.app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * Pops the oldest intent the activity recorded, so each call checks the next navigation in
     * sequence.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Fails unless the most recent dialog is still showing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /** The shown androidx AlertDialog has this message; OK is pressed. */
    private fun confirm(messageId: Int) {
        val alert = dialog() as AlertDialog
        assertEquals(alert.context.getString(messageId), alert.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun assertMarket(intent: Intent) {
        // The rate and info paths open the store page for this app's own package name.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${AppHost.app.packageName}", intent.dataString)
    }

    @Test
    fun drawerItemsOpenTheirScreensAndDialogs() {
        AppHost.startProcess(online = false)
        val main = home()
        // Runs the menu item as if tapped (flags 0), then drains the looper so its dialog or
        // activity start happens.
        fun pick(id: Int) { main.binding.nvDrawer.menu.performIdentifierAction(id, 0); idle() }

        pick(R.id.navInfo)
        dialog().findViewById<View>(R.id.cardValue).performClick()
        assertMarket(next(main))

        pick(R.id.navLicense)
        // The license screen is built from the intent the drawer started. Its WebView loads the
        // bundled licenses page from assets.
        val license = Robolectric.buildActivity(LicenseDetailActivity::class.java, next(main)).setup().get()
        assertEquals("file:///android_asset/license/licenses.html",
            shadowOf(license.findViewById<WebView>(R.id.wvAll)).lastLoadedUrl)

        pick(R.id.navShare)
        val share = next(main)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real share intent in EXTRA_INTENT. Its text starts with the app's
        // message string.
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.startsWith(main.getString(R.string.message)))
        assertEquals(shared.indexOf("https://"), shared.lastIndexOf("https://")) // the store link once

        pick(R.id.navPrivacyPolicy)
        // While offline the privacy item shows a dialog with titleText. After setOnline(true), the
        // same item starts PrivacyPolicyActivity, whose WebView loads the url extra.
        assertNotNull(dialog().findViewById(R.id.titleText)) // no internet
        AppHost.setOnline(true)
        pick(R.id.navPrivacyPolicy)
        val policyIntent = next(main)
        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, policyIntent).setup().get()
        assertEquals(policyIntent.getStringExtra("url"), shadowOf(policy.findViewById<WebView>(R.id.wvAll)).lastLoadedUrl)

        pick(R.id.navRateApp)
        confirm(R.string.rate_app_dialog_message)
        assertMarket(next(main))

        // The consent form and the purchase flow each end in the completion step, which shows a pending purchase
        AppPref.getInstance().setValue("IS_PURCHASE_PENDING", true)
        // The consent dialog's rowLabel row is clicked. Remove Ads then shows its confirm dialog;
        // after OK, a dialog with rowLabel is expected again, since the pending flag is set.
        pick(R.id.navAdConsent)
        dialog().findViewById<View>(R.id.rowLabel).performClick()
        pick(R.id.navRemoveAds)
        confirm(R.string.ad_free_dialog_message)
        assertNotNull(dialog().findViewById(R.id.rowLabel))
    }

    @Test
    fun playStoreInstallShowsRemoveAdsUntilPurchased() {
        val app = AppHost.startProcess(online = false)
        // Records com.android.vending as installer and initiator for this package, as for an
        // install from Google Play.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        ConsentInformation.setTestConsent(ConsentInformation.ConsentStatus.OBTAINED, true)
        // The splash is started from the launcher intent. idleMainLooper then moves virtual time 4
        // s ahead so delayed splash work runs and starts home.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        val first = home(next(splash))
        assertEquals(View.VISIBLE, first.binding.includeToolbar.ivAdFree.visibility)
        assertTrue(first.binding.nvDrawer.menu.findItem(R.id.navRemoveAds).isVisible)
        assertTrue(first.binding.nvDrawer.menu.findItem(R.id.navAdConsent).isVisible)
        AppPref.getInstance().setValue("REMOVE_ADS_KEY", true)
        // After REMOVE_ADS_KEY is stored, a new home screen is built and checked. The first one is
        // not rechecked.
        val main = home()
        assertFalse(main.binding.nvDrawer.menu.findItem(R.id.navRemoveAds).isVisible)
        assertFalse(main.binding.nvDrawer.menu.findItem(R.id.navAdConsent).isVisible)
        assertEquals(View.GONE, main.binding.includeToolbar.ivAdFree.visibility)
    }

    @Test
    fun toolbarAndTilesOpenTheirScreens() {
        AppHost.startProcess(online = false)
        val main = home()
        val b = main.binding
        // The host draws frames while the drawer slides; each frame runs computeScroll
        fun slide() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); b.drawerLayout.computeScroll() }
        // Each slide() call gives 40 frames × 16 ms = 640 ms of virtual time to the drawer
        // animation before its state is checked.
        b.includeToolbar.ivDrawer.performClick(); slide()
        assertTrue(b.drawerLayout.isDrawerOpen(GravityCompat.START))
        b.includeToolbar.ivDrawer.performClick(); slide()
        assertFalse(b.drawerLayout.isDrawerOpen(GravityCompat.START))

        b.includeToolbar.ivRateApp.performClick()
        confirm(R.string.rate_app_dialog_message)
        assertMarket(next(main))
        b.includeToolbar.ivAdFree.performClick()
        // Offline, the ad-free icon shows the no-internet dialog. Online, it shows the ad-free
        // confirm dialog, and OK is pressed.
        assertNotNull(dialog().findViewById(R.id.titleText)) // no internet
        AppHost.setOnline(true)
        b.includeToolbar.ivAdFree.performClick()
        confirm(R.string.ad_free_dialog_message)

        // Both llAppList and llAllApps open AppListActivity. Tiles are clicked in map order, and
        // each click's recorded intent is checked in that same order.
        val screens = mapOf(
            b.llAppList to AppListActivity::class.java, b.llAllApps to AppListActivity::class.java,
            b.llActivity to ActivitiesOfAllAppsActivity::class.java, b.llWebsite to WebsiteShortcutActivity::class.java,
            b.llCommunication to CommunicationShortcutActivity::class.java,
            b.llSettings to SystemSettingShortcutActivity::class.java,
            b.llGroupShortcut to ShowAllGroupShortcutActivity::class.java, b.llHistory to ShortcutHistoryActivity::class.java,
        )
        for ((tile, screen) in screens) {
            tile.performClick()
            assertEquals(screen.name, next(main).component!!.className)
        }
        b.llFolder.performClick()
        // Folder opens the document-tree picker. The file picker is wrapped in a chooser whose
        // EXTRA_INTENT holds ACTION_OPEN_DOCUMENT. Contact asks for phone-number content.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, next(main).action)
        b.llFile.performClick()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, next(main).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        b.llContact.performClick()
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, next(main).type)
        assertFalse(main.isFinishing) // home stays under every screen it opened

        // Back on home shows the exit confirm dialog, and only its OK finishes the activity.
        main.onBackPressed()
        confirm(R.string.exit_app_dialog_message)
        assertTrue(main.isFinishing)
    }

    @Test
    fun groupModeBackReturnsWhetherAChildSuppressedAds() {
        AppHost.startProcess(online = false)
        // isComeFromGroup stores Is_ADD_SHORTCUT_IN_GROUP. It switches the toolbar to back plus
        // group title, and hides the drawer, rate icon and contact tile.
        val intent = Intent(AppHost.app, MainActivity::class.java).putExtra("isComeFromGroup", true)
        val main = home(intent)
        val toolbar = main.binding.includeToolbar
        assertTrue(AppPref.getInstance().getValue("Is_ADD_SHORTCUT_IN_GROUP", false))
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE),
            listOf(toolbar.ivBack, toolbar.ivDrawer, toolbar.ivRateApp, toolbar.tvGroupTitle, main.binding.llContact).map { it.visibility })

        main.binding.llWebsite.performClick()
        // The website screen's result reports IsAdShowFlagKey true back to home.
        shadowOf(main).receiveResult(next(main), Activity.RESULT_OK, Intent().putExtra("IsAdShowFlagKey", true))
        toolbar.ivBack.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(main).resultCode)
        // Reading with a default of true means false can only come from an extra set to false in
        // home's result.
        assertEquals(false, shadowOf(main).resultIntent.getBooleanExtra("IsAdShowFlagKey", true))
        assertTrue(main.isFinishing)
    }
}
