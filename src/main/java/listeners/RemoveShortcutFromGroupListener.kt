/*
 * Callback passing the entry to remove and its list position, so the receiver can update that row.
 */
package listeners

import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel

/**
 * A tap on an entry's remove action in a group being built.
 */
interface RemoveShortcutFromGroupListener {
    fun onCollectionRemoved(collectionDetailsModel: CollectionDetailsModel, position: Int)
}
