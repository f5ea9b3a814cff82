/*
 * Shows icons that are either drawable resources or the icons of installed packages, and hands the
 * tapped IconModel back through IconSendInterface.returnIcon.
 */
package app.shortcut.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.datalayers.model.IconModel
import app.ui.binding.SingleImageItemBinding
import interfaces.IconSendInterface

class IconAdapter(
    private val context: Context, private var lstIcons: ArrayList<IconModel>,
    private var sendIconInterface: IconSendInterface
) :
    RecyclerView.Adapter<IconAdapter.IconViewHolder>() {

    override fun getItemCount(): Int = lstIcons.size

    private fun bindItem(holder: IconViewHolder, position: Int) {
        val data = lstIcons[position]

        // iconType 0 means iconForGen is a resource id; any other value loads the icon of the
        // package named in packageNameForSystemIcon.
        if (data.iconType == 0)
            holder.binding.icon.setImageResource(data.iconForGen)
        else {
            // getApplicationIcon throws NameNotFoundException when no package with that name is
            // installed, and the bind stops there.
            val drawable = context.packageManager.getApplicationIcon(data.packageNameForSystemIcon)
            holder.binding.icon.setImageDrawable(drawable)
        }

        holder.itemView.setOnClickListener { sendIcon(this, data, it) }
    }

    companion object {
        private fun sendIcon(
            adapter: IconAdapter,
            data: IconModel,
            it: View
        ) {
            // The whole model is returned, so the receiver can tell the two icon kinds apart by
            // iconType.
            adapter.sendIconInterface.returnIcon(data)
        }

        // Static entry point for the Java IconClickListener
        @JvmStatic
        fun onIconClick(adapter: IconAdapter, data: IconModel, view: View) = sendIcon(adapter, data, view)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IconViewHolder {
        val itemBinding = SingleImageItemBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IconViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class IconViewHolder(val binding: SingleImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
