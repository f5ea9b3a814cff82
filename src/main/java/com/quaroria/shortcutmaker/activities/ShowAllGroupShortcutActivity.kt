/*
 * Lists every group shortcut stored in ShortcutDatabase, lets the user multi-select and delete
 * groups, and opens CreateGroupShortcutActivity to add or edit one. On creation it loads ads and
 * creates the Job behind its coroutine scope. It then wires the toolbar and adapter, loads groups
 * on Dispatchers.Default, and hands them to the adapter on the main thread. groupList is the one
 * list shared with GroupShortcutAdapter. Selection lives in each GroupModel's isSelect flag, and
 * selectedGroupCount mirrors how many are set and drives the toolbar icons. Editing passes the
 * group to the editor through AdStateHolder, and the editor's result decides whether an
 * interstitial is shown when the screen is left.
 */
package com.quaroria.shortcutmaker.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.shortcut.adapter.GroupShortcutAdapter
import ads.AdHelper
import ads.AdStateHolder
import ads.DialogHelper
import com.google.gson.Gson
import com.quaroria.shortcutmaker.R
import app.ui.binding.ActivityShowAllGroupShortcutBinding
import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDatabase
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDetailModel
import com.quaroria.shortcutmaker.datalayers.model.GroupModel
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.AdCallback
import listeners.SelectGroupShortcutListener

class ShowAllGroupShortcutActivity :
    BillingAdActivity<ActivityShowAllGroupShortcutBinding>(ActivityShowAllGroupShortcutBinding::inflate),
    AdCallback, OnAdLoaded, View.OnClickListener, SelectGroupShortcutListener {
    private var database: ShortcutDatabase? = null
    /**
     * The same instance is given to GroupShortcutAdapter in setupRecyclerView; loading, deletion
     * and selection all change it in place and then tell the adapter.
     */
    private val groupList = ArrayList<GroupModel>()
    private lateinit var job: Job
    /**
     * Built lazily on first use. createScope reads job, so job must be assigned in initData before
     * loadCollectionData first touches the scope.
     */
    private val scope: CoroutineScope by lazy { createScope() }
    private var isSelectDeSelectAll = false
    // Number of currently selected group shortcuts
    private var selectedGroupCount = 0
    private var adapterShowAllGroup: GroupShortcutAdapter? = null
    /**
     * Decides whether leaving the screen shows an interstitial. It is set to false before opening
     * the editor and recomputed from the editor's result.
     */
    private var showGoogleAd = true
    /**
     * Both launchers are fields because the Activity Result API needs registration before the
     * activity is started.
     */
    private val activityResultLauncherIsEditNecessary =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleEditResult(result)
        }
    private val activityResultLauncherIsCreateNecessary =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCreateResult(result)
        }
    override val completionCallback: AdCallback
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        applyInsetsToRoot()
        loadAd()
        // Must come before loadCollectionData, whose first use of scope builds the scope from this
        // job.
        job = Job()
        database = ShortcutDatabase.getInstance(this)
        // Set onClickListener
        addClickListener()
        setHeaderOfToolbar()
        setupRecyclerView()
        loadCollectionData()
    }

    private fun createScope(): CoroutineScope {
        // Coroutines run on background threads as children of job, so cancelling job in
        // onBackPressed stops them.
        return CoroutineScope(job + Dispatchers.Default)
    }

    /**
     * [onClickDeleteSelectedGroups] Function for delete the selected group shortcuts.
     * */
    private fun onClickDeleteSelectedGroups() {
        // Removing at i shifts the next row into i, so i is stepped back before the i++. For
        // example, with [A*, B*, C], A is removed at 0, i returns to 0, B is removed there, and C
        // is then checked and kept.
        var i = 0
        while (groupList.size > i) {
            if (groupList[i].isSelect) {
                // The group's shortcut row and its collection entries are both deleted by the same
                // shortcutId.
                database?.shortcutDetailsDao()
                    ?.deleteGroupShortcut(groupList[i].shortcutId)
                database?.shortcutDetailsDao()
                    ?.deleteCollections(groupList[i].shortcutId)
                groupList.removeAt(i)
                adapterShowAllGroup?.notifyItemRemoved(i)
                i--
            }
            i++
        }
        // Every selected row is gone, so the count is zero; setVisibilityOfIcon then hides both
        // icons and turns select mode off.
        selectedGroupCount = 0
        setVisibilityOfIcon()
        isSelectDeSelectAll = false
        adapterShowAllGroup?.notifyDataSetChanged()
        // tick image replaced with deselect
        binding.toolbar.ivSelectAll.setImageResource(R.drawable.ic_select_deselect)
    }

    /**
     * [onClickDeSelectAllIcon] Function for DeSelect all the selected group shortcut.
     * */
    private fun onClickDeSelectAllIcon() {
        // Clears every flag, then resets the count and icon; setItems pushes the same list back to
        // the adapter.
        for (group in groupList) {
            group.isSelect = false
        }
        selectedGroupCount = 0
        binding.toolbar.ivSelectAll.setImageResource(R.drawable.ic_select_deselect)
        isSelectDeSelectAll = false
        setVisibilityOfIcon()
        adapterShowAllGroup?.setItems(groupList)
    }

    /**
     * [onClickSelectAllIcon] Function for select all the group shortcuts.
     * */
    private fun onClickSelectAllIcon() {
        for (group in groupList) {
            group.isSelect = true
        }
        // replace select with tick image
        binding.toolbar.ivSelectAll.setImageResource(R.drawable.ic_select_tick)
        // With the count equal to the list size, the next ivSelectAll click takes the deselect-all
        // branch in onClick.
        selectedGroupCount = groupList.size
        adapterShowAllGroup?.setItems(groupList)
    }

    /**
     * [loadCollectionData] Function for load the all the collection data.
     * */
    private fun loadCollectionData() {
        scope.launch {
            // Runs on Dispatchers.Default, so these DAO queries stay off the main thread.
            val list = database?.shortcutDetailsDao()?.getGroupTypeShortcut(true) as ArrayList<ShortcutDetailModel>


            for (shortcut: ShortcutDetailModel in list) {
                val list = database?.shortcutDetailsDao()
                    ?.getCollection(shortcut.shortcutId) as ArrayList<CollectionDetailsModel>
                // The row keeps at most 8 entries as a preview but records the full size. A group
                // with 12 entries stores its first 8 and the count 12; a group with 5 stores all 5
                // and the count 5.
                if (list.size > 8) {
                    val tempList = toArrayList(list.subList(0, 8))
                    groupList.add(GroupModel(shortcut.shortcutId, shortcut.uniqueIdOfHomeScreenShortcut, shortcut.shortcutName, shortcut.shortcutIntentInString, shortcut.isCollection, shortcut.shortcutImage, tempList, list.size))
                } else
                    groupList.add(GroupModel(shortcut.shortcutId, shortcut.uniqueIdOfHomeScreenShortcut, shortcut.shortcutName, shortcut.shortcutIntentInString, shortcut.isCollection, shortcut.shortcutImage, list, list.size))
            }
            // Reversed, so the rows show in the opposite order to the one the DAO returned.
            groupList.reverse()
            // Adapter and view changes must happen on the main thread.
            withContext(Dispatchers.Main) {
                adapterShowAllGroup?.setItems(groupList)
                binding.rvGroupShortcuts.setEmptyView(findViewById<LinearLayout>(R.id.llEmptyView))
                binding.rvGroupShortcuts.setEmptyData(
                    getString(R.string.empty_group_shortcut_message), R.drawable.ic_empty_data, false
                )
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * [loadAd] Function for load ads.
     * */
    private fun loadAd() {
        AdHelper.showAdInViewGroup(this, binding.adLayout.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    /**
     * [setVisibilityOfIcon] Function for the visibility of icon.
     * */
    private fun setVisibilityOfIcon() {
        // Select-all and delete show only while at least one group is selected; at zero, the
        // adapter also leaves select mode.
        if (selectedGroupCount > 0) {
            binding.toolbar.ivSelectAll.visibility = View.VISIBLE
            binding.toolbar.ivDelete.visibility = View.VISIBLE
        } else {
            binding.toolbar.ivSelectAll.visibility = View.GONE
            binding.toolbar.ivDelete.visibility = View.GONE
            adapterShowAllGroup?.setSelectMode(false)
        }
    }

    private fun toArrayList(list: List<CollectionDetailsModel>): ArrayList<CollectionDetailsModel> {
        return ArrayList(list)
    }

    /**
     * [addClickListener] Function for click listener.
     * */
    private fun addClickListener() {
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.btnAddGroup.setOnClickListener(this)
        binding.toolbar.ivSelectAll.setOnClickListener(this)
        binding.toolbar.ivDelete.setOnClickListener(this)
    }

    /**
     * [setupRecyclerView] Function for group shortcut adapter.
     * */
    private fun setupRecyclerView() {
        adapterShowAllGroup =
            GroupShortcutAdapter(this, groupList, false, this)
        binding.rvGroupShortcuts.setAdapter(adapterShowAllGroup)

    }

    /**
     * [setHeaderOfToolbar] Function for set text in header.
     * */
    private fun setHeaderOfToolbar() {
        binding.toolbar.tvToolbarTitle.text = getString(R.string.group_shortcut_title)
    }

    /**
     * [handleEditResult] Function for result handling.
     * */
    private fun handleEditResult(result: ActivityResult) {
        // On RESULT_OK, a true IsAdShowFlagKey extra suppresses the exit interstitial, and a
        // missing extra or data lets it show. Any other result code leaves showGoogleAd as it was
        // set before the launch.
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            showGoogleAd = !(data?.getBooleanExtra("IsAdShowFlagKey", false) ?: false)
        }
    }

    /**
     * [handleCreateResult] Function for result handling.
     * */
    private fun handleCreateResult(result: ActivityResult) {
        // Same rule as handleEditResult, applied to results from the create flow.
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            showGoogleAd = !(data?.getBooleanExtra("IsAdShowFlagKey", false) ?: false)
        }
    }


    /**
     * Callback method when Ad is loaded on [OnAdLoaded] class.
     * */
    override fun adLoad(isAdLoad: Boolean) {
    }

    /**
     * Callback method when Ad is Onload on [AdCallback] class.
     * */
    override fun onComplete() {
        // Ads are reloaded each time an ad flow reports completion through AdCallback.
        loadAd()
    }


    /**
     * Toggles the tapped group and keeps selectedGroupCount equal to the number of rows with
     * isSelect set.
     */
    override fun onGroupSelectionChanged(group: GroupModel) {
        if (group.isSelect) {
            selectedGroupCount--
            group.isSelect = false
            if (selectedGroupCount <= 0) {
                isSelectDeSelectAll = false
                adapterShowAllGroup?.setSelectMode(false)
            }
            // Dropping below the total means not all rows are selected, so the icon returns to its
            // plain select state.
            if (selectedGroupCount < groupList.size) {
                binding.toolbar.ivSelectAll.setImageResource(R.drawable.ic_select_deselect) // replace tick with deselect image
            }
        } else {
            selectedGroupCount++
            group.isSelect = true
            // For example, with 3 groups and 2 selected, tapping the third makes the count 3,
            // which is at least 3, so the tick shows.
            if (selectedGroupCount >= groupList.size) {
                binding.toolbar.ivSelectAll.setImageResource(R.drawable.ic_select_tick) // replace select with tick image
            }
        }
        setVisibilityOfIcon()
        adapterShowAllGroup?.setItems(groupList)
    }

    override fun onGroupEdit(position: Int, group: GroupModel) {
        // Stays false unless the editor returns RESULT_OK without IsAdShowFlagKey set to true.
        showGoogleAd = false
        val intent = Intent(this, CreateGroupShortcutActivity::class.java)
        // The group travels to the editor as JSON through AdStateHolder, not through the intent.
        // The list keeps only an 8-entry preview; the editor gets every entry of the group.
        val fullGroup = group.copy(lstCollectionDetailOfGroup = database?.shortcutDetailsDao()
            ?.getCollection(group.shortcutId) as ArrayList<CollectionDetailsModel>)
        AdStateHolder.setGroupJson(Gson().toJson(fullGroup))
        AdStateHolder.setEditMode(true)
        // Marks the launch as the edit path, while the group itself is read from AdStateHolder.
        intent.putExtra("isComeFromEditGroupShortcut", true)
        activityResultLauncherIsEditNecessary.launch(intent)
    }

    override fun onBackPressed() {
        // While anything is selected, back only clears the selection and keeps the screen open.
        if (selectedGroupCount > 0) {
            onClickDeSelectAllIcon()
        } else {
            // Background loading is cancelled before the activity finishes, so it cannot reach the
            // views afterwards.
            scope.cancel()
            job.cancel()
            super.onBackPressed()
            // The interstitial is shown only when no editor result has suppressed it.
            if (showGoogleAd) AdHelper.showInterstitialAd(this)
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            // Click the back arrow button on the header
            R.id.ivBack -> {
                onBackPressed()
            }

            // Click the add button
            R.id.btnAddGroup -> {
                // Resets the shared state that onGroupEdit fills, so a previous edit's group and
                // edit mode are not left in AdStateHolder for the create flow.
                showGoogleAd = false
                AdStateHolder.setEditMode(false)
                AdStateHolder.setGroupJson("")
                val intent = Intent(this, CreateGroupShortcutActivity::class.java)
                activityResultLauncherIsCreateNecessary.launch(intent)
            }
            // Click the select and deselect all icon button on the header
            R.id.ivSelectAll -> {
                // Acts as a toggle. With 3 of 5 selected, a click selects all 5; with 5 of 5
                // selected, it clears them all.
                if (selectedGroupCount < groupList.size) {
                    onClickSelectAllIcon()
                } else {
                    onClickDeSelectAllIcon()
                }

            }
            // Click the delete icon button on the header
            R.id.ivDelete -> {
                val message = getString(R.string.delete_group_message)
                val title = getString(R.string.delete_group_title)
                val positiveButton = getString(R.string.delete)
                val negativeButton = getString(R.string.cancel)

                // Deletion runs only from the listener handed to the dialog, so nothing is removed
                // until the user confirms.
                DialogHelper.showAlertDialog(this, title, message, negativeButton, positiveButton, View.OnClickListener {
                    onClickDeleteSelectedGroups()
                })
            }
        }
    }

    /**
     * Each scopeOf call builds a new scope on the activity's job, so cancelling job also cancels
     * these scopes. Calling it before initData has assigned job throws, because job is lateinit.
     */
    companion object {
        // Static entry points for the Java callbacks.ShowAllGroup* classes
        @JvmStatic
        fun scopeOf(activity: ShowAllGroupShortcutActivity) = activity.createScope()

        @JvmStatic
        fun onEditGroupResult(activity: ShowAllGroupShortcutActivity, result: ActivityResult) = activity.handleEditResult(result)

        @JvmStatic
        fun onCreateGroupResult(activity: ShowAllGroupShortcutActivity, result: ActivityResult) = activity.handleCreateResult(result)

        @JvmStatic
        fun onDeleteButtonClick(activity: ShowAllGroupShortcutActivity, view: View) = activity.onClickDeleteSelectedGroups()
    }
}
