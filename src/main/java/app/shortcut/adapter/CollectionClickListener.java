/*
 * Forwards a click to CollectionDetailAdapter.onAddClick with the item and adapter captured when
 * the listener was built, and the clicked view.
 */
package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel;

public final class CollectionClickListener implements android.view.View.OnClickListener {
    public final CollectionDetailsModel item ;
    public final CollectionDetailAdapter adapter;

    public CollectionClickListener(CollectionDetailsModel item, CollectionDetailAdapter adapter) {
        this.item  = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are final, so this listener always acts on one item; another item needs a
        // new listener.
        CollectionDetailAdapter.onAddClick(item,adapter,view);
    }
}
