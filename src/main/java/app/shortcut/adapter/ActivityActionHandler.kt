/*
 * Shows a fixed list of ActivityModel entries in image-and-two-texts rows and passes each tap to
 * activityItemListener without handling it here. Each onBindViewHolder binds a row from scratch,
 * so the click listener always captures the model for the current position. The list is set only
 * in the constructor and is never filtered or replaced.
 */
package app.shortcut.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.datalayers.model.ActivityModel
import app.ui.binding.ImageTextsBinding
import interfaces.ActivityItemListener

/**
 * The activities of one app, nested in an AppListAdapter row. A tap hands the activity to
 * activityItemListener.
 */
class ActivityActionHandler(
    private val context: Context, private var lstActivities: ArrayList<ActivityModel>,
    private val activityItemListener: ActivityItemListener
) : RecyclerView.Adapter<ActivityActionHandler.ActivityViewHolder>() {

    override fun getItemCount(): Int = lstActivities.size

    private fun bindItem(holder: ActivityViewHolder, position: Int) {
        val data = lstActivities[position]
        holder.binding.image.setImageDrawable(data.appIcon)
        holder.binding.title.text = data.activityHeaderName
        // Activities often share the app's label, so the class name tells them apart.
        holder.binding.subtitle.text = data.activityName
        // A fresh lambda is set on every bind because holders are recycled. A listener kept from
        // an earlier bind would report the entry this view showed before.
        holder.itemView.setOnClickListener { onActivityClick(this, data, it) }
    }

    companion object {
        // Also the entry point of the Java ActivityClickListener
        @JvmStatic
        fun onActivityClick(adapter: ActivityActionHandler, data: ActivityModel, view: View) {
            adapter.activityItemListener.onItemClick(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        // The parent is passed only so the row gets its layout params. RecyclerView attaches the
        // row itself, so it is inflated unattached.
        val itemBinding = ImageTextsBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ActivityViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class ActivityViewHolder(val binding: ImageTextsBinding) : RecyclerView.ViewHolder(binding.root)
}
