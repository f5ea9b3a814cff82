/*
 * Shows every app with its activity count, each row holding its own nested RecyclerView of that
 * app's activities. Whether a row is expanded is stored in the model's isListViewVisible and read
 * back on every bind, so the state survives recycling and filtering. A name filter swaps the
 * displayed lstApps for matches taken from allItems, and updateData resets both lists. Taps on an
 * activity reach activityItemListener through ActivityActionHandler.
 */
package app.shortcut.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.datalayers.model.AppWithActivityModel
import app.ui.binding.ImageTextsBinding
import interfaces.ActivityItemListener

/**
 * ActivitiesOfAllAppsActivity's apps, searchable by name through getFilter(). A tap on an app
 * shows or hides its activities (isListViewVisible); a tap on an activity goes to
 * activityItemListener.
 */
class AppListAdapter(
    private val context: Context, private var lstApps: ArrayList<AppWithActivityModel>,
    private val activityItemListener: ActivityItemListener
) : RecyclerView.Adapter<AppListAdapter.ActivityHolder>() {

    // Source list that the filter searches; the shown list is replaced by the matches
    private var allItems: ArrayList<AppWithActivityModel> = lstApps

    private val appFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Case-insensitive substring match on the app name; an empty query matches every app.
            val filteredList = allItems.filter { item ->
                item.appName.contains(constraint.toString(), ignoreCase = true)
            }
            return FilterResults().apply {
                // The matches are copied into a new list, so allItems is left untouched and an
                // empty query brings the full list back.
                values = ArrayList(filteredList)
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            lstApps = results?.values as ArrayList<AppWithActivityModel>
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = lstApps.size

    private fun bindItem(holder: ActivityHolder, position: Int) {
        val data = lstApps[position]
        holder.binding.image.setImageDrawable(data.appIcon)
        holder.binding.title.text = data.appName
        holder.binding.subtitle.text = data.totalActivity
        // A new nested adapter is created on every bind, so a recycled holder always lists the
        // activities of the app now bound to it.
        holder.activityList.adapter = ActivityActionHandler(context, data.lstActivity, activityItemListener)
        // Visibility comes from the model, so a recycled holder never keeps another app's expanded
        // state.
        holder.activityList.visibility = if (data.isListViewVisible) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { onAppActivityClick(data, this, holder, it) }
    }

    fun getFilter(): Filter {
        return appFilter
    }

    /**
     * Shows the given list and makes it the one searched.
     */
    fun updateData(lstApps: ArrayList<AppWithActivityModel>) {
        this.lstApps = lstApps
        allItems = lstApps
        notifyDataSetChanged()
    }

    companion object {
        // Also the entry point of the Java AppWithActivityClickListener
        @JvmStatic
        fun onAppActivityClick(
            data: AppWithActivityModel,
            adapter: AppListAdapter,
            holder: ActivityHolder,
            view: View
        ) {
            // The toggle is stored on the model, and notifyItemChanged rebinds only this row so
            // bindItem applies the new visibility. Example: a collapsed app with 5 activities
            // shows 5 nested rows after one tap and hides them after the next.
            data.isListViewVisible = !data.isListViewVisible
            adapter.notifyItemChanged(holder.adapterPosition)
        }
    }

    /**
     * The app row sits above the list of its activities, in one vertical LinearLayout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityHolder {
        val rowLayout = LinearLayout(parent.context)
        rowLayout.orientation = LinearLayout.VERTICAL
        rowLayout.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val itemBinding = ImageTextsBinding.inflate(LayoutInflater.from(parent.context), rowLayout, true)
        val activityList = RecyclerView(parent.context)
        activityList.layoutManager = LinearLayoutManager(parent.context)
        // Nested scrolling is off, so the inner list lays out at full height inside the row and
        // the outer list does all the scrolling.
        activityList.isNestedScrollingEnabled = false
        rowLayout.addView(
            activityList,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        return ActivityHolder(rowLayout, itemBinding, activityList)
    }

    override fun onBindViewHolder(holder: ActivityHolder, position: Int) {
        bindItem(holder, position)
    }

    class ActivityHolder(
        itemView: LinearLayout,
        val binding: ImageTextsBinding,
        val activityList: RecyclerView
    ) : RecyclerView.ViewHolder(itemView)
}
