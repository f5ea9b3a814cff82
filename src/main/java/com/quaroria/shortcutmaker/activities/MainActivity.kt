/*
 * Runs the home screen of a shortcut maker: tiles and drawer items open shortcut-building screens,
 * and results from the contact, file and folder pickers become a ready request for
 * CreateShortcutActivity. Each picker result shows a loading layer and a wait dialog, builds the
 * target intent on an IO coroutine, and serializes it with Intent.toUri(0) into the
 * ShortcutIntentKey extra. Back on the main thread it hides the loading UI and launches through
 * activityLauncher, whose result lands in onAdResult and sets showAd. An isComeFromGroup extra
 * switches the screen into a group mode that writes a shared preference and hands showAd back to
 * the caller on back press. Ad placement, drawer menu visibility and a pending-purchase notice
 * follow AppPref flags, which are rechecked on every resume and in onComplete.
 */
package com.quaroria.shortcutmaker.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.MimeTypeMap
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ads.AdHelper
import ads.AppUtils
import ads.DialogHelper
import ads.NotificationInterval
import ads.PermissionHelper
import com.common.module.storage.AppPref
import com.google.android.gms.activity
import com.google.android.material.navigation.NavigationView
import com.quaroria.shortcutmaker.R
import com.quaroria.shortcutmaker.databinding.ActivityMainBinding
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import com.quaroria.shortcutmaker.notification.workmanager.NotificationWorkStart
import com.module.utils.showDialogBuyAdFree
import com.module.utils.showDialogForExitApp
import com.module.utils.showRateAppDialog
import listeners.AdCallback
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements four listener interfaces itself, so every click, drawer item and ad callback is
 * routed to members of this one instance; the companion's bridges reach the same private members.
 */
class MainActivity : BillingAdActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    AdCallback,
    OnAdLoaded,
    View.OnClickListener,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set once in setupDrawer during setupScreen and not read anywhere else in this class.
     */
    private lateinit var drawerToggle: ActionBarDrawerToggle
    /**
     * True when the launch intent carries a comeFromDemo extra with any value; while true, adLoad
     * never redirects to DemoActivity.
     */
    private var isComeFromDemo = false

    /**
     * Starts true and only onAdResult changes it; in group mode onBackPressed both returns it to
     * the caller and uses it to decide whether to show an interstitial.
     */
    private var showAd: Boolean = true
    /**
     * Holds the latest wait dialog so onDestroy can dismiss it; each picker handler also keeps its
     * own local reference, so its coroutine dismisses the dialog it showed even if a later pick
     * replaces this field.
     */
    private var progressDialog: Dialog? = null

    /**
     * Checked and requested only on API 33 and up, where POST_NOTIFICATIONS is a runtime
     * permission.
     */
    private val notificationPermissions = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS
    )

    /**
     * All four launchers are registered as property initializers, that is, while the activity is
     * constructed, which meets the rule that registerForActivityResult must be called before the
     * activity reaches STARTED; registering later, for example on a click, would throw.
     */
    private val folderPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFolderPicked(result)
        }

    /**
     * Receives the chooser result started by launchFilePicker.
     */
    private val documentPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFilePicked(result)
        }

    /**
     * Fed by the contact tile in onClick with an ACTION_PICK over phone numbers.
     */
    private val contactPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onContactPicked(result)
        }

    /**
     * Every screen opened through launchIntent reports back here, including CreateShortcutActivity
     * after a pick, so onAdResult can update showAd.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAdResult(result)
        }

    override fun onDestroy() {
        // A preparation cut short by leaving the screen leaves its dialog open until here.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity.onCreate(this)
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    /** Initialization **/
    private fun setupScreen() {
        // Pads the toolbar and bottom container for system bars before anything else draws.
        setupEdgeToEdge()
        // hasExtra only tests presence, so an intent carrying comeFromDemo=false still counts as
        // coming from the demo.
        isComeFromDemo = intent.hasExtra("comeFromDemo")
        requestNotificationPermission()
        binding.tvFilePath.isSelected = true
        setClickListeners()
        // Order matters here: this sets the normal toolbar icons, and updateGroupMode, run later,
        // overrides them when the screen was opened from a group.
        updateToolbarVisibility()
        setupDrawer()
        // Runs on each creation of the activity, including re-creation after a configuration
        // change.
        scheduleNotificationWork()
        initHome()
        // Shows the pending-purchase notice at start-up; onComplete checks it again.
        checkPurchasePending()
        updateGroupMode()
    }

    private fun initHome() {
        checkStartupFlow()
    }

    private fun setupDrawer() {
        // Registered as a drawer listener so it follows every open and close; syncState then
        // aligns its indicator with the drawer's current state.
        drawerToggle = ActionBarDrawerToggle(
            this, binding.drawerLayout,
            R.string.nav_drawer_open, R.string.nav_drawer_close
        )
        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
    }

    /**
     * Every listener is this activity, so each click reaches onClick and is told apart there by
     * view id, while drawer menu taps go to onNavigationItemSelected.
     */
    private fun setClickListeners() = binding.apply {
        includeToolbar.ivDrawer.setOnClickListener(this@MainActivity)
        includeToolbar.ivRateApp.setOnClickListener(this@MainActivity)
        includeToolbar.ivAdFree.setOnClickListener(this@MainActivity)
        includeToolbar.ivBack.setOnClickListener(this@MainActivity)
        ivShare.setOnClickListener(this@MainActivity)
        ivFeedback.setOnClickListener(this@MainActivity)
        llHistory.setOnClickListener(this@MainActivity)
        llExit.setOnClickListener(this@MainActivity)
        llWebsite.setOnClickListener(this@MainActivity)
        llActivity.setOnClickListener(this@MainActivity)
        llAllApps.setOnClickListener(this@MainActivity)
        llAppList.setOnClickListener(this@MainActivity)
        llContact.setOnClickListener(this@MainActivity)
        llSettings.setOnClickListener(this@MainActivity)
        llFolder.setOnClickListener(this@MainActivity)
        llFile.setOnClickListener(this@MainActivity)
        llCommunication.setOnClickListener(this@MainActivity)
        llGroupShortcut.setOnClickListener(this@MainActivity)
        nvDrawer.setNavigationItemSelectedListener(this@MainActivity)
    }

    /**
     * Normal-mode toolbar: ad-free, rate and drawer icons shown, group title hidden;
     * updateGroupMode may undo this right after.
     */
    private fun updateToolbarVisibility() = binding.apply {
        includeToolbar.ivAdFree.visibility = View.VISIBLE
        includeToolbar.tvGroupTitle.visibility = View.GONE
        includeToolbar.ivRateApp.visibility = View.VISIBLE
        includeToolbar.ivDrawer.visibility = View.VISIBLE
    }

    /**
     * A missing isComeFromGroup extra reads as false, which means normal mode. Both branches write
     * Is_ADD_SHORTCUT_IN_GROUP through the AppPref singleton, so later reads get the mode of the
     * most recently created MainActivity.
     */
    private fun updateGroupMode() {
        if (intent.getBooleanExtra("isComeFromGroup", false)) {
            AppPref.getInstance().setValue("Is_ADD_SHORTCUT_IN_GROUP", true)
            // Group mode hides the contact tile and the drawer, rate and ad-free icons, and shows
            // the back arrow and group title instead.
            binding.llContact.visibility = View.GONE
            binding.includeToolbar.ivBack.visibility = View.VISIBLE
            binding.includeToolbar.ivRateApp.visibility = View.GONE
            binding.includeToolbar.ivDrawer.visibility = View.GONE
            binding.includeToolbar.ivAdFree.visibility = View.GONE
            binding.includeToolbar.tvGroupTitle.visibility = View.VISIBLE
            // INVISIBLE rather than GONE hides mainView but keeps its space in the layout, so
            // setupAds still counts its height.
            binding.mainView.visibility = View.INVISIBLE
            return
        }
        AppPref.getInstance().setValue("Is_ADD_SHORTCUT_IN_GROUP", false)
        binding.llContact.visibility = View.VISIBLE
        binding.includeToolbar.ivBack.visibility = View.GONE
        binding.includeToolbar.ivRateApp.visibility = View.VISIBLE
        binding.includeToolbar.ivDrawer.visibility = View.VISIBLE
        binding.includeToolbar.ivAdFree.visibility = View.VISIBLE
        binding.includeToolbar.tvGroupTitle.visibility = View.GONE
        binding.mainView.visibility = View.VISIBLE
    }

    /**
     * The three AppPref checks below only ever hide views and menu items, never show them again,
     * so anything hidden stays hidden for this instance. Example: purchased false, from Play Store
     * true and EEA false hides only navAdConsent; purchased true hides ivAdFree, navAdConsent and
     * navRemoveAds whatever the other two flags say. Ads are set up on every resume, each time
     * with a fresh one-shot layout listener.
     */
    override fun onResume() {
        if (AdHelper.isAdsEnabled()) {
            setupAds()
        } else {
            // With ads disabled the included ad container collapses and takes no space.
            binding.includeAd.adContainer.visibility = View.GONE
        }
        //Hide Menu Item if Payment is Done
        val megaShareCloudManager = AppPref.getInstance()
        val isPurchased = megaShareCloudManager.getValue("REMOVE_ADS_KEY", false)
        if (isPurchased) {
            binding.includeToolbar.ivAdFree.visibility = View.GONE
            hideMenuItem(R.id.navAdConsent)
            hideMenuItem(R.id.navRemoveAds)
        }
        //Hide Menu Item if not installed from Play Store
        val appPref = AppPref.getInstance()
        val isPurchaseInstall = appPref.getValue("IS_FROM_PLAY_STORE", false)
        if (!isPurchaseInstall) {
            binding.includeToolbar.ivAdFree.visibility = View.GONE
            hideMenuItem(R.id.navRemoveAds)
            hideMenuItem(R.id.navAdConsent)
        }
        //Hide Menu Item if User is not located in EEA Region
        val eeaPref = AppPref.getInstance()
        val isEEAUser = eeaPref.getValue("EEA_USER", false)
        if (!isEEAUser) {
            hideMenuItem(R.id.navAdConsent)
        }
        super.onResume()
    }

    private fun checkStartupFlow() {
        //Check Server Ads
        loadServerAds(this@MainActivity)
    }

    /** Notification Permissions **/
    private fun requestNotificationPermission() {
        // Below API 33 nothing is requested; from 33 on, the request starts only when the
        // permission is still missing, with 123456 as its request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionHelper.hasPermissions(this@MainActivity, notificationPermissions)) {
                PermissionHelper.requestPermissions(this@MainActivity, notificationPermissions, 123456)
            }
        }
    }

    /**
     * A null view gives a null id, which matches no branch and does nothing. llAppList and
     * llAllApps open the same AppListActivity, and ivFeedback shows the same rate dialog as
     * ivRateApp.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivAdFree -> showBuyAdFreeDialog()
            R.id.ivRateApp -> showRateAppDialog()
            R.id.ivDrawer -> toggleDrawer()
            R.id.llAppList -> openAppList()
            // In group mode this returns showAd to the caller; otherwise it shows the same exit
            // dialog as llExit.
            R.id.ivBack -> onBackPressed()
            R.id.llActivity -> openAllAppsActivities()
            R.id.llFolder -> openFolderPicker()
            R.id.llFile -> launchFilePicker()
            R.id.llWebsite -> openWebsiteShortcut()
            R.id.llContact -> {
                // ACTION_PICK over the phone content type makes the picker return a single
                // phone-number data row, which is why onContactPicked can read the NUMBER column
                // straight from the returned URI.
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                contactPickerLauncher.launch(intent)
            }

            R.id.llCommunication -> openCommunicationShortcut()
            R.id.llSettings -> openSystemSettingsShortcut()
            R.id.llGroupShortcut -> openShowAllGroupShortcuts()
            R.id.llHistory -> openShortcutHistory()
            R.id.llAllApps -> openAppList()
            R.id.ivShare -> AppUtils.shareText(this, getString(R.string.message))
            R.id.ivFeedback -> showRateAppDialog()
            // finishAffinity closes this activity and every activity below it in the task that
            // shares its affinity.
            R.id.llExit -> showDialogForExitApp(this) { finishAffinity() }
        }
    }

    // --- SCHEDULE BACKGROUND WORK ---
    private fun scheduleNotificationWork() {
        // Uses enqueue rather than enqueueUniqueWork, so each run of setupScreen queues one more
        // request. Each request fires once, getMinutes() minutes after it was queued: a value of
        // 60 means about an hour later, subject to WorkManager's own scheduling.
        val intervalMinutes = NotificationInterval.getMinutes()
        val notificationRequest = OneTimeWorkRequest.Builder(NotificationWorkStart::class.java)
            .setInitialDelay(intervalMinutes, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(applicationContext).enqueue(notificationRequest)
    }

    /**
     * The listener runs on every insets dispatch, for example after rotation; the toolbar and
     * rlMainView are looked up once here and captured by the lambda.
     */
    private fun setupEdgeToEdge() {
        val tbMain = binding.includeToolbar.tbMain
        val rlMainView = binding.rlMainView
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { view, insets ->
            applyWindowInsets(
                tbMain,
                rlMainView,
                view,
                insets
            )
        }
    }

    /** setUp Ads **/
    private fun setupAds() {
        // Waits for a layout pass so the views report real heights; reading them earlier would
        // give 0.
        binding.adContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on its first call, so the check runs once per setupAds call rather than
                // on every later layout.
                binding.adContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Calculate sum of measured heights of exact sibling views
                val summedHeight =
                    binding.includeToolbar.tbMain.height +
                            binding.mainView.height +
                            binding.adContainer.height +
                            binding.recyclerHomeItems.height

                val totalHeight = binding.root.height
                // Example: root 2000 px with toolbar 150, mainView 900, adContainer 0 and list 700
                // sums to 1750, leaving 250. With min_space_limit at 200 the ad goes to
                // showAdInRelativeLayout; at 300 it goes to showAdInViewGroup.
                val remainingSpace = totalHeight - summedHeight

                val minSpaceLimit = resources.getDimensionPixelSize(R.dimen.min_space_limit)
                if (remainingSpace > minSpaceLimit) {
                    AdHelper.showAdInRelativeLayout(this@MainActivity, binding.includeAd.adContainer)
                    return
                }
                AdHelper.showAdInViewGroup(this@MainActivity, binding.includeAd.adContainer)
            }
        })
    }

    /** Private utility for MimeType detection **/
    private fun getMimeType(uri: Uri, context: Context): String? {
        return when (uri.scheme) {
            "content" -> context.contentResolver.getType(uri)
            "file" -> MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.US)
                )

            else -> null
        }
    }

    /** Drawer **/
    private fun toggleDrawer() {
        // START is the left edge in left-to-right layouts and the right edge in right-to-left
        // ones.
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        } else {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /** Privacy Policy **/
    private fun onPrivacyClick() {
        // Offline, only the simple dialog appears and the policy screen is not opened.
        if (AppUtils.isInternetAvailable(this)) {
            openPrivacyPolicy()
        } else {
            DialogHelper.showSimpleDialog(this)
        }
    }

    private fun openPrivacyPolicy() {
        // The policy address travels in the url extra of the PrivacyPolicyActivity intent.
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        intent.putExtra(
            "url",
            "http://policy.example:8081/consent/policy/app"
        )
        startActivity(intent)
    }

    /** Remove Ads **/
    private fun onRemoveAdsClick() {
        // Reached from the navAdConsent drawer item. Online and not purchased, it calls
        // loadConsentForm; online and purchased, it only hides navAdConsent; offline, it shows the
        // simple dialog.
        if (AppUtils.isInternetAvailable(this)) {
            val megaShareCloudManager = AppPref.getInstance()
            val isPurchased = megaShareCloudManager.getValue("REMOVE_ADS_KEY", false)
            if (!isPurchased) {
                loadConsentForm()
            } else {
                hideMenuItem(R.id.navAdConsent)
            }
        } else {
            DialogHelper.showSimpleDialog(this)
        }
    }

    private fun showBuyAdFreeDialog() {
        // Performs the same check and shows the same dialog as the navRemoveAds drawer item.
        if (AppUtils.isInternetAvailable(this)) {
            showDialogBuyAdFree(this) { queryAdFreeProductDetails() }
        } else {
            DialogHelper.showSimpleDialog(this)
        }
    }

    /** Show Rate App **/
    private fun showRateAppDialog() {
        showRateAppDialog(this) { AppUtils.rateApp(this) }
    }

    /**
     * Only sets visibility to false; nothing in this class makes these items visible again.
     */
    private fun hideMenuItem(menuItemId: Int) {
        binding.nvDrawer.menu.findItem(menuItemId).isVisible = false
    }

    /** Activity results */
    private fun onAdResult(result: ActivityResult) {
        // Only RESULT_OK changes showAd, so a cancel leaves it as it was. On OK, showAd becomes
        // false only when the returned data holds IsAdShowFlagKey=true; missing data, or a missing
        // or false flag, sets it back to true, because null != true and false != true.
        if (result.resultCode == RESULT_OK) {
            showAd = result.data?.getBooleanExtra("IsAdShowFlagKey", false) != true
        }
    }

    private fun onContactPicked(result: ActivityResult) {
        // Runs before the result code is checked, so a cancelled pick also calls
        // setPendingFlag(false).
        setPendingFlag(false)
        if (result.resultCode == RESULT_OK && result.data != null) {
            // A result without a URI returns here, before any loading UI is shown.
            val contactUri = result.data?.data ?: return
            binding.layAdLoading.visibility = View.VISIBLE
            val progressDialog = DialogHelper.createMessageDialog(this, getString(R.string.please_wait))
            this.progressDialog = progressDialog
            progressDialog.show()
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )

            // The query runs on the main thread; only the column reads move into the IO coroutine,
            // which also closes the cursor.
            val cursor = contentResolver.query(contactUri, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val phoneNumber = cursor.getString(phoneIndex)
                    val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val contactName = cursor.getString(nameIndex)
                    cursor.close()
                    val targetIntent = Intent(this@MainActivity, CreateShortcutActivity::class.java).apply {
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            // A tel: URI with ACTION_DIAL opens the dialer with the number filled
                            // in, without placing the call.
                            data = "tel:$phoneNumber".toUri()
                        }
                        // Put on the inner intent before toUri(0), so it is encoded into the
                        // ShortcutIntentKey string along with the action and data, and
                        // Intent.parseUri restores it from that string.
                        intent.putExtra("duplicate", false)
                        putExtra("ShortcutIntentKey", intent.toUri(0))
                        putExtra("ShortcutNameKey", contactName)
                        // 3 is the same icon type value the file and folder handlers put.
                        putExtra("ShortcutIconTypeKey", 3)
                        putExtra("ShortcutIconKey", R.drawable.ic_communication)

                        val image = ContextCompat.getDrawable(
                            this@MainActivity,
                            R.drawable.ic_communication
                        )?.toBitmap()
                        // The dominant color of the icon bitmap, or null when the drawable is not
                        // found.
                        putExtra(
                            "ShortcutTextImageColorKey",
                            image?.let { AppUtils.getDominantColorRgb(it) }
                        )
                    }
                    // View changes must happen on the main thread; if the activity is destroyed
                    // first, lifecycleScope cancels the coroutine and this block never runs.
                    withContext(Dispatchers.Main) {
                        binding.layAdLoading.visibility = View.GONE
                        progressDialog.dismiss()
                        // Going through activityLauncher means CreateShortcutActivity's result
                        // comes back to onAdResult.
                        launchIntent(targetIntent)
                    }
                }
            } else {
                // No row for the picked contact: the loading layer and dialog go again.
                cursor?.close()
                binding.layAdLoading.visibility = View.GONE
                progressDialog.dismiss()
            }
        }
    }

    private fun onFilePicked(result: ActivityResult) {
        setPendingFlag(false)
        if (result.resultCode == RESULT_OK && result.data != null) {
            // Returns when the result carries no URI, before any permission or UI work.
            val uri = result.data?.data ?: return
            // Keeps read access to the document across restarts so the shortcut can open it later;
            // only URIs from document pickers such as ACTION_OPEN_DOCUMENT can be persisted this
            // way.
            contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            binding.layAdLoading.visibility = View.VISIBLE
            val progressDialog = DialogHelper.createMessageDialog(this, getString(R.string.please_wait))
            this.progressDialog = progressDialog
            progressDialog.show()
            lifecycleScope.launch(Dispatchers.IO) {
                val targetIntent = Intent(this@MainActivity, CreateShortcutActivity::class.java).apply {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // The type may be null, as getMimeType explains.
                        setDataAndType(uri, getMimeType(uri, this@MainActivity))
                    }
                    intent.putExtra("duplicate", false)
                    putExtra("ShortcutIntentKey", intent.toUri(0))
                    // Among the three picker handlers, only this file path sets FileKey.
                    putExtra("FileKey", true)
                    // Runs on the IO dispatcher. When query returns null, nameIndex is null and
                    // ShortcutNameKey is put as null.
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    val nameIndex = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor?.moveToFirst()
                    putExtra("ShortcutNameKey", nameIndex?.let { cursor?.getString(it) })
                    cursor?.close()
                    putExtra("ShortcutIconTypeKey", 3)
                    putExtra("ShortcutIconKey", R.drawable.ic_folder_addroid)

                    val image = ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.ic_folder_addroid
                    )?.toBitmap()
                    putExtra(
                        "ShortcutTextImageColorKey",
                        image?.let { AppUtils.getDominantColorRgb(it) }
                    )
                }
                // Same main-thread hand-off as in onContactPicked.
                withContext(Dispatchers.Main) {
                    binding.layAdLoading.visibility = View.GONE
                    progressDialog.dismiss()
                    launchIntent(targetIntent)
                }
            }
        }
    }

    private fun openFolderPicker() {
        // ACTION_OPEN_DOCUMENT_TREE lets the user pick a whole folder instead of a single file.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        try {
            // EXTRA_INITIAL_URI is honoured from API 26 and asks the picker to start at primary
            // external storage; older versions start wherever the picker chooses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val initialUri = Uri.parse(
                    "content://com.android.externalstorage.documents/root/primary"
                )
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri)
            }
            // Launching can throw ActivityNotFoundException when no app handles the tree action.
            folderPickerLauncher.launch(intent)
        } catch (e: Exception) {
            // Through the system chooser, which always starts, and tells when no app can pick.
            folderPickerLauncher.launch(Intent.createChooser(intent, null))
        }
    }

    private fun launchFilePicker() {
        val intent = Intent().apply {
            setType("*/*")
            setAction(Intent.ACTION_OPEN_DOCUMENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val initialUri = Uri.parse(
                    "content://com.android.externalstorage.documents/root/primary"
                )
                putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri)
            }
        }
        // The system shows the chooser title, and the result still comes back to
        // documentPickerLauncher.
        val chooser = Intent.createChooser(intent, "Choose File to Upload..")
        documentPickerLauncher.launch(chooser)
    }

    /**
     * Same shape as onFilePicked, but the shortcut target is ShowFilesAndFoldersActivity with the
     * tree URI as a string in UriOfFolder, and only read access is persisted even though the
     * picker intent also asked for write.
     */
    private fun onFolderPicked(result: ActivityResult) {
        setPendingFlag(false)
        if (result.resultCode == RESULT_OK && result.data != null) {
            result.data?.let {
                it.data?.let { uri ->
                    contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    binding.layAdLoading.visibility = View.VISIBLE
                    val progressDialog = DialogHelper.createMessageDialog(this, getString(R.string.please_wait))
                    this.progressDialog = progressDialog
                    progressDialog.show()
                    lifecycleScope.launch(Dispatchers.IO) {
                        // fromTreeUri can return null, and then the name read below is null as
                        // well.
                        val folder: DocumentFile? = DocumentFile.fromTreeUri(this@MainActivity, uri)
                        val targetIntent = Intent(this@MainActivity, CreateShortcutActivity::class.java).apply {
                            val intent = Intent(this@MainActivity, ShowFilesAndFoldersActivity::class.java)
                            intent.action = Intent.ACTION_MAIN
                            intent.putExtra("UriOfFolder", uri.toString())
                            intent.putExtra("duplicate", false)
                            putExtra("ShortcutIntentKey", intent.toUri(0))
                            // A name that trims to "0", such as " 0 ", is replaced by the
                            // R.string.empty text; any other name, or null, is used as is.
                            if (folder?.name?.trim() == "0") {
                                putExtra("ShortcutNameKey", getString(R.string.empty))
                            } else {
                                putExtra("ShortcutNameKey", folder?.name)
                            }
                            putExtra("ShortcutIconTypeKey", 3)
                            putExtra("ShortcutIconKey", R.drawable.ic_system_setting)
                            val image = ContextCompat.getDrawable(
                                this@MainActivity,
                                R.drawable.ic_system_setting
                            )?.toBitmap()
                            putExtra("ShortcutTextImageColorKey", image?.let { AppUtils.getDominantColorRgb(it) })
                        }

                        withContext(Dispatchers.Main) {
                            binding.layAdLoading.visibility = View.GONE
                            progressDialog.dismiss()
                            launchIntent(targetIntent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Like the other openers that call launchIntent, its result reaches onAdResult and may change
     * showAd.
     */
    private fun openWebsiteShortcut() {
        launchIntent(Intent(this, WebsiteShortcutActivity::class.java))
    }

    /**
     * This uses navigateToDifferentScreen rather than launchIntent, so its result never reaches
     * onAdResult.
     */
    private fun openShowAllGroupShortcuts() {
        navigateToDifferentScreen(
            Intent(this@MainActivity, ShowAllGroupShortcutActivity::class.java), removeCurrentScreen = false,
            applyTransitionAnimations = true, showInterstitialOnAvailable = true
        )
    }

    private fun openCommunicationShortcut() {
        launchIntent(Intent(this, CommunicationShortcutActivity::class.java))
    }

    private fun openShortcutHistory() {
        launchIntent(Intent(this, ShortcutHistoryActivity::class.java))
    }

    private fun openSystemSettingsShortcut() {
        launchIntent(Intent(this, SystemSettingShortcutActivity::class.java))
    }

    /**
     * Like openShowAllGroupShortcuts, this keeps this screen, allows an interstitial and bypasses
     * onAdResult.
     */
    private fun openLicenseDetail() {
        navigateToDifferentScreen(
            Intent(this@MainActivity, LicenseDetailActivity::class.java), removeCurrentScreen = false,
            applyTransitionAnimations = true, showInterstitialOnAvailable = true
        )
    }

    private fun openAllAppsActivities() {
        launchIntent(Intent(this, ActivitiesOfAllAppsActivity::class.java))
    }

    private fun openAppList() {
        launchIntent(Intent(this, AppListActivity::class.java))
    }

    /**
     * The single route into activityLauncher; a screen started any other way, such as
     * startActivity, never reaches onAdResult.
     */
    private fun launchIntent(intent: Intent) {
        activityLauncher.launch(intent)
    }

    /**
     * Returns this activity, whose onComplete implements AdCallback.
     */
    override val completionCallback: AdCallback? get() = this

    /**
     * The adLoaded argument is never read. Unless the screen was launched from the demo, an
     * isStatusChanged flag of true replaces this screen with DemoActivity; the return stops any
     * further work here.
     */
    override fun adLoad(adLoaded: Boolean) {
        if (!isComeFromDemo) {
            val isStatusChanged = AppPref.getInstance().getValue("isStatusChanged", false)
            if (isStatusChanged) {
                startActivity(Intent(this, DemoActivity::class.java))
                finish()
                return
            }
        }
    }

    /**
     * In group mode the result is this activity's own launch intent with IsAdShowFlagKey added, so
     * every extra it arrived with, isComeFromGroup included, goes back too. finish runs before the
     * interstitial call, and with showAd false from onAdResult no interstitial is shown.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("isComeFromGroup", false)) {
            val resultIntent = intent.apply {
                putExtra("IsAdShowFlagKey", showAd)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
            if (showAd) {
                AdHelper.showInterstitialAd(this)
            }
        } else {
            showDialogForExitApp(this) { finishAffinity() }
        }
    }

    /**
     * Repeats onResume's ad setup and purchased check, but not the Play Store or EEA checks, then
     * checks the pending purchase again, so a change in REMOVE_ADS_KEY shows without waiting for
     * the next resume.
     */
    override fun onComplete() {
        if (AdHelper.isAdsEnabled()) {
            setupAds()
        } else {
            binding.includeAd.adContainer.visibility = View.GONE
        }
        //Hide Menu Item if Payment is Done
        val isPurchased = AppPref.getInstance().getValue("REMOVE_ADS_KEY", false)
        if (isPurchased) {
            binding.includeToolbar.ivAdFree.visibility = View.GONE
            hideMenuItem(R.id.navAdConsent)
            hideMenuItem(R.id.navRemoveAds)
        }
        checkPurchasePending()
    }

    /**
     * Returning true marks the item as handled. The drawer closes after every item, including ids
     * with no branch; navAdConsent leads to onRemoveAdsClick, and navRemoveAds repeats
     * showBuyAdFreeDialog's check inline.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.navInfo) {
            DialogHelper.showConfirmDialog(this)
        } else if (item.itemId == R.id.navLicense) {
            openLicenseDetail()
        } else if (item.itemId == R.id.navShare) {
            val message = getString(R.string.message)
            AppUtils.shareText(this, message)
        } else if (item.itemId == R.id.navPrivacyPolicy) {
            onPrivacyClick()
        } else if (item.itemId == R.id.navAdConsent) {
            onRemoveAdsClick()
        } else if (item.itemId == R.id.navRateApp) {
            showRateAppDialog(this) { AppUtils.rateApp(this) }
        } else if (item.itemId == R.id.navRemoveAds) {
            if (AppUtils.isInternetAvailable(this)) {
                showDialogBuyAdFree(this) { queryAdFreeProductDetails() }
            } else {
                DialogHelper.showSimpleDialog(this)
            }
        }

        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun checkPurchasePending() {
        // Read with a false default, so a missing key shows nothing.
        val isPurchasePending = AppPref.getInstance().getValue("IS_PURCHASE_PENDING", false)
        if (isPurchasePending) {
            DialogHelper.showInfoDialog(this)
        }
    }

    /**
     * Holds no state; applyWindowInsets is private and reached only through setupEdgeToEdge and
     * applyInsetsBridge.
     */
    companion object {
        private fun applyWindowInsets(
            toolbar: Toolbar,
            bottomContainer: RelativeLayout,
            root: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // System bars and display cutout are combined so content clears both. Example: top 80,
            // bottom 48, left and right 0 pads the toolbar with (0, 80, 0, 0) and the bottom
            // container with (0, 0, 0, 48), replacing any padding set in the layout.
            val safeInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )

            // Toolbar should only handle TOP and horizontal
            toolbar.setPadding(
                safeInsets.left,
                safeInsets.top,
                safeInsets.right,
                0 // don't double count bottom
            )

            // Bottom container handles BOTTOM and horizontal
            bottomContainer.setPadding(
                safeInsets.left,
                0,     // top inset handled by toolbar padding
                safeInsets.right,
                safeInsets.bottom
            )

            // The same insets are returned, not marked consumed, so child views still receive
            // them.
            return insets
        }

        // Static entry points for the Java callbacks.Main* classes and callbacks.ToolbarInsetsListener.
        // The click bridges all go to onClick, which dispatches by the clicked view's id (share,
        // exit, feedback, the toolbar icons and the home tiles).
        @JvmStatic
        fun applyInsetsBridge(toolbar: Toolbar, container: RelativeLayout, view: View, insets: WindowInsetsCompat) =
            applyWindowInsets(toolbar, container, view, insets)

        /**
         * Declared inside the class, the companion can call its private handlers; each result
         * bridge forwards its ActivityResult unchanged to the matching instance method.
         */
        @JvmStatic
        fun onFilePickedBridge(activity: MainActivity, result: ActivityResult) = activity.onFilePicked(result)

        @JvmStatic
        fun onFolderPickedBridge(activity: MainActivity, result: ActivityResult) = activity.onFolderPicked(result)

        @JvmStatic
        fun onContactPickedBridge(activity: MainActivity, result: ActivityResult) = activity.onContactPicked(result)

        @JvmStatic
        fun onAdResultBridge(activity: MainActivity, result: ActivityResult) = activity.onAdResult(result)

        /**
         * The id of the view passed in picks the branch in onClick, and a view whose id matches
         * none does nothing.
         */
        @JvmStatic
        fun onShareClickBridge(activity: MainActivity, view: View) = activity.onClick(view)

        @JvmStatic
        fun onExitClickBridge(activity: MainActivity, view: View) = activity.onClick(view)

        @JvmStatic
        fun onFeedbackClickBridge(activity: MainActivity, view: View) = activity.onClick(view)

        @JvmStatic
        fun onToolbarClickBridge(activity: MainActivity, view: View) = activity.onClick(view)

        @JvmStatic
        fun onMainButtonClickBridge(activity: MainActivity, view: View) = activity.onClick(view)
    }
}
