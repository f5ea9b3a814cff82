/*
 * Shows groups, each with its name, a badge image, an overflow count and an inner RecyclerView
 * that previews the group's items through a CollectionImageAdapter. One adapter-wide select-mode
 * flag switches rows between a selection icon and the normal icon. A long press turns the mode on,
 * and a tap then either toggles selection or opens the group for editing, both reported to the
 * listener. Inner adapters are cached by position and dropped when setItems installs a new list.
 */
package app.shortcut.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.datalayers.model.GroupModel
import app.ui.binding.ShortcutGridBinding
import listeners.SelectGroupShortcutListener
import app.res.ids.DrawableIds

class GroupShortcutAdapter(
    private val context: Context,
    private var lstCollectionShortcut: ArrayList<GroupModel>, private var selectMode: Boolean,
    private val selectGroupShortcutInterface: SelectGroupShortcutListener
) :
    RecyclerView.Adapter<GroupShortcutAdapter.GroupViewHolder>() {

    override fun getItemCount(): Int = lstCollectionShortcut.size

    // Inner preview adapters cached per position
    private val childAdapters = HashMap<Int, CollectionImageAdapter>()
    private fun bindItem(holder: GroupViewHolder, position: Int) {
        val data = lstCollectionShortcut[position]
        holder.binding.emptyTitle.text = data.shortcutName
        // The text is built on every bind; for example, a total of 11 gives "+3", the items beyond
        // the first 8.
        holder.binding.emptySubtitle.text = "+" + (data.totalCollectionItem - 8)
        // Only totals above 8 show the count; a total of exactly 8 hides it because there is
        // nothing extra.
        if (data.totalCollectionItem > 8) {
            holder.binding.emptySubtitle.visibility = View.VISIBLE
        } else {
            holder.binding.emptySubtitle.visibility = View.GONE
        }
        holder.binding.badge.setImageBitmap(
            BitmapFactory.decodeByteArray(
                data.shortcutImage, 0,
                data.shortcutImage.size
            )
        )
        // Reusing the cached inner adapter avoids building a new one each time a row scrolls back
        // in. The cache key is the position, so a cached adapter matches only while the list at
        // each position stays the same.
        if (!childAdapters.containsKey(position)) {
            val adapter = CollectionImageAdapter(context, data.lstCollectionDetailOfGroup)
            holder.binding.recyclerView.adapter = adapter
            childAdapters[position] = adapter
        } else {
            holder.binding.recyclerView.adapter = childAdapters[position]
        }

        if (selectMode) {
            holder.binding.actionIcon.visibility = View.VISIBLE
            holder.binding.icon.visibility = View.GONE
        } else {
            holder.binding.actionIcon.visibility = View.GONE
            holder.binding.icon.visibility = View.VISIBLE
        }

        if (data.isSelect) {
            holder.binding.actionIcon.setImageResource(DrawableIds.selectedIcon)
        } else {
            holder.binding.actionIcon.setImageResource(DrawableIds.unselectedIcon)
        }

        holder.binding.contentRoot.setOnLongClickListener { enterSelectMode(this, data, it) }
        // The position is captured at bind time and passed to onGroupEdit as it was then.
        holder.binding.contentRoot.setOnClickListener { handleClick(this, data, position, it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupViewHolder {
        val itemBinding = ShortcutGridBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GroupViewHolder(
            itemBinding
        )
    }

    /**
     * This only stores the flag; rows change their icons when they are next bound, so the caller
     * must trigger a refresh.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    fun setItems(lstCollectionDetails: ArrayList<GroupModel>) {
        lstCollectionShortcut = lstCollectionDetails
        // Cached inner adapters belong to the old list's positions, so they are cleared before
        // redrawing.
        childAdapters.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        bindItem(holder, position)
    }

    companion object {

        private fun enterSelectMode(
            adapter: GroupShortcutAdapter,
            item: GroupModel,
            view: View
        ): Boolean {
            // The first long press turns select mode on and reports that item; later long presses
            // report nothing.
            if (!adapter.selectMode) {
                adapter.selectMode = true
                adapter.selectGroupShortcutInterface.onGroupSelectionChanged(item)
            }
            // Returning true consumes the long press, so the row's click listener does not also
            // fire for the same gesture.
            return true
        }

        private fun handleClick(
            adapter: GroupShortcutAdapter,
            item: GroupModel,
            position: Int,
            view: View
        ) {
            if (adapter.selectMode) {
                adapter.selectGroupShortcutInterface.onGroupSelectionChanged(item)
            } else {
                adapter.selectGroupShortcutInterface.onGroupEdit(position, item)
            }
        }

        // Static entry points for the Java listeners (GroupLongClickListener, GroupPositionClickListener)
        @JvmStatic
        fun onItemLongClick(adapter: GroupShortcutAdapter, item: GroupModel, view: View): Boolean =
            enterSelectMode(adapter, item, view)

        @JvmStatic
        fun onItemClick(adapter: GroupShortcutAdapter, item: GroupModel, position: Int, view: View) =
            handleClick(adapter, item, position, view)
    }

    class GroupViewHolder(val binding: ShortcutGridBinding) :
        RecyclerView.ViewHolder(binding.root)
}
