/*
 * Builds a group of shortcuts in the shared AdStateHolder.collectionList, shows it through
 * CollectionDetailAdapter, and hands the finished group to CreateShortcutActivity. initialize
 * reads the launch extras. An edit launch loads a stored group from its JSON, and a return from
 * shortcut creation appends the new shortcut. Both paths keep a trailing placeholder item with
 * isAdd = true while the list is below MAX_COLLECTION_SIZE. Removal callbacks add that placeholder
 * back or reset the screen to its empty state. The isAdShow flag is changed by the two result
 * launchers and by item clicks, and back navigation reads it to decide whether to show an
 * interstitial.
 */
package com.quaroria.shortcutmaker.activities

import app.shortcut.adapter.CollectionDetailAdapter
import ads.AdHelper
import ads.AdStateHolder
import ads.AppUtils
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.Gson
import com.quaroria.shortcutmaker.databinding.ActivityCreateGroupShortcutBinding
import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDetailModel
import com.quaroria.shortcutmaker.datalayers.model.GroupModel
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import app.res.ids.DrawableIds
import app.res.ids.StringIds
import app.res.ids.ViewIds
import listeners.AdCallback
import listeners.AddShortcutInGroupListener
import listeners.RemoveShortcutFromGroupListener

class CreateGroupShortcutActivity : BillingAdActivity<ActivityCreateGroupShortcutBinding>(ActivityCreateGroupShortcutBinding::inflate), AdCallback, OnAdLoaded, View.OnClickListener, AddShortcutInGroupListener, RemoveShortcutFromGroupListener {
    /**
     * Set from the "isComeFromCreateShortcut" extra. onBackPressed uses it to choose between
     * restarting MainActivity as a fresh task and returning a result to the caller.
     */
    private var comeFromCreateShortcut = false
    private var adapter: CollectionDetailAdapter? = null
    /**
     * Compared with the list size, which includes the trailing placeholder. At 12 or more entries
     * no placeholder is kept.
     */
    private var MAX_COLLECTION_SIZE = 12
    /**
     * Starts true and is set false when an item click opens MainActivity. The result launchers
     * overwrite it, and only onBackPressed reads it.
     */
    private var isAdShow = true

    /**
     * Supplies this activity as the AdCallback, whose onComplete reruns setupAd.
     */
    override val completionCallback: AdCallback get() = this

    override fun adLoad(isAdLoad: Boolean) {}

    // the opened screen tells through "IsAdShowFlagKey" whether the interstitial should stay off
    private val mainResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onMainResult(result) }

    private fun onMainResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // A returned true turns the ad off. Null data or a missing extra gives null or false,
            // which is not equal to true, so isAdShow stays true.
            isAdShow = result.data?.getBooleanExtra("IsAdShowFlagKey", false) != true
        }
    }

    private val shortcutResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onShortcutResult(result) }

    /**
     * Same inversion as onMainResult, applied to the result from CreateShortcutActivity.
     */
    private fun onShortcutResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            isAdShow = result.data?.getBooleanExtra("IsAdShowFlagKey", false) != true
        }
    }

    /**
     * setupAdapter runs last so the adapter is built on the list after both loaders have changed
     * it, and the edit load runs before the shortcut-intent load.
     */
    private fun initialize() {
        applyInsetsToRoot()
        setupAd()
        bindClickListeners()
        setupTitle()
        comeFromCreateShortcut = intent.getBooleanExtra("isComeFromCreateShortcut", false)
        val isComeFromEditGroupShortcut = intent.getBooleanExtra("isComeFromEditGroupShortcut", false)
        loadGroupForEdit(isComeFromEditGroupShortcut)
        loadFromShortcutIntent(comeFromCreateShortcut)
        setupAdapter()
    }

    /**
     * Puts a banner in the ad container and loads the interstitial that onBackPressed may show.
     */
    private fun setupAd() {
        AdHelper.showAdInViewGroup(this, binding.adContainerLayout.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    private fun loadGroupForEdit(isComeFromEditGroupShortcut: Boolean) {
        if (isComeFromEditGroupShortcut) {
            binding.btnCreate.text = getString(StringIds.editGroupButtonText)
            // The edited group comes back from JSON kept in AdStateHolder, and its icon bytes are
            // decoded directly into the header image.
            val groupModel = Gson().fromJson(AdStateHolder.getGroupJson(), GroupModel::class.java)
            binding.ivGroupIcon.setImageBitmap(
                BitmapFactory.decodeByteArray(groupModel.shortcutImage,
                    0,
                    groupModel.shortcutImage.size)
            )
            binding.etGroupName.setText(groupModel.shortcutName)
            // The shared list is replaced by the group's stored items, not merged with them.
            AdStateHolder.collectionList.clear()
            AdStateHolder.collectionList.addAll(groupModel.lstCollectionDetailOfGroup)
            binding.llAddShortcut.visibility = View.GONE
            binding.tvAddShortcutHint.visibility = View.GONE

            // Example: a stored group of 12 items only clears isAdd on its last item. A group of 5
            // gets a placeholder, making 6 entries.
            if (AdStateHolder.collectionList.size >= MAX_COLLECTION_SIZE) {
                AdStateHolder.collectionList.last().isAdd = false
                return
            }
            AdStateHolder.collectionList.last().isAdd = false
            // placeholder "add" item at the end of the list
            AdStateHolder.collectionList.add(CollectionDetailsModel(shortcutName = "", shortcutIntentInString = "", shortcutImage = ByteArray(0), isAdd = true))
        }
    }

    private fun loadFromShortcutIntent(comeFromCreateShortcut: Boolean) {
        if (comeFromCreateShortcut) {
            // A return with a new shortcut turns the interstitial back on, whatever earlier clicks
            // set.
            isAdShow = true
            if (AdStateHolder.isGroupEditing()) {
                binding.btnCreate.text = getString(StringIds.editGroupButtonText)
                val groupModel =
                    Gson().fromJson(AdStateHolder.getGroupJson(), GroupModel::class.java)

                binding.ivGroupIcon.setImageBitmap(
                    BitmapFactory.decodeByteArray(groupModel.shortcutImage, 0, groupModel.shortcutImage.size)
                )

            }
            binding.llAddShortcut.visibility = View.GONE
            binding.tvAddShortcutHint.visibility = View.GONE
            // The name comes from AdStateHolder.groupName, which openMainWithGroup saved before
            // leaving this screen.
            binding.etGroupName.setText(AdStateHolder.groupName)
            // drop the trailing placeholder before adding the new shortcut
            if (AdStateHolder.collectionList.isNotEmpty()) {
                AdStateHolder.collectionList.removeAt(AdStateHolder.collectionList.size-1)
            }
            // The shortcut arrives as a JSON extra, with its icon in a separate byte-array extra.
            // It is appended only when those bytes are present.
            val shortcutDetailsModelString = intent.getStringExtra("shortcutDetailModelString")
            val shortcutDetailsModel =
                Gson().fromJson(shortcutDetailsModelString, ShortcutDetailModel::class.java)
            val byteArrayExtra = intent.getByteArrayExtra("shortcutImage")
            if (byteArrayExtra !== null) {
                val collectionDetailsModel = CollectionDetailsModel(
                    shortcutName = shortcutDetailsModel.shortcutName,
                    shortcutIntentInString = shortcutDetailsModel.shortcutIntentInString,
                    shortcutImage = byteArrayExtra
                )
                AdStateHolder.collectionList.add(collectionDetailsModel)
            }
            // Example: 11 shortcuts plus the placeholder lose the placeholder and gain the new
            // item, giving 12, so no placeholder is added back.
            if (AdStateHolder.collectionList.size >= MAX_COLLECTION_SIZE) {
                AdStateHolder.collectionList.last().isAdd = false
                return
            }
            AdStateHolder.collectionList.last().isAdd = false
            AdStateHolder.collectionList.add(CollectionDetailsModel(shortcutName = "", shortcutIntentInString = "", shortcutImage = ByteArray(0), isAdd = true))
        }
    }

    private fun createShortcut() {
        // A blank or whitespace-only name stops creation with an error on the field.
        if (TextUtils.isEmpty(binding.etGroupName.text.toString().trim())) {
            binding.etGroupName.error = getString(StringIds.emptyGroupNameError)
            return
        }
        if (AdStateHolder.collectionList.isEmpty()) {
            val msg = getString(StringIds.emptyCollectionMessage)
            showToast(msg, true)
            return
        } else if (AdStateHolder.collectionList.size == 2) {
            val msg = getString(StringIds.notEnoughShortcutsMessage)
            showToast(msg, true)
            return
        }
        val intent = Intent(this, CreateShortcutActivity::class.java)

        // Editing reuses the group's stored launch intent and icon bytes with icon type 4. The
        // text colour is the icon's dominant colour, or null if the bytes fail to decode.
        if (AdStateHolder.isGroupEditing()) {
            val groupModel = Gson().fromJson(AdStateHolder.getGroupJson(), GroupModel::class.java)
            intent.putExtra("ShortcutIntentKey", groupModel.shortcutIntentInString)
            intent.putExtra("ShortcutNameKey", binding.etGroupName.text.toString().trim())
            intent.putExtra("ShortcutIconTypeKey", 4)
            intent.putExtra("ShortcutIconKey", groupModel.shortcutImage)
            intent.putExtra("ShortcutTextImageColorKey", BitmapFactory.decodeByteArray(groupModel.shortcutImage, 0, groupModel.shortcutImage.size)
                ?.let { AppUtils.getDominantColorRgb(it) }
            )
            intent.putExtra("isComeFromGroupShortcut", true)
        } else {
            // A new group's shortcut launches ShowCollectionDialogActivity with ACTION_MAIN,
            // serialized by toUri(0). It uses the group drawable's resource id as its icon, with
            // type 3.
            val collectionIntent = Intent(this, ShowCollectionDialogActivity::class.java)
            collectionIntent.action = Intent.ACTION_MAIN
            collectionIntent.putExtra("duplicate", false)
            intent.putExtra("ShortcutIntentKey", collectionIntent.toUri(0))
            intent.putExtra("ShortcutNameKey", binding.etGroupName.text.toString().trim())
            intent.putExtra("ShortcutIconTypeKey", 3)
            intent.putExtra("ShortcutIconKey", DrawableIds.groupShortcutIcon)
            intent.putExtra("ShortcutTextImageColorKey",
                ContextCompat.getDrawable(this, DrawableIds.groupShortcutIcon)?.toBitmap()
                    ?.let { AppUtils.getDominantColorRgb(it) }
            )
            intent.putExtra("isComeFromGroupShortcut", true)
        }
        // The outcome returns through onShortcutResult.
        shortcutResultLauncher.launch(intent)
    }

    private fun openMainWithGroup() {
        // Stored untrimmed so loadFromShortcutIntent can refill the name field when the screen
        // reopens with the new shortcut.
        AdStateHolder.groupName = binding.etGroupName.text.toString()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("isComeFromGroup", true)
        mainResultLauncher.launch(intent)
    }

    /**
     * All four views route to onClick, which dispatches by view id.
     */
    private fun bindClickListeners() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.llAddShortcut.setOnClickListener(this)
        binding.btnCreate.setOnClickListener(this)
        binding.clRoot.setOnClickListener(this)
    }

    private fun setupAdapter() {
        // This activity is passed as both the add listener and the remove listener.
        adapter = CollectionDetailAdapter(this, AdStateHolder.collectionList, this, this)
        binding.rvShortcuts.setAdapter(adapter)
    }

    private fun setupTitle() {
        binding.toolbar.tvToolbarTitle.text = getString(StringIds.createGroupShortcutTitle)
    }

    override fun onCollectionClick(collectionDetailsModel: CollectionDetailsModel) {
        // Opening MainActivity from an item turns the ad off unless the returned result turns it
        // back on.
        isAdShow = false
        openMainWithGroup()
    }
    override fun onBackPressed() {
        // After a shortcut creation, the list is cleared and MainActivity becomes the only
        // activity in a new task because of NEW_TASK plus CLEAR_TASK.
        if (comeFromCreateShortcut) {
            AdStateHolder.collectionList.clear()
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            super.onBackPressed()

            if(isAdShow)
                AdHelper.showInterstitialAd(this)

        } else {
            // In this branch the list is cleared only while a group is being edited.
            if (AdStateHolder.isGroupEditing())
                AdStateHolder.collectionList.clear()

            // The launch intent itself is reused as the result data that carries the ad flag.
            val returnIntent = intent
            setResult(RESULT_OK, returnIntent)
            returnIntent.putExtra("IsAdShowFlagKey", isAdShow)
            finish()

            if (isAdShow) {
                AdHelper.showInterstitialAd(this)
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        val id = v?.id
        if (id == binding.toolbar.ivBack.id) {
            onBackPressed()
        } else if (id == binding.llAddShortcut.id) {
            openMainWithGroup()
        } else if (id == binding.btnCreate.id) {
            createShortcut()
        } else if (id == binding.clRoot.id) {
            AppUtils.hideKeyboard(this)
        }
    }

    /**
     * When the ad flow completes, the banner and the interstitial are set up again.
     */
    override fun onComplete() {
        setupAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()

    }

    override fun onCollectionRemoved(collectionDetailsModel: CollectionDetailsModel, position: Int) {
        // A tap on the placeholder removes nothing and only reaches the empty-state check below.
        if (!collectionDetailsModel.isAdd) {
            AdStateHolder.collectionList.removeAt(position)
            adapter?.notifyItemRemoved(position)

            // Example: removing one of 12 real items leaves 11 with no placeholder, so one is
            // appended, making 12 entries again.
            if (AdStateHolder.collectionList.size == MAX_COLLECTION_SIZE - 1) {
                if (!AdStateHolder.collectionList.last().isAdd) {
                    AdStateHolder.collectionList.add(CollectionDetailsModel(shortcutName = "", shortcutIntentInString = "", shortcutImage = ByteArray(0), isAdd = true))
                    adapter?.notifyItemInserted(AdStateHolder.collectionList.size - 1)
                }
            }
        }
        // only the placeholder is left: show the empty state again
        if (AdStateHolder.collectionList.size == 1 && AdStateHolder.collectionList.last().isAdd) {
            AdStateHolder.collectionList.clear()
            // The adapter is handed the now-empty list, and the add prompt and hint reappear.
            adapter?.setItems(AdStateHolder.collectionList)
            binding.llAddShortcut.visibility = View.VISIBLE
            binding.tvAddShortcutHint.visibility = View.VISIBLE
        }
    }

    companion object {
        // Static entry points for the Java callbacks.CreateGroupResultCallback / CreateGroupMainResultCallback
        @JvmStatic
        fun onShortcutResult(activity: CreateGroupShortcutActivity, result: ActivityResult) = activity.onShortcutResult(result)

        @JvmStatic
        fun onMainResult(activity: CreateGroupShortcutActivity, result: ActivityResult) = activity.onMainResult(result)
    }
}
