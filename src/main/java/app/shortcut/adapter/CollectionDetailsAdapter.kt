/*
 * Lists a group's entries as name-and-icon rows, decoding each stored image from its bytes every
 * time a row is bound. A tap passes the entry and its bound position to
 * collectionItemClickListener, so the receiver can index the same list. The list is set only in
 * the constructor.
 */
package app.shortcut.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel
import app.ui.binding.ImageTextRowBinding
import listeners.CollectionItemClickListener

/**
 * The entries of an opened group (ShowCollectionDialogActivity). A tap hands the entry and its
 * position to collectionItemClickListener.
 */
class CollectionDetailsAdapter(
    private val context: Context, private var lstCollection: ArrayList<CollectionDetailsModel>,
    private val collectionItemClickListener: CollectionItemClickListener
) : RecyclerView.Adapter<CollectionDetailsAdapter.CollectionViewHolder>() {

    override fun getItemCount(): Int = lstCollection.size

    private fun bindItem(holder: CollectionViewHolder, position: Int) {
        val data = lstCollection[position]
        holder.binding.title.text = data.shortcutName
        // decodeByteArray returns null for bytes it cannot decode, which leaves the icon blank.
        holder.binding.icon.setImageBitmap(
            BitmapFactory.decodeByteArray(
                data.shortcutImage,
                0,
                data.shortcutImage.size
            )
        )
        // The position sent is the one captured at this bind. Any change to the list must be
        // followed by a notify call that rebinds the rows; otherwise taps report the old index.
        holder.itemView.setOnClickListener { onAddClick(this, data, position, it) }
    }

    companion object {
        // Also the entry point of the Java CollectionItemClickListener
        @JvmStatic
        fun onAddClick(
            adapter: CollectionDetailsAdapter,
            data: CollectionDetailsModel,
            position: Int,
            view: View
        ) {
            adapter.collectionItemClickListener.onItemClick(data, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        // RecyclerView adds the row itself, so the layout is inflated against parent only for its
        // layout params and is not attached.
        val itemBinding = ImageTextRowBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CollectionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class CollectionViewHolder(val binding: ImageTextRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
