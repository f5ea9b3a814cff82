/*
 * Routes a click to CollectionDetailAdapter.onRemoveClick, passing the adapter, item and view
 * holder captured at construction plus the clicked view.
 */
package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel;

public final class CollectionPositionClickListener implements android.view.View.OnClickListener {
    public final CollectionDetailAdapter adapter;

    public final CollectionDetailsModel item;

    /**
     * No int index is stored; onRemoveClick gets the holder object itself, so anything it reads
     * from the holder is read at click time.
     */
    public final CollectionDetailAdapter.CollectionViewHolder viewHolder;

    public CollectionPositionClickListener(
            CollectionDetailAdapter adapter,
            CollectionDetailsModel item,
            CollectionDetailAdapter.CollectionViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        CollectionDetailAdapter.onRemoveClick(adapter,item,viewHolder,view);
    }
}
