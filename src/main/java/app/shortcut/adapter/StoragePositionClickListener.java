/*
 * Forwards a click to StorageFolderAdapter.onItemClick with the adapter, storage model and index
 * captured in the constructor, and the clicked view.
 */
package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.model.StorageModel;

public final class StoragePositionClickListener implements android.view.View.OnClickListener {

    public final StorageFolderAdapter adapter;

    public final int position;

    public final StorageModel storage;

    public StoragePositionClickListener(StorageFolderAdapter adapter, StorageModel copy, int index) {
        super();
        this.adapter = adapter;
        this.storage= copy;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // position is the index given at construction, passed unchanged on every click.
        StorageFolderAdapter.onItemClick(adapter,storage, position,view);
    }
}
