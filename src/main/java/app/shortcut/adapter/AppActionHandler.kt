/*
 * Shows launchable apps as icon-and-name rows and narrows them by name through an Android Filter.
 * Two lists are kept: allItems is the source the filter searches, and lstApps is what is
 * displayed. The filter replaces lstApps with a new list of matches, while setAppList points both
 * at the same list. A tap hands the tapped AppModel to appSelectListener.
 */
package app.shortcut.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.datalayers.model.AppModel
import app.ui.binding.ImageTextRowBinding
import listeners.AppSelectedListener

/**
 * AppListActivity's list of launchable apps, searchable by name through getFilter(). A tap hands
 * the app to appSelectListener.
 */
class AppActionHandler(
    private val context: Context, private var lstApps: ArrayList<AppModel>,
    private val appSelectListener: AppSelectedListener
) : RecyclerView.Adapter<AppActionHandler.AppViewHolder>(), Filterable {

    // Source list that the filter searches; the shown list is replaced by the matches
    private var allItems: ArrayList<AppModel> = lstApps

    private val appFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Case-insensitive substring match on the app name; an empty query matches every app.
            val filteredList = allItems.filter { item ->
                item.appName.contains(constraint.toString(), ignoreCase = true)
            }
            return FilterResults().apply {
                // Filter runs performFiltering on a worker thread. The matches go into a new list,
                // so a search never changes allItems.
                values = ArrayList(filteredList)
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            lstApps = results?.values as ArrayList<AppModel>
            // publishResults runs on the main thread. The new list may differ from the old one at
            // any position, so the whole list is refreshed rather than single items.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = lstApps.size

    private fun bindItem(holder: AppViewHolder, position: Int) {
        val data = lstApps[position]
        holder.binding.title.text = data.appName
        holder.binding.icon.setImageDrawable(data.appIcon)
        holder.itemView.setOnClickListener { onAppClick(this, data, it) }
    }

    override fun getFilter(): Filter {
        return appFilter
    }

    /**
     * Shows the given list and makes it the one searched.
     */
    fun setAppList(lstApps: ArrayList<AppModel>) {
        // Both fields refer to the same list object, so later searches start from this full list
        // until the next setAppList call.
        this.lstApps = lstApps
        allItems = lstApps
        notifyDataSetChanged()
    }

    companion object {
        // Also the entry point of the Java AppClickListener
        @JvmStatic
        fun onAppClick(adapter: AppActionHandler, data: AppModel, view: View) {
            adapter.appSelectListener.onAppSelected(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val itemBinding = ImageTextRowBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AppViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class AppViewHolder(val binding: ImageTextRowBinding) : RecyclerView.ViewHolder(binding.root)
}
