/*
 * Shows a collection's slots in a RecyclerView. Each slot is either a filled shortcut, with its
 * name, decoded icon and a remove action, or an empty slot drawn as an add placeholder. A slot
 * counts as filled when its name or its intent string is non-empty, and both binding and the
 * add-click check use that test. Taps go through companion helpers to the add or remove listener
 * given at construction. setItems swaps the whole list and redraws every row.
 */
package app.shortcut.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel
import app.ui.binding.ImageTextItemBinding
import listeners.AddShortcutInGroupListener
import listeners.RemoveShortcutFromGroupListener
import app.res.ids.DrawableIds
import app.res.ids.StringIds

class CollectionDetailAdapter(
    private val context: Context, private var lstCollection: ArrayList<CollectionDetailsModel>,
    private val addShortcutInGroupInterface: AddShortcutInGroupListener,
    private val removeShortcutFromGroupInterface: RemoveShortcutFromGroupListener
) :
    RecyclerView.Adapter<CollectionDetailAdapter.CollectionViewHolder>() {

    override fun getItemCount(): Int = lstCollection.size
    private fun bindItem(holder: CollectionViewHolder, position: Int) {
        val data = lstCollection[position]
        // Either field alone marks the slot filled; only a slot with both empty gets the
        // placeholder.
        if (data.shortcutName.isNotEmpty() || data.shortcutIntentInString.isNotEmpty()) {
            holder.binding.title.text = data.shortcutName
            // decodeByteArray returns null for bytes it cannot decode, which leaves the icon
            // blank.
            holder.binding.icon.setImageBitmap(
                BitmapFactory.decodeByteArray(
                    data.shortcutImage,
                    0,
                    data.shortcutImage.size
                )
            )
            holder.binding.action.visibility = View.VISIBLE
        } else {
            // Empty slot: shows the placeholder for adding a shortcut
            holder.binding.icon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.addShortcutIcon
                )
            )
            holder.binding.title.text = context.getString(StringIds.addShortcutLabel)
            // Hiding the action for empty slots means the remove button can be tapped only on
            // filled ones.
            holder.binding.action.visibility = View.GONE
        }

        // The whole row is clickable, but addToGroupIfEmpty ignores taps on filled slots.
        holder.itemView.setOnClickListener { addToGroupIfEmpty(data, this, it) }
        holder.binding.action.setOnClickListener {
            removeFromGroup(
                this,
                data,
                holder,
                it
            )
        }
    }

    companion object {
        private fun addToGroupIfEmpty(
            data: CollectionDetailsModel,
            adapter: CollectionDetailAdapter,
            it: View
        ) {
            // This is the exact negation of the filled test in bindItem, so a tap is forwarded
            // only for rows that show the placeholder.
            if (data.shortcutName.isEmpty() && data.shortcutIntentInString.isEmpty()) {
                adapter.addShortcutInGroupInterface.onCollectionClick(data)
            }
        }

        private fun removeFromGroup(
            adapter: CollectionDetailAdapter,
            data: CollectionDetailsModel,
            holder: CollectionViewHolder,
            it: View
        ) {
            // adapterPosition is read at tap time, so the index reported follows the holder's
            // current place rather than the position it was bound at.
            adapter.removeShortcutFromGroupInterface.onCollectionRemoved(
                data,
                holder.adapterPosition
            )
        }

        // Static entry points for the Java listeners (CollectionClickListener, CollectionPositionClickListener)
        @JvmStatic
        fun onAddClick(data: CollectionDetailsModel, adapter: CollectionDetailAdapter, view: View) =
            addToGroupIfEmpty(data, adapter, view)

        @JvmStatic
        fun onRemoveClick(adapter: CollectionDetailAdapter, data: CollectionDetailsModel, holder: CollectionViewHolder, view: View) =
            removeFromGroup(adapter, data, holder, view)
    }

    fun setItems(lstCollectionDetails: ArrayList<CollectionDetailsModel>) {
        // Only the reference is replaced; later changes the caller makes to this same list appear
        // after the next notify.
        lstCollection = lstCollectionDetails
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CollectionViewHolder {
        val itemBinding = ImageTextItemBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CollectionViewHolder(
            itemBinding
        )
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class CollectionViewHolder(val binding: ImageTextItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
