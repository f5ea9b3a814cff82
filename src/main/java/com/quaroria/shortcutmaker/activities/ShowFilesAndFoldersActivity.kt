/*
 * Lets the user browse a Storage Access Framework folder tree, starting from a tree URI passed in
 * the launching intent, moving into subfolders and back up through parents. Listings run on an IO
 * coroutine scope built on a SupervisorJob, are gathered locally, then copied into the shared
 * fileList on the main thread for the adapter. A toolbar search mode filters the adapter as text
 * changes. Back closes search first, then climbs to the parent, and finishes at the starting
 * folder or when no parent exists. Tapping a file opens it through an ACTION_VIEW intent, and ads
 * are requested on start and after each completed ad.
 */
package com.quaroria.shortcutmaker.activities

import app.shortcut.adapter.StorageFolderAdapter
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import com.quaroria.shortcutmaker.R
import com.quaroria.shortcutmaker.databinding.ActivityShowFilesAndFoldersBinding
import com.quaroria.shortcutmaker.datalayers.model.StorageModel
import com.quaroria.shortcutmaker.datalayers.serverad.OnAdLoaded
import listeners.AdCallback
import interfaces.StorageFolderClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.AdHelper
import ads.AppUtils

class ShowFilesAndFoldersActivity :
    BillingAdActivity<ActivityShowFilesAndFoldersBinding>(ActivityShowFilesAndFoldersBinding::inflate),
    AdCallback, OnAdLoaded, View.OnClickListener,
    StorageFolderClickListener {

    /**
     * Folder currently shown; folder taps and back navigation change it, and it is compared with
     * the starting folder to decide when back leaves the screen.
     */
    private var currentFile: DocumentFile? = null

    /**
     * True while the search field replaces the title; back and the clear button both check it
     * before doing anything else.
     */
    private var searchMode: Boolean = false
    /**
     * Backing list handed to the adapter; it is only cleared and refilled on the main dispatcher
     * after a listing finishes.
     */
    private val fileList = ArrayList<StorageModel>()
    private var adapter: StorageFolderAdapter? = null

    /**
     * Starting tree URI, kept so back navigation can rebuild the root folder and compare it with
     * currentFile.
     */
    private var folderUri: Uri? = null

    /**
     * Assigned in initialize before the first listing; scope reads it lazily, so touching scope
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    /**
     * Handle on the latest listing so that loading another folder can cancel one still running.
     */
    private var listing: Job? = null

    /**
     * Built once on first use; after scope.cancel() when leaving, this same cancelled scope stays
     * in place.
     */
    private val scope by lazy { createScope() }

    /**
     * Every call makes a new scope object that shares job, so cancelling job cancels all of them
     * together.
     */
    private fun createScope(): CoroutineScope {
        return CoroutineScope(job + Dispatchers.IO)
    }

    /**
     * Order matters: job must be set before loadFiles touches the lazy scope, and the adapter must
     * exist before a listing reaches setItems, or the results would go to a null adapter.
     */
    private fun initialize(){
        applyInsetsToRoot()
        setPendingFlag(false)
        setupAds()
        job = SupervisorJob()
        setClickListeners()
        setupRecyclerView()

        val folderUriString = intent.getStringExtra ("UriOfFolder")

        folderUri = Uri.parse(folderUriString)

        // Wraps the tree URI so its children can be listed; the same intent string is parsed a
        // second time here.
        currentFile = DocumentFile.fromTreeUri(this, Uri.parse(folderUriString))

        loadFiles(currentFile)

        updatePathText(currentFile)
    }

    /**
     * Returning this routes ad completion back to onComplete below.
     */
    override val completionCallback: AdCallback
        get() = this@ShowFilesAndFoldersActivity

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    private fun setupAds() {
        AdHelper.showAdInViewGroup(this, binding.includeAd.adContainer)
        AdHelper.loadInterstitialAd(this)
    }

    override fun adLoad(isLoad: Boolean) {

    }

    override fun onComplete() {
        setupAds()
    }

    private fun loadFiles(documentFile: DocumentFile?) {
        // A listing still running for the folder left before is cancelled.
        binding.progressBar.visibility = View.VISIBLE
        listing?.cancel()
        listing = scope.launch {
            // Collected apart from fileList, which the adapter shows, and handed over on Main.
            val entries = ArrayList<StorageModel>()
            // Runs on IO; a null folder gives no entries, so the list ends empty and the empty
            // view shows. Children with null names are skipped.
            val allFilesList =  documentFile?.listFiles()
            allFilesList?.forEach { file ->
                val fileName = file.name
                // Folders store their child count in the size slot with type 0, files their byte
                // length with type 1: a folder holding 3 items stores 3, a 2048-byte file stores
                // 2048. onStorageClick branches on these type codes.
                if (file.isDirectory) {
                    if (fileName != null) {
                        entries.add(
                            StorageModel(
                                fileName,
                                file,
                                file.lastModified(),
                                file.listFiles().size.toLong(),
                                0
                            )
                        )
                    }
                } else {
                    if (fileName != null) {
                        entries.add(
                            StorageModel(
                                fileName,
                                file,
                                file.lastModified(),
                                file.length(),
                                1
                            )
                        )
                    }
                }
            }

            withContext(Dispatchers.Main){
                fileList.clear()
                fileList.addAll(entries)
                adapter?.setItems(fileList)

                // The empty view is attached on every listing so an empty folder shows the no-data
                // message and icon.
                val emptyView = findViewById<LinearLayout>(R.id.llEmptyView)

                binding.rvFiles.setEmptyView(emptyView)

                binding.rvFiles.setEmptyData(getString(R.string.no_data_found), R.drawable.ic_no_data, false)
                binding.progressBar.visibility = View.GONE
                binding.includeToolbar.ivSearch.visibility = View.VISIBLE
            }
        }

        addSearchWatcher()
    }

    private fun addSearchWatcher() {
        binding.includeToolbar.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Each change passes the whole current text to the adapter's filter, including an
                // empty string when the field is cleared.
                adapter?.getFilter()?.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun setClickListeners() {
        binding.includeToolbar.ivBack.setOnClickListener(this)
        binding.includeToolbar.ivSearch.setOnClickListener(this)
        binding.includeToolbar.ivClear.setOnClickListener(this)
    }

    private fun setupRecyclerView() {
        adapter = StorageFolderAdapter(this, fileList, this)
        binding.rvFiles.adapter = adapter
    }

    /**
     * Used for the starting folder; back navigation repeats the same check inline, while folder
     * taps set the raw name.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePathText(documentFile: DocumentFile?) {
        // A folder named "0" gets the string resource as its title instead of its name
        if(documentFile?.name?.trim().toString() == "0")
            binding.includeToolbar.tvTitle.text = getString(R.string.internal_storage)
        else
            binding.includeToolbar.tvTitle.text = documentFile?.name
    }

    @SuppressLint("SetTextI18n")
    override fun onStorageClick(storageModel: StorageModel, position: Int) {
        // Type 0 marks a folder: its listing is started before currentFile is updated, and the
        // title uses the raw name without the "0" rule.
        if (storageModel.type == 0) {
            loadFiles(storageModel.documentFile)
            currentFile = storageModel.documentFile
            binding.includeToolbar.tvTitle.text = currentFile?.name
        }
        else {
            val docFile = storageModel.documentFile
            val fileUri = docFile.uri
            // The MIME type comes from the content resolver, and the intent grants read permission
            // on the URI so the receiving app can open the document.
            val fileMimeType = contentResolver.getType(fileUri)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(fileUri, fileMimeType)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // If no installed app handles the intent, the exception is caught and the tap does
            // nothing.
            try {
                fileViewerLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {

            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBackPressed() {
        // Checked in order: search mode is closed first, then reaching the starting folder
        // finishes the screen, otherwise the parent folder is loaded.
        if (searchMode) {
            searchMode = false
            binding.includeToolbar.ivSearch.visibility = View.VISIBLE
            binding.includeToolbar.tvTitle.visibility = View.VISIBLE
            binding.includeToolbar.ivClear.visibility = View.GONE
            binding.includeToolbar.etSearch.visibility = View.GONE
            binding.includeToolbar.etSearch.setText("")
            AppUtils.hideKeyboardFromView(this, binding.includeToolbar.etSearch)
        } else if (currentFile == folderUri?.let { DocumentFile.fromTreeUri(this, it) }) {
            // Cancelling scope and job stops any listing still running before the activity
            // finishes.
            scope.cancel()
            job.cancel()
            super.onBackPressed()
        } else {
            // With no parent available, back leaves the screen just as at the root.
            val parentFile = currentFile?.parentFile
            if (parentFile != null) {
                currentFile = parentFile
                loadFiles(parentFile)
                if(currentFile?.name?.trim().toString() == "0")
                    binding.includeToolbar.tvTitle.text = getString(R.string.internal_storage)
                else
                    binding.includeToolbar.tvTitle.text = currentFile?.name
            } else {
                scope.cancel()
                job.cancel()
                super.onBackPressed()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }
            // Swaps the title for the search field, focuses it and forces the soft keyboard open.
            R.id.ivSearch -> {
                searchMode = true
                binding.includeToolbar.ivSearch.visibility = View.GONE
                binding.includeToolbar.tvTitle.visibility = View.GONE
                binding.includeToolbar.ivClear.visibility = View.VISIBLE
                binding.includeToolbar.etSearch.visibility = View.VISIBLE
                binding.includeToolbar.etSearch.requestFocus()
                binding.includeToolbar.etSearch.isCursorVisible = true
                AppUtils.showKeyboard(this, binding.includeToolbar.ivSearch)
                val imm: InputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
            R.id.ivClear -> {
                // A tap while text is present only clears it, which also resets the filter through
                // the watcher; a tap on an empty field leaves search mode.
                if (binding.includeToolbar.etSearch.text.toString() == "") {
                    searchMode = false
                    binding.includeToolbar.ivSearch.visibility = View.VISIBLE
                    binding.includeToolbar.tvTitle.visibility = View.VISIBLE
                    binding.includeToolbar.ivClear.visibility = View.GONE
                    binding.includeToolbar.etSearch.visibility = View.GONE
                    binding.includeToolbar.etSearch.setText("")
                    AppUtils.hideKeyboardFromView(this, binding.includeToolbar.etSearch)
                } else {
                    binding.includeToolbar.etSearch.setText("")
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires; returning from the viewer resets the pending flag.
     */
    private val fileViewerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            setPendingFlag(false)
        }

    companion object {
        // Static entry points for the Java callbacks.ShowFilesResultCallback / ShowFilesValueSupplier
        @JvmStatic
        fun onFileViewerResult(result: ActivityResult) = BillingAdActivity.setPendingFlag(false)

        /**
         * Returns a fresh scope sharing the activity's job, so it is cancelled together with the
         * activity's own listings.
         */
        @JvmStatic
        fun getScopeOf(activity: ShowFilesAndFoldersActivity) = activity.createScope()
    }
}
