/*
 * Lists system-setting shortcuts as a title plus an icon resource. Each tap is forwarded, with its
 * item and bind-time position, to SystemSettingClickListener.onItemClick. setItems replaces the
 * list and redraws all rows; there is no selection state.
 */
package app.shortcut.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.datalayers.model.SystemSettingModel
import app.ui.binding.ImageTextHeaderBinding
import listener.SystemSettingClickListener

class SystemSettingAdapter(
    private val context: Context, private var lstSystemSettings: ArrayList<SystemSettingModel>,
    private val systemSettingClickInterface: SystemSettingClickListener
) :
    RecyclerView.Adapter<SystemSettingAdapter.SystemSettingViewHolder>() {

    override fun getItemCount(): Int = lstSystemSettings.size
    private fun bindItem(holder: SystemSettingViewHolder, position: Int) {
        val data = lstSystemSettings[position]

        holder.binding.title.text = data.settingShortcutName
        // icon holds a drawable resource id, which setImageResource loads directly.
        holder.binding.badge.setImageResource(data.icon)

        // The position sent is the one captured at bind time, passed alongside the item itself.
        holder.itemView.setOnClickListener { sendSettingClick(this, data, position, it) }
    }

    companion object {

        private fun sendSettingClick(
            adapter: SystemSettingAdapter,
            data: SystemSettingModel,
            position: Int,
            it: View
        ) {
            // The row's click listener and onSettingClick both end here, so the listener receives
            // the same call from either path.
            adapter.systemSettingClickInterface.onItemClick(data, position)
        }

        // Static entry point for the Java SystemSettingPositionClickListener
        @JvmStatic
        fun onSettingClick(adapter: SystemSettingAdapter, data: SystemSettingModel, position: Int, view: View) =
            sendSettingClick(adapter, data, position, view)
    }

    fun setItems(lstSystemSetting: ArrayList<SystemSettingModel>) {
        // Only the reference is replaced; notifyDataSetChanged then rebinds every row against the
        // new list.
        this.lstSystemSettings = lstSystemSetting
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SystemSettingViewHolder {
        // attachToParent is false, so RecyclerView, not the inflater, adds the row view to the
        // parent.
        val itemBinding = ImageTextHeaderBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SystemSettingViewHolder(
            itemBinding
        )
    }

    override fun onBindViewHolder(holder: SystemSettingViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class SystemSettingViewHolder(val binding: ImageTextHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
