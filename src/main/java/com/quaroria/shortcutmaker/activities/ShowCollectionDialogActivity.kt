/*
 * Shows the entries of one collection shortcut in a panel and launches whichever entry is tapped.
 * The activity receives a home-screen shortcut id and a name as intent extras. It maps that id to
 * the database id, loads that collection's entries and binds them to CollectionDetailsAdapter. An
 * empty collection shows a toast instead of a list, and ivClose leaves through onBackPressed.
 */
package com.quaroria.shortcutmaker.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.shortcut.adapter.CollectionDetailsAdapter
import com.quaroria.shortcutmaker.R
import app.ui.binding.RecyclerPanelBinding
import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDatabase
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import listeners.AdCallback
import listeners.CollectionItemClickListener

class ShowCollectionDialogActivity :
    BillingAdActivity<RecyclerPanelBinding>(RecyclerPanelBinding::inflate),
    AdCallback, OnAdLoaded, View.OnClickListener {
    private var database: ShortcutDatabase? = null
    override val completionCallback: AdCallback
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onResume() {
        // The pending flag is cleared on every resume as well as in initData, so it is false
        // whenever the panel comes to the front.
        setPendingFlag(false)
        super.onResume()
    }

    private fun initData() {
        applyInsetsToRoot()
        setPendingFlag(false)

        database = ShortcutDatabase.getInstance(this)
        setClickListener()

        // A missing extra gives 0, and that value is passed to the lookup below.
        val collectionShortcutId = intent.getIntExtra("collectionShortcutId", 0)
        val collectionShortcutName = intent.getStringExtra("collectionShortcutName")
        // The home-screen id is first translated to the database shortcut id, and that id's
        // collection is then read on the main thread.
        val list = (database?.shortcutDetailsDao()
            ?.getShortcutDatabaseIdFromHomeScreenShortcutId(collectionShortcutId)
            ?.let { database?.shortcutDetailsDao()?.getCollection(it.toInt()) }) as ArrayList<CollectionDetailsModel>

        // For an empty collection no adapter is set, so the panel shows only the toast.
        if (list.isNotEmpty()) {

            // Set collectionShortcutName as title if available, else keep the layout's default
            if (!collectionShortcutName.isNullOrEmpty()) {
                binding.tvCollectionName.text = collectionShortcutName
            }

            binding.rvCollection.adapter = CollectionDetailsAdapter(
                this, list,
                object : CollectionItemClickListener {
                    override fun onItemClick(
                        collectionDetailsModel: CollectionDetailsModel,
                        position: Int
                    ) {
                        // Each entry stores its target as an intent URI string. It is parsed back
                        // with flags 0 and started; a target no longer installed is skipped.
                        Intent.parseUri(collectionDetailsModel.shortcutIntentInString, 0).apply {
                            try {
                                startActivity(this)
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            )
        } else {
            showToast(getString(R.string.empty_collection_message), true)
        }
    }


    private fun setClickListener() {
        binding.ivClose.setOnClickListener(this)
    }

    /**
     * Required by OnAdLoaded; this panel does nothing when an ad loads.
     */
    override fun adLoad(isAdLoad: Boolean) {}

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            // Closing uses the same path as the system back action.
            R.id.ivClose -> {
                onBackPressed()
            }
        }
    }

    override fun onComplete() {

    }
}
