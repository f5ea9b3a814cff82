/*
 * Callback passing the tapped group entry and its position in the list.
 */
package listeners

import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel

/**
 * A tap on an entry of an opened group.
 */
interface CollectionItemClickListener {
    fun onItemClick(collectionDetailsModel: CollectionDetailsModel, position: Int)
}
