/*
 * Lists storage entries with a name and an icon chosen by type, and supports a search filter. It
 * holds two lists: lstFolderDirectory is what the rows show and allItems is what the filter
 * searches; setItems sets both to the same list. The filter matches names case-insensitively, and
 * publishResults then replaces only the shown list. Because of this, every new search starts from
 * the full set rather than from the last result.
 */
package app.shortcut.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.datalayers.model.StorageModel
import app.ui.binding.ImageTextRowBinding
import interfaces.StorageFolderClickListener
import app.res.ids.DrawableIds

class StorageFolderAdapter(
    private val context: Context, private var lstFolderDirectory: ArrayList<StorageModel>,
    private val storageFolderClickInterface: StorageFolderClickListener
) :
    RecyclerView.Adapter<StorageFolderAdapter.StorageViewHolder>() {

    // Source list that the filter searches; the shown list is replaced by the matches
    private var allItems: ArrayList<StorageModel> = lstFolderDirectory

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Matching is a substring test, so an empty query keeps every item; for example, "doc"
            // matches both "Documents" and "MyDocs".
            val filteredList = getAllItems().filter { item ->
                item.name.contains(
                    constraint.toString(),
                    ignoreCase = true
                )
            }
            return FilterResults().apply {
                // Copying the matches into a new ArrayList gives publishResults the list type it
                // casts to.
                values = ArrayList(filteredList)
            }
        }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?
        ) {
            // getAllItems() is passed back as the source, so allItems stays the unfiltered list.
            publishFilterResults(results?.values as ArrayList<StorageModel>, getAllItems())
        }
    }

    override fun getItemCount(): Int = lstFolderDirectory.size

    private fun bindItem(holder: StorageViewHolder, position: Int) {
        val data = lstFolderDirectory[position]
        holder.binding.title.text = data.name
        // Type 0 gets its own icon; every other type value shares one icon.
        if (data.type == 0) {
            holder.binding.icon.setImageResource(DrawableIds.storageTypeZeroIcon)
        } else {
            holder.binding.icon.setImageResource(DrawableIds.storageOtherTypeIcon)
        }
        // The position passed on is the index in the shown, possibly filtered, list at bind time,
        // not in allItems.
        holder.itemView.setOnClickListener { handleClick(this, data, position, it) }
    }

    fun getFilter(): Filter {
        return filter
    }

    private fun publishFilterResults(
        filteredList: ArrayList<StorageModel>,
        sourceList: ArrayList<StorageModel>
    ) {
        // Row count and binding read this list, so the notify below redraws only the matches.
        lstFolderDirectory = filteredList
        allItems = sourceList
        notifyDataSetChanged()
    }

    fun getAllItems(): ArrayList<StorageModel> {
        return allItems
    }

    companion object {
        private fun handleClick(
            adapter: StorageFolderAdapter,
            data: StorageModel,
            position: Int,
            it: View
        ) {
            adapter.storageFolderClickInterface.onStorageClick(data, position)
        }

        // Static entry point for the Java StoragePositionClickListener
        @JvmStatic
        fun onItemClick(adapter: StorageFolderAdapter, data: StorageModel, position: Int, view: View) =
            handleClick(adapter, data, position, view)
    }

    /**
     * Replaces the shown list and makes it the one searched.
     */
    fun setItems(images: ArrayList<StorageModel>) {
        // Both fields point at the same list here, so later filtering searches this new set.
        lstFolderDirectory = images
        allItems = images
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StorageViewHolder {
        val itemBinding = ImageTextRowBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StorageViewHolder(
            itemBinding
        )
    }

    override fun onBindViewHolder(holder: StorageViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class StorageViewHolder(val binding: ImageTextRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
