/*
 * Shows only the icons of a collection's items, one decoded bitmap per row, with no click
 * handling; GroupShortcutAdapter creates one per group as its inner preview list.
 */
package app.shortcut.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel
import app.ui.binding.SingleImageItemBinding

class CollectionImageAdapter(
    private val context: Context,
    private var lstCollection: ArrayList<CollectionDetailsModel>
) :
    RecyclerView.Adapter<CollectionImageAdapter.ImageViewHolder>() {

    private fun bindItem(holder: ImageViewHolder, position: Int) {
        val data = lstCollection[position]
        // The whole byte array is decoded on each bind; an array that cannot be decoded yields
        // null and a blank icon.
        holder.binding.icon.setImageBitmap(
            BitmapFactory.decodeByteArray(
                data.shortcutImage,
                0,
                data.shortcutImage.size
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        val itemBinding = SingleImageItemBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(
            itemBinding
        )
    }

    /**
     * The list is set only in the constructor, so the row count changes only if the caller changes
     * that same list.
     */
    override fun getItemCount(): Int = lstCollection.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class ImageViewHolder(val binding: SingleImageItemBinding) : RecyclerView.ViewHolder(binding.root)

}
