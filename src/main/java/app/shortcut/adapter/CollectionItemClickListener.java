/*
 * Sends a click to the static CollectionDetailsAdapter.onAddClick with the adapter, item and
 * position captured at construction, plus the clicked view.
 */
package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel;

public final class CollectionItemClickListener implements android.view.View.OnClickListener {
    public final CollectionDetailsAdapter handler;
    public final CollectionDetailsModel item ;

    /**
     * Set once and passed unchanged, so it is the index as of construction, whatever happens to
     * the list later.
     */
    public final int position;

    public CollectionItemClickListener(CollectionDetailsAdapter adapter, CollectionDetailsModel it, int pos) {
       this.handler = adapter;
       this.item  = it;
       this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        CollectionDetailsAdapter.onAddClick(handler, item , position, view);
    }
}
