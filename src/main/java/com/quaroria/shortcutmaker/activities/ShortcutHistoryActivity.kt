/*
 * Lists saved shortcuts from ShortcutDatabase, lets the user multi-select and delete them, and
 * opens CreateShortcutActivity to edit one. onCreate calls setupViews, which starts ads, creates
 * the job and then loads all shortcuts on the IO dispatcher before handing them to the adapter on
 * the main thread. The selection state is kept in each model's isSelect flag and in selectedCount,
 * and the toolbar's select-all and delete icons reflect both. adShown is cleared when an edit
 * returns RESULT_OK; it is sent back with the result and decides whether leaving shows an
 * interstitial.
 */
package com.quaroria.shortcutmaker.activities

import app.shortcut.adapter.HistoryAdapter
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ads.AdHelper
import ads.AppUtils
import ads.DialogHelper
import com.quaroria.shortcutmaker.R
import com.quaroria.shortcutmaker.databinding.ActivityShortcutHistoryBinding
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDatabase
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDetailModel
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import listeners.AdCallback
import interfaces.SelectShortcutListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortcutHistoryActivity :
    BillingAdActivity<ActivityShortcutHistoryBinding>(ActivityShortcutHistoryBinding::inflate),
    AdCallback, OnAdLoaded, View.OnClickListener, SelectShortcutListener {
        /**
         * Returns the activity itself, so ad completion reaches onComplete, which sets ads up
         * again.
         */
        override val completionCallback: AdCallback
            get() {
                return this
            }

    /**
     * The list the adapter shows. loadShortcuts replaces this reference and passes the new list
     * back in through setItems.
     */
    private var shortcuts = ArrayList<ShortcutDetailModel>()
    private var adShown = true
    private var database: ShortcutDatabase? = null
    private var adapter: HistoryAdapter? = null
    private lateinit var job: Job
    /**
     * The scope is built lazily on first use, so job must already be assigned in setupViews before
     * loadShortcuts touches scope; otherwise reading the lateinit job throws.
     */
    private val scope: CoroutineScope by lazy { createScope() }

    private fun createScope(): CoroutineScope {
        return CoroutineScope(job + Dispatchers.IO)
    }
    /**
     * The number of models whose isSelect is true. selectAll sets it to the list size, and
     * clearSelection and deleteSelected reset it to 0.
     */
    private var selectedCount = 0
    private var allSelected: Boolean = false

    // Puts a shortcut created from the history screen back at the top of the list
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            applyShortcutResult(result)
        }

    /**
     * Only RESULT_OK clears adShown. A row is inserted only when "ShortcutCreated" is true and the
     * id lookup returns a model; a missing id defaults to -1.
     */
    private fun applyShortcutResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            adShown = false
            if (result.data != null && result.data!!.getBooleanExtra(
                    "ShortcutCreated",
                    false
                )
            ) {
                val id = result.data?.getIntExtra("ShortcutIdForHistory", -1)
                val model = id?.let { database?.shortcutDetailsDao()?.getShortcutDetailsFromId(it) }
                if (model != null) {
                    shortcuts.add(0, model)
                    adapter?.notifyItemInserted(0)
                    binding.rvHistory.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Order matters: the job exists before loadShortcuts uses the scope, and the adapter exists
     * before the loaded list is handed to it.
     */
    private fun setupViews() {
        applyInsetsToRoot()
        setupAds()
        job = Job()
        database = ShortcutDatabase.getInstance(this)
        setupClickListeners()
        setupTitle()
        setupAdapter()
        loadShortcuts()
    }

    private fun deleteSelected() {
        run {
            // Trace for [A*, B, C*]: i=0 removes A and steps back, B at 0 is kept, i=1 removes C,
            // and the list ends as [B]. Each removal deletes the shortcut row and its collections
            // by shortcutId.
            var i = 0
            while (i < shortcuts.size) {
                if (shortcuts[i].isSelect) {
                    database?.shortcutDetailsDao()?.deleteShortcut(shortcuts[i])
                    database?.shortcutDetailsDao()?.deleteCollections(shortcuts[i].shortcutId)
                    shortcuts.removeAt(i)
                    adapter?.notifyItemRemoved(i)
                    // Stay on this index, the next item has moved into it
                    i--
                }
                i++
            }
        }
        // With the count at 0, updateSelectionUi hides both icons and turns off the adapter's
        // select mode.
        selectedCount = 0
        updateSelectionUi()
        allSelected =false
        adapter?.notifyDataSetChanged()
        binding.toolbar.ivSelectAll.setImageResource(R.drawable.check_on)
    }

    /**
     * Unmarks every item without touching the database, then redraws the adapter with the same
     * list.
     */
    private fun clearSelection() {
        for (shortcutDetailModel in shortcuts) {
            shortcutDetailModel.isSelect = false
        }
        selectedCount = 0
        binding.toolbar.ivSelectAll.setImageResource(R.drawable.check_on)
        allSelected =false
        updateSelectionUi()
        adapter?.setItems(shortcuts)
    }

    private fun loadShortcuts() {
        scope.launch {
            shortcuts = database?.shortcutDetailsDao()?.getAllShortcut() as ArrayList<ShortcutDetailModel>
            withContext(Dispatchers.Main) {
                adapter?.setItems(shortcuts)
                val emptyView = findViewById<LinearLayout>(R.id.view_empty)
                // The empty view and its message are attached only after loading, and the loading
                // indicator is hidden at that point.
                binding.rvHistory.setEmptyView(emptyView)
                binding.rvHistory.setEmptyData(getString(R.string.no_data_found), R.drawable.ic_empty_icon, false)
                binding.loadingView.visibility = View.GONE
            }
        }
    }

    private fun setupAds() {
        AdHelper.showAdInViewGroup(this, binding.adLayout.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    override fun adLoad(loaded: Boolean) {}

    /**
     * The select-all and delete icons are visible only while at least one item is selected; at
     * zero, select mode is also switched off.
     */
    private fun updateSelectionUi() {
        if (selectedCount > 0) {
            binding.toolbar.ivSelectAll.visibility = View.VISIBLE
            binding.toolbar.ivDelete.visibility = View.VISIBLE
        } else {
            binding.toolbar.ivSelectAll.visibility = View.GONE
            binding.toolbar.ivDelete.visibility = View.GONE
            adapter?.setSelectMode(false)
        }
    }

    /**
     * The extras prefill the editor with the stored intent string, name and icon bytes. The text
     * colour is the icon's dominant colour, or null when the bytes don't decode to a bitmap.
     * Launching through resultLauncher routes the outcome to applyShortcutResult.
     */
    override fun onEditShortcut(position: Int, shortcutDetailModel: ShortcutDetailModel) {
        val editIntent = Intent(this, CreateShortcutActivity::class.java)
        editIntent.putExtra("ShortcutIntentKey", shortcutDetailModel.shortcutIntentInString)
        editIntent.putExtra("ShortcutNameKey", shortcutDetailModel.shortcutName)
        editIntent.putExtra("ShortcutIconTypeKey", 4)
        editIntent.putExtra("ShortcutIconKey", shortcutDetailModel.shortcutImage)
        var bitmap =
            BitmapFactory.decodeByteArray(shortcutDetailModel.shortcutImage, 0, shortcutDetailModel.shortcutImage.size)
        editIntent.putExtra(
            "ShortcutTextImageColorKey",
            if (bitmap != null) AppUtils.getDominantColorRgb(bitmap) else null
        )
        editIntent.putExtra("IsComeFromHistoryScreen", true)
        resultLauncher.launch(editIntent)
    }

    /**
     * The check_off icon marks the all-selected state, which onClick uses to toggle back to
     * clearing.
     */
    private fun selectAll() {
        for (shortcut in shortcuts) {
            shortcut.isSelect = true
        }
        binding.toolbar.ivSelectAll.setImageResource(R.drawable.check_off)
        selectedCount = shortcuts.size
        adapter?.setItems(shortcuts)
    }

    /**
     * Toggles one item and keeps selectedCount in step. With 3 items and 2 selected, selecting the
     * third gives 3 >= 3 and shows check_off; unselecting one gives 2 < 3 and shows check_on.
     */
    override fun onSelectShortcut(shortcutDetailModel: ShortcutDetailModel) {
        if (shortcutDetailModel.isSelect) {
            selectedCount--
            shortcutDetailModel.isSelect = false
            if (selectedCount <= 0) {
                allSelected = false
                adapter?.setSelectMode(false)
            }
            if (selectedCount < shortcuts.size) binding.toolbar.ivSelectAll.setImageResource(R.drawable.check_on)
        } else {
            selectedCount++
            shortcutDetailModel.isSelect = true
            if (selectedCount >= shortcuts.size) binding.toolbar.ivSelectAll.setImageResource(R.drawable.check_off)
        }
        updateSelectionUi()
        adapter?.setItems(shortcuts)
    }

    private fun setupClickListeners() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.toolbar.ivSelectAll.setOnClickListener(this)
        binding.toolbar.ivDelete.setOnClickListener(this)
    }

    /**
     * A back press with a selection only clears it. Otherwise the pending load is cancelled, the
     * launching intent is returned carrying adShown, and the interstitial appears only if no edit
     * completed.
     */
    override fun onBackPressed() {
        if (selectedCount > 0) {
            clearSelection()
            return
        }
        scope.cancel()
        job.cancel()
        intent.putExtra("IsAdShowFlagKey", adShown)
        setResult(RESULT_OK, intent)
        finish()
        if (adShown) AdHelper.showInterstitialAd(this)
    }

    private fun setupAdapter() {
        adapter = HistoryAdapter(this, shortcuts, false, this)
        binding.rvHistory.setAdapter(adapter)
    }

    private fun setupTitle() {
        binding.toolbar.tvToolbarTitle.setText(getString(R.string.history))
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.ivBack) onBackPressed()
        else if (id == R.id.ivSelectAll) {
            // Fewer than all selected means select all; otherwise clear the selection.
            if (selectedCount < shortcuts.size) selectAll()
            else clearSelection()
        } else if (id == R.id.ivDelete) DialogHelper.showAlertDialog(
            this,
            getString(R.string.are_you_sure),
            getString(R.string.delete_shortcuts),
            getString(R.string.cancel),
            getString(R.string.delete),
            View.OnClickListener { deleteSelected() }
        )
    }

    /**
     * Runs when an ad flow completes and sets up the banner and interstitial again.
     */
    override fun onComplete() {
        setupAds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    /**
     * Static wrappers that forward to the private methods above for Java callers.
     */
    companion object {
        // Static entry points for the Java callbacks.ShortcutHistory* classes
        @JvmStatic
        fun createScope(activity: ShortcutHistoryActivity) = activity.createScope()

        @JvmStatic
        fun onActivityResult(activity: ShortcutHistoryActivity, result: ActivityResult) = activity.applyShortcutResult(result)

        @JvmStatic
        fun onDeleteClick(activity: ShortcutHistoryActivity, view: View) = activity.deleteSelected()
    }
}
