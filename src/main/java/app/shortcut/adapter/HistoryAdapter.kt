/*
 * Lists saved shortcuts with their name, decoded icon and, as a title, the action of the intent
 * parsed from each stored string. Like GroupShortcutAdapter, it keeps one select-mode flag: a long
 * press turns it on, and taps then report selection instead of asking to edit. The flag controls
 * the badge's visibility for all rows, while each item's isSelect picks the badge image.
 */
package app.shortcut.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.datalayers.database.ShortcutDetailModel
import app.ui.binding.ImageTextPairItemBinding
import interfaces.SelectShortcutListener
import app.res.ids.DrawableIds

class HistoryAdapter(
    private val context: Context, private var lstHistory: ArrayList<ShortcutDetailModel>,
    private var selectMode: Boolean,
    private val selectShortcutInterface: SelectShortcutListener
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    override fun getItemCount(): Int = lstHistory.size

    private fun bindItem(holder: HistoryViewHolder, position: Int) {
        val data = lstHistory[position]

        holder.binding.subtitle.text = data.shortcutName
        holder.binding.icon.setImageBitmap(
            BitmapFactory.decodeByteArray(
                data.shortcutImage,
                0,
                data.shortcutImage.size
            )
        )
        // parseUri rebuilds the Intent from its stored URI form. A malformed string throws
        // URISyntaxException during binding, and an Intent without an action leaves the title
        // empty.
        val intent = android.content.Intent.parseUri(data.shortcutIntentInString, 0)
        holder.binding.title.text = intent.action

        if (selectMode) {
            holder.binding.badge.visibility = View.VISIBLE
        } else {
            holder.binding.badge.visibility = View.GONE
        }

        if (data.isSelect) {
            holder.binding.badge.setImageResource(DrawableIds.selectedIcon)
        } else {
            holder.binding.badge.setImageResource(DrawableIds.unselectedIcon)
        }

        // A long press goes through enterSelectMode, which returns true so the tap listener is not
        // also triggered.
        holder.itemView.setOnLongClickListener { enterSelectMode(this, data, it) }
        holder.itemView.setOnClickListener { handleClick(this, data, position, it) }
    }

    companion object {

        private fun enterSelectMode(
            adapter: HistoryAdapter,
            item: ShortcutDetailModel,
            view: View
        ): Boolean {
            // Only the first long press reports the item; once select mode is on, selection
            // changes come through taps.
            if (!adapter.selectMode) {
                adapter.selectMode = true
                adapter.selectShortcutInterface.onSelectShortcut(item)
            }
            return true
        }

        private fun handleClick(
            adapter: HistoryAdapter,
            item: ShortcutDetailModel,
            position: Int,
            view: View
        ) {
            if (adapter.selectMode) {
                adapter.selectShortcutInterface.onSelectShortcut(item)
            } else {
                // position is the index captured when the row was bound.
                adapter.selectShortcutInterface.onEditShortcut(position, item)
            }
        }

        // Static entry points for the Java listeners (ShortcutLongClickListener, ShortcutPositionClickListener)
        @JvmStatic
        fun onItemLongClick(adapter: HistoryAdapter, item: ShortcutDetailModel, view: View): Boolean =
            enterSelectMode(adapter, item, view)

        @JvmStatic
        fun onItemClick(adapter: HistoryAdapter, item: ShortcutDetailModel, position: Int, view: View) =
            handleClick(adapter, item, position, view)
    }

    fun setItems(lstHistory: ArrayList<ShortcutDetailModel>) {
        // Every row is redrawn, but the select-mode flag is not reset, so select mode stays on
        // across a list swap.
        this.lstHistory = lstHistory
        notifyDataSetChanged()
    }

    /**
     * Stores the flag without notifying; badges update when rows are rebound.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {
        val itemBinding = ImageTextPairItemBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HistoryViewHolder(
            itemBinding
        )
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class HistoryViewHolder(val binding: ImageTextPairItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
