/*
 * Lets the user review a shortcut's name and icon, then either pin it to the launcher, hand it to
 * the group screen, or update an existing group entry. onCreate runs initialize, which reads the
 * entry flags, wires the click listeners, loads name, intent and icon from the launching intent's
 * extras, and picks the save button's label. Icon edits come from the gallery picker, the
 * icon-picker activity or the text-icon dialog. Each edit shows the reset control, which reloads
 * everything from the intent. Group state lives in AdStateHolder and the Is_ADD_SHORTCUT_IN_GROUP
 * preference, and both are cleared after a group save.
 */
package com.quaroria.shortcutmaker.activities

import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.common.module.storage.AppPref
import com.google.gson.Gson
import com.quaroria.shortcutmaker.application.BaseApplication
import com.quaroria.shortcutmaker.databinding.ActivityCreateShortcutBinding
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDatabase
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDetailModel
import com.quaroria.shortcutmaker.datalayers.model.GroupModel
import com.quaroria.shortcutmaker.datalayers.model.IconModel
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import ads.AdHelper
import ads.AdStateHolder
import ads.DialogHelper
import anim.TransitionAnims
import app.res.ids.DrawableIds
import app.res.ids.StringIds
import app.res.ids.ViewIds
import listeners.AdCallback
import interfaces.SendDialogueDataInterface
import interfaces.SendShortcutTextIconDialogueDataInterface
import java.io.ByteArrayOutputStream

class CreateShortcutActivity : BillingAdActivity<ActivityCreateShortcutBinding>(
    ActivityCreateShortcutBinding::inflate
), AdCallback, OnAdLoaded, View.OnClickListener, SendDialogueDataInterface,
    SendShortcutTextIconDialogueDataInterface {

    /**
     * Obtained in initialize. Every DAO call goes through a safe-call chain, so while this is null
     * the saves skip their database writes.
     */
    private var database: ShortcutDatabase? = null
    /**
     * Launch intent parsed from the ShortcutIntentKey extra. Both save paths return at once while
     * it is null.
     */
    private var shortcutIntent: Intent? = null
    private var shortcutName: String? = null
    /**
     * Colour of the last text icon. loadShortcutFromIntent sets it from its extra, defaulting to
     * 0, and the text-icon button opens its dialog only when this is non-null.
     */
    private var shortcutTextColor: Int? = null
    /**
     * Text prefilled into the name dialog. It starts as the intent's name and then follows
     * whatever the dialog last sent, including a blank name that was rejected.
     */
    private var currentName: String = ""
    private var currentIconText: String = ""
    private var isTextDialogueClearTextButtonClicked: Boolean = false
    private var isComeFromGroupShortcut: Boolean = false
    /**
     * Set by the pin-confirmation receiver. onBackPressed reads it to report ShortcutCreated to
     * the caller.
     */
    private var isShortcutCreated: Boolean = false
    /**
     * Row id returned by insertShortcut. It stays -1 until the launcher confirms a pin and a row
     * is inserted, and it goes back to the history screen as ShortcutIdForHistory.
     */
    private var shortcutId: Int = -1
    /**
     * Receiver for the single pending pin confirmation. It is cleared when it fires, replaced by a
     * newer save, and unregistered in onDestroy.
     */
    private var pinReceiver: BroadcastReceiver? = null
    private var isComeFromHistoryScreen: Boolean = false

    /**
     * Label handed to the launcher. A non-empty field is trimmed, so " Mail " becomes "Mail", and
     * an empty field yields a single space because ShortcutInfoCompat.Builder refuses an empty
     * label.
     */
    private val shortcutLabel: String
        get() = if (this.binding.shortcutName.text.isNotEmpty()) this.binding.shortcutName.text.toString()
            .trim() else " "

    /**
     * The two flags must be read before updateSaveButtonLabel, which branches on
     * isComeFromGroupShortcut.
     */
    private fun initialize() {
        this.applyInsetsToRoot()
        this.loadBannerAd()
        database = ShortcutDatabase.getInstance(this)
        this.isComeFromGroupShortcut =
            this.intent.getBooleanExtra("isComeFromGroupShortcut", false)
        this.isComeFromHistoryScreen =
            this.intent.getBooleanExtra("IsComeFromHistoryScreen", false)
        this.setClickListeners()
        this.setInitialTexts()
        this.loadShortcutFromIntent()
        this.updateSaveButtonLabel()
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is STARTED, as the Activity Result API requires.
     */
    private val imagePickLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> this.applyImageResult(this, result) }

    private val iconPickLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> this.applyIconResult(this, result) }

    /**
     * Clears the pending flag whatever the outcome. Only a successful result that carries data
     * puts the picked image URI into the preview and shows the reset control.
     */
    private fun applyImageResult(activity: CreateShortcutActivity, result: ActivityResult) {
        BillingAdActivity.setPendingFlag(false)
        if (result.resultCode == RESULT_OK && result.data != null) {
            activity.binding.header.errorView.visibility = View.VISIBLE
            val data = result.data
            val imageUri = data?.data
            activity.binding.ivShortcutImage.setImageURI(imageUri)
        }
    }

    /**
     * The result carries an IconModel as JSON under IconModelInStringKey. iconType 0 is a bundled
     * drawable resource id. Any other type is a package name whose app icon is loaded, and the
     * default app icon is used when the lookup throws, for example for an uninstalled package.
     */
    private fun applyIconResult(activity: CreateShortcutActivity, result: ActivityResult) {
        BillingAdActivity.setPendingFlag(false)
        if (result.resultCode == RESULT_OK) {
            activity.binding.header.errorView.visibility = View.VISIBLE
            val data = result.data
            val json = data?.getStringExtra("IconModelInStringKey")
            val iconModel = Gson().fromJson(json, IconModel::class.java)
            if (iconModel.iconType == 0) {
                activity.binding.ivShortcutImage.setImageResource(iconModel.iconForGen)
            } else {
                val icon = try {
                    activity.packageManager.getApplicationIcon(iconModel.packageNameForSystemIcon)
                } catch (e: Exception) {
                    ContextCompat.getDrawable(activity, DrawableIds.defaultAppIcon)
                }
                activity.binding.ivShortcutImage.setImageDrawable(icon)
            }
        }
    }

    /**
     * Uses textSizeDp directly as the paint's size, measures the text, then builds a bitmap
     * enlarged by the display density. The canvas is scaled by the same factor. For example, at
     * density 3 text measuring 40 by 30 units gives a 120 by 90 pixel bitmap.
     */
    private fun createTextBitmap(
        text: String,
        color: String,
        textSizeDp: Int,
        context: Context
    ): Bitmap {
        val paint = Paint().apply {
            textSize = textSizeDp.toFloat()
            typeface = Typeface.create("Dosis SemiBold", Typeface.BOLD)
        }
        val metrics = paint.fontMetrics
        // Ascent is negative above the baseline, so its negation is the distance from the top edge
        // to the baseline. Drawing at that y keeps tall glyphs inside the bitmap.
        val baseline = -metrics.ascent
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, so 40.6 becomes 41 and 40.4
        // becomes 40.
        val width = (paint.measureText(text) + 0.5f).toInt()
        val height = (baseline + metrics.descent + 1f).toInt()
        val bitmap = Bitmap.createBitmap((width * scale).toInt(), (height * scale).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(scale, scale)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        paint.color = Color.parseColor(color)
        canvas.drawText(text, 0f, baseline, paint)
        return bitmap
    }

    /**
     * PNG is lossless and ignores the quality argument. These bytes are stored in the shortcut row
     * and passed in intent extras.
     */
    private fun bitmapToPngBytes(image: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Snapshots the preview exactly as drawn, so the saved icon matches whichever source filled
     * it. Bitmap.createBitmap throws if the view has not been laid out and its width or height is
     * 0.
     */
    private fun captureViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Runs at startup and again from onComplete.
     */
    private fun loadBannerAd() {
        AdHelper.showAdInViewGroup(this, this.binding.adContainer.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    /**
     * Returns this activity as the AdCallback that the base class asks for.
     */
    override val completionCallback: AdCallback
        get() = this

    override fun onComplete() {
        this.loadBannerAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initialize()
    }

    override fun onDestroy() {
        // A pin request the launcher never confirmed leaves its receiver registered until here.
        this.pinReceiver?.let { this.unregisterReceiver(it) }
        super.onDestroy()
    }

    private fun setInitialTexts() {
        this.binding.header.titleText.text = this.getString(StringIds.createShortcut)
        this.binding.header.errorView.text = this.getString(StringIds.reset)
    }

    /**
     * Returns the launching intent itself as the result, always with IsAdShowFlagKey set.
     * ShortcutCreated is added only after the pin receiver has run. A caller from the history
     * screen also gets the new row id.
     */
    override fun onBackPressed() {
        val intent = this.intent
        intent.putExtra("IsAdShowFlagKey", true)
        if (this.isShortcutCreated && this.isComeFromHistoryScreen) {
            intent.putExtra("ShortcutCreated", true)
            intent.putExtra("ShortcutIdForHistory", this.shortcutId)
        } else if (this.isShortcutCreated) {
            intent.putExtra("ShortcutCreated", true)
        }
        this.setResult(RESULT_OK, intent)
        this.finish()
        overridePendingTransition(TransitionAnims.enterAnim, TransitionAnims.exitAnim)
    }

    /**
     * When opened from a group shortcut, this restarts MainActivity as the only task instead of
     * returning, because NEW_TASK with CLEAR_TASK discards the current task. Otherwise it acts
     * like the back button.
     */
    private fun navigateBack(view: View) {
        if (this.isComeFromGroupShortcut) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            this.startActivity(intent)
            overridePendingTransition(TransitionAnims.enterAnim, TransitionAnims.exitAnim)
        } else {
            this.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.backButton -> this.onBackPressed()
            this.binding.editNameButton.id -> {
                DialogHelper.showDialogueDialog(
                    this,
                    this.currentName,
                    this.isTextDialogueClearTextButtonClicked,
                    this
                )
            }
            this.binding.textIconButton.id -> {
                // The dialog is skipped while shortcutTextColor is null, which holds only until
                // loadShortcutFromIntent has run.
                this.shortcutTextColor?.let { DialogHelper.showShortcutTextIconDialog(this, this.currentIconText, it, this) }
            }
            this.binding.galleryButton.id -> this.pickImage()
            this.binding.iconsButton.id -> this.pickIcon()
            // While AdStateHolder reports group editing, the existing group row is updated.
            // Otherwise a new shortcut is made.
            this.binding.saveButton.id -> {
                if (!AdStateHolder.isGroupEditing()) {
                    this.saveShortcut()
                } else {
                    this.saveGroupShortcut()
                }
            }
            // Reset discards all edits by reloading name, intent and icon from the launching
            // intent, then hides itself.
            this.binding.header.errorView.id -> {
                this.binding.header.errorView.visibility = View.GONE
                this.loadShortcutFromIntent()
            }
        }
    }

    /**
     * Handles the name dialog's result. A blank name keeps the dialog open with an error. With the
     * clear flag set, the field is emptied and the dialog closes even though the name is blank.
     */
    override fun sendDialogueData(name: String, clear: Boolean, tvErrorMessage: AppCompatTextView, dialog: Dialog) {
        if (!this.binding.shortcutName.text.equals(name)) {
            this.binding.header.errorView.visibility = View.VISIBLE
        } else {
            this.binding.header.errorView.visibility = View.GONE
        }
        // Stored before validation, so a rejected blank name is what the dialog reopens with.
        this.currentName = name
        this.isTextDialogueClearTextButtonClicked = clear
        if (!TextUtils.isEmpty(name.trim()) || clear) {
            if (clear) {
                this.binding.shortcutName.setText("")
                tvErrorMessage.visibility = View.GONE
                dialog.dismiss()
            } else {
                tvErrorMessage.visibility = View.GONE
                this.binding.shortcutName.setText(name)
                dialog.dismiss()
            }
        } else {
            tvErrorMessage.visibility = View.VISIBLE
            tvErrorMessage.text = this.getString(StringIds.enterShortcutName)
        }
    }

    /**
     * Builds a text icon from the dialog. Non-blank text is drawn at size 30 in the chosen colour
     * into the preview, and that colour is kept for the next time the dialog opens. Blank text
     * keeps the dialog open with an error, and the reset control is shown either way.
     */
    override fun sendShortcutData(name: String, color: String, tvErrorMessage: AppCompatTextView, dialog: Dialog) {
        this.binding.header.errorView.visibility = View.VISIBLE
        this.currentIconText = name
        if (!TextUtils.isEmpty(name.trim())) {
            tvErrorMessage.visibility = View.GONE
            val bitmap = this.createTextBitmap(name, color, 30, this)
            this.shortcutTextColor = Color.parseColor(color)
            this.binding.ivShortcutImage.setImageBitmap(bitmap)
            dialog.dismiss()
        } else {
            tvErrorMessage.visibility = View.VISIBLE
            tvErrorMessage.text = this.getString(StringIds.enterIconText)
        }
    }

    /**
     * Creates a new shortcut from the preview snapshot and the trimmed name. A fresh unique id
     * goes into the model and also becomes the launcher shortcut id. When the add-to-group
     * preference is on and the screen was not opened from a group shortcut, the model goes to the
     * group screen instead of being pinned.
     */
    private fun saveShortcut() {
        val intent = this.shortcutIntent ?: return
        val bitmap = this.captureViewBitmap(this.binding.ivShortcutImage)
        val uniqueId = (this.applicationContext as BaseApplication).generateUniqueId()
        val shortcutDetailModel = ShortcutDetailModel(
            0,
            uniqueId,
            this.binding.shortcutName.text.toString().trim(),
            intent.toUri(0),
            this.isComeFromGroupShortcut,
            this.bitmapToPngBytes(bitmap)
        )
        val isAddingToGroup = AppPref.getInstance().sharedPreferences
            .getBoolean("Is_ADD_SHORTCUT_IN_GROUP", false)
        if (isAddingToGroup && !this.isComeFromGroupShortcut) {
            this.openCreateGroupShortcut(bitmap, shortcutDetailModel)
        } else {
            this.createPinnedShortcut(bitmap, intent, shortcutDetailModel, uniqueId)
        }
    }

    /**
     * Asks the launcher to pin the shortcut and waits to write the database row until the launcher
     * fires the callback IntentSender. Nothing happens at all when the launcher cannot pin
     * shortcuts.
     */
    private fun createPinnedShortcut(
        bitmap: Bitmap,
        launchIntent: Intent,
        shortcutDetailModel: ShortcutDetailModel,
        uniqueId: Int
    ) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            // Group shortcuts carry the unique id and name as extras and open in a cleared task.
            // The extras are added to the shared shortcutIntent object itself.
            if (this.isComeFromGroupShortcut) {
                launchIntent.putExtra("collectionShortcutId", uniqueId)
                launchIntent.putExtra("collectionShortcutName", shortcutDetailModel.shortcutName)
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            val shortcutInfo = ShortcutInfoCompat.Builder(this, uniqueId.toString())
                .setIntent(launchIntent).setShortLabel(this.shortcutLabel).setIcon(IconCompat.createWithBitmap(bitmap)).build()
            // Stores the shortcut once the launcher reports that it was pinned
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Unregistering first means a repeated broadcast cannot insert a second row.
                    unregisterReceiver(this)
                    pinReceiver = null
                    // If the database or DAO is null, shortcutId stays -1 and the collection save
                    // is skipped, yet the shortcut is still marked as created.
                    val id = database?.shortcutDetailsDao()?.insertShortcut(shortcutDetailModel)?.toInt()
                    if (id != null) {
                        shortcutId = id
                        if (isComeFromGroupShortcut) {
                            saveCollectionDetails(id, shortcutDetailModel.shortcutName, launchIntent)
                        }
                    }
                    // Marked only inside the receiver, so a pin the user cancels in the launcher
                    // never reports ShortcutCreated.
                    isShortcutCreated = true
                    runOnUiThread { showCompletionDialog(bitmap) }
                }
            }
            // A save still waiting for the launcher is replaced by this one, so one confirmation
            // stores one row.
            this.pinReceiver?.let { this.unregisterReceiver(it) }
            this.pinReceiver = receiver
            // From API 33 (TIRAMISU) a runtime-registered receiver must state its export flag
            // explicitly; this one is registered as exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(receiver, IntentFilter("android.intent.action.CREATE_SHORTCUT"), Context.RECEIVER_EXPORTED)
            } else {
                this.registerReceiver(receiver, IntentFilter("android.intent.action.CREATE_SHORTCUT"))
            }
            // The immutable PendingIntent broadcasts the same action the receiver filters on.
            // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code across saves.
            ShortcutManagerCompat.requestPinShortcut(
                this,
                shortcutInfo,
                PendingIntent.getBroadcast(this, 99, Intent("android.intent.action.CREATE_SHORTCUT"), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT).intentSender
            )
        }
    }

    /**
     * Sends the icon PNG and the model as JSON to CreateGroupShortcutActivity in a new cleared
     * task. Nothing is written to the database here.
     */
    private fun openCreateGroupShortcut(bitmap: Bitmap, shortcutDetailModel: ShortcutDetailModel) {
        val intent = Intent(this, CreateGroupShortcutActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("isComeFromCreateShortcut", true)
        intent.putExtra("shortcutImage", this.bitmapToPngBytes(bitmap))
        intent.putExtra("shortcutDetailModelString", Gson().toJson(shortcutDetailModel))
        this.startActivity(intent)
    }

    /**
     * Rewrites an existing group shortcut. The row is updated in place with the id and home-screen
     * unique id from AdStateHolder's group JSON, its collection rows are deleted and reinserted
     * from collectionList, and all group state is reset. No pin request is made on this path.
     */
    private fun saveGroupShortcut() {
        val intent = this.shortcutIntent ?: return
        val bitmap = this.captureViewBitmap(this.binding.ivShortcutImage)
        val isAddingToGroup = AppPref.getInstance().sharedPreferences
            .getBoolean("Is_ADD_SHORTCUT_IN_GROUP", false)
        if (isAddingToGroup && !this.isComeFromGroupShortcut) {
            // Same hand-over as in saveShortcut, except no unique id is generated, so the model
            // carries 0.
            this.openCreateGroupShortcut(
                bitmap,
                ShortcutDetailModel(
                    0,
                    0,
                    this.binding.shortcutName.text.toString().trim(),
                    intent.toUri(0),
                    this.isComeFromGroupShortcut,
                    this.bitmapToPngBytes(bitmap)
                )
            )
            return
        }
        val groupModel = Gson().fromJson(AdStateHolder.getGroupJson(), GroupModel::class.java)
        val shortcutDetailModel = ShortcutDetailModel(
            groupModel.shortcutId,
            groupModel.uniqueIdOfHomeScreenShortcut,
            this.binding.shortcutName.text.toString().trim(),
            intent.toUri(0),
            this.isComeFromGroupShortcut,
            this.bitmapToPngBytes(bitmap)
        )
        this.database?.shortcutDetailsDao()?.updateGroupShortcut(shortcutDetailModel)
        // Drops the trailing empty placeholder entry of the collection
        if (AdStateHolder.collectionList.last().shortcutName.isEmpty() &&
            AdStateHolder.collectionList.last().shortcutIntentInString.isEmpty()
        ) {
            AdStateHolder.collectionList.removeAt(AdStateHolder.collectionList.size - 1)
        }
        // Delete-then-insert replaces the collection as a whole, so entries removed during editing
        // also leave storage. Each entry's id is pointed at the group row before it is inserted.
        this.database?.shortcutDetailsDao()?.deleteCollections(groupModel.shortcutId)
        for (collectionDetail in AdStateHolder.collectionList) {
            collectionDetail.id = groupModel.shortcutId
            this.database?.shortcutDetailsDao()?.insertCollectionDetail(collectionDetail)
        }
        // Reset only after the loop, which still reads collectionList.
        AdStateHolder.groupName = ""
        AdStateHolder.collectionList.clear()
        AdStateHolder.setAddingToGroup(false)
        AdStateHolder.setGroupJson("")
        AppPref.getInstance().setValue("Is_ADD_SHORTCUT_IN_GROUP", false)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        DialogHelper.showShortcutDialog(
            this, bitmap,
            this.getString(StringIds.groupShortcutUpdatedTitle), this.getString(StringIds.groupShortcutUpdatedMessage)
        ) { view -> this.navigateBack(view) }
    }

    /**
     * After a confirmed pin, stores the pending collection under the newly inserted row id and
     * resets group state. Unlike saveGroupShortcut, it deletes no old rows and leaves the group
     * JSON untouched.
     */
    private fun saveCollectionDetails(shortcutId: Int, shortcutName: String, intent: Intent) {
        // Drops the trailing empty placeholder entry of the collection
        if (AdStateHolder.collectionList.last().shortcutName.isEmpty() &&
            AdStateHolder.collectionList.last().shortcutIntentInString.isEmpty()
        ) {
            AdStateHolder.collectionList.removeAt(AdStateHolder.collectionList.size - 1)
        }
        for (collectionDetail in AdStateHolder.collectionList) {
            collectionDetail.id = shortcutId
            this.database?.shortcutDetailsDao()?.insertCollectionDetail(collectionDetail)
        }
        AdStateHolder.groupName = ""
        AdStateHolder.collectionList.clear()
        AdStateHolder.setAddingToGroup(false)
        AppPref.getInstance().setValue("Is_ADD_SHORTCUT_IN_GROUP", false)
    }

    /**
     * Chooses the save label in priority order: add to group, then add to collection for a new
     * group entry, then update collection while group editing, otherwise create shortcut. For
     * example, a screen opened from a group shortcut during group editing shows the update label.
     * Only the final case resets AdStateHolder's adding-to-group flag.
     */
    private fun updateSaveButtonLabel() {
        val isAddingToGroup = AppPref.getInstance().sharedPreferences
            .getBoolean("Is_ADD_SHORTCUT_IN_GROUP", false)
        when {
            isAddingToGroup && !this.isComeFromGroupShortcut -> {
                this.binding.saveButton.text = this.getString(StringIds.addToGroup)
            }
            this.isComeFromGroupShortcut && !AdStateHolder.isGroupEditing() -> {
                this.binding.saveButton.text = this.getString(StringIds.addToCollection)
            }
            this.isComeFromGroupShortcut -> {
                this.binding.saveButton.text = this.getString(StringIds.updateCollection)
            }
            else -> {
                AdStateHolder.setAddingToGroup(false)
                this.binding.saveButton.text = this.getString(StringIds.createShortcut)
            }
        }
    }

    override fun adLoad(isLoad: Boolean) {}

    private fun pickIcon() {
        val intent = Intent(this, SystemAndGeneralIconsActivity::class.java)
        this.iconPickLauncher.launch(intent)
    }

    private fun setClickListeners() {
        this.binding.header.backButton.setOnClickListener(this)
        this.binding.editNameButton.setOnClickListener(this)
        this.binding.textIconButton.setOnClickListener(this)
        this.binding.galleryButton.setOnClickListener(this)
        this.binding.iconsButton.setOnClickListener(this)
        this.binding.saveButton.setOnClickListener(this)
        this.binding.header.errorView.setOnClickListener(this)
    }

    /**
     * Restores every editable value from the launching intent; reset calls it again.
     * ShortcutIntentKey must hold a string in Intent.toUri(0) form, and parseUri throws on a
     * malformed one.
     */
    private fun loadShortcutFromIntent() {
        this.shortcutIntent = Intent.parseUri(this.intent.getStringExtra("ShortcutIntentKey"), 0)
        // For file shortcuts, the read-grant flag lets the launched target read the content URI
        // carried in the intent.
        if (this.intent.getBooleanExtra("FileKey", false)) {
            this.shortcutIntent?.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        this.shortcutName = this.intent?.getStringExtra("ShortcutNameKey")
        this.shortcutTextColor = this.intent.getIntExtra("ShortcutTextImageColorKey", 0)
        this.binding.shortcutName.setText(this.shortcutName)
        this.shortcutName?.let {
            this.currentName = it
            this.currentIconText = it
        }
        // ShortcutIconTypeKey picks the icon source: 1 is an installed app's icon by package, 2
        // the target activity's icon, 3 a drawable resource id, and 4 encoded image bytes. Any
        // other value leaves the preview unchanged.
        val iconType = this.intent?.getIntExtra("ShortcutIconTypeKey", 0)
        when {
            iconType == 1 -> {
                val packageName = this.intent.getStringExtra("ShortcutPackageNameKey")
                var icon: Drawable? = null
                // With no package name the preview is set to null, leaving it empty.
                if (packageName != null) {
                    try {
                        icon = this.packageManager.getApplicationIcon(packageName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        icon = ContextCompat.getDrawable(this, DrawableIds.defaultAppIcon)
                    }
                }
                this.binding.ivShortcutImage.setImageDrawable(icon)
            }
            iconType == 2 -> {
                val componentName = this.shortcutIntent?.component
                val icon =
                    componentName?.let { this.packageManager.getActivityIcon(it) }
                this.binding.ivShortcutImage.setImageDrawable(icon)
            }
            iconType == 3 -> {
                val iconRes = intent?.getIntExtra("ShortcutIconKey", 0)
                iconRes?.let { this.binding.ivShortcutImage.setImageResource(it) }
            }
            iconType == 4 -> {
                // Type 4 reads ShortcutIconKey as bytes, where type 3 reads the same key as an
                // Int.
                val imageBytes = intent?.getByteArrayExtra("ShortcutIconKey")
                if (imageBytes != null) {
                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    this.binding.ivShortcutImage.setImageBitmap(bitmap)
                }
            }
        }
    }

    /**
     * Wraps the gallery pick in a chooser. The result reaches applyImageResult through
     * imagePickLauncher.
     */
    private fun pickImage() {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        this.imagePickLauncher.launch(Intent.createChooser(pickIntent, "Complete action using"))
    }

    /**
     * The pin confirmation can arrive after the user has left, so the dialog is shown only while
     * the activity is neither finishing nor destroyed.
     */
    private fun showCompletionDialog(bitmap: Bitmap) {
        if (!isFinishing && !isDestroyed) {
            DialogHelper.showShortcutDialog(
                this@CreateShortcutActivity, bitmap,
                getString(StringIds.shortcutCreatedTitle),
                getString(StringIds.shortcutCreatedMessage)
            ) { handleBackClick(it) }
        }
    }

    /**
     * Same routing as navigateBack. It is used as the completion dialog's button action.
     */
    private fun handleBackClick(view: View) {
        if (isComeFromGroupShortcut) {
            val mainIntent = Intent(this@CreateShortcutActivity, MainActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(mainIntent)
            overridePendingTransition(TransitionAnims.enterAnim, TransitionAnims.exitAnim)
        } else {
            onBackPressed()
        }
    }

    /**
     * The pin-confirmation receiver's work, as the Java callbacks.IconSaveRunnable and
     * IconSaveClickListener reach it.
     */
    object ShortcutSavedReceiver {
        @JvmStatic
        fun showCompletionDialog(activity: CreateShortcutActivity, bitmap: Bitmap) = activity.showCompletionDialog(bitmap)

        @JvmStatic
        fun handleBackClick(activity: CreateShortcutActivity, view: View) = activity.handleBackClick(view)
    }

    companion object {
        // Static entry points for the Java callbacks.CreateShortcut* classes
        @JvmStatic
        fun onIconPicked(activity: CreateShortcutActivity, result: ActivityResult) = activity.applyIconResult(activity, result)

        @JvmStatic
        fun onImagePicked(activity: CreateShortcutActivity, result: ActivityResult) = activity.applyImageResult(activity, result)

        @JvmStatic
        fun onBackButtonClicked(activity: CreateShortcutActivity, view: View) = activity.navigateBack(view)
    }
}
