/*
 * Callback receiving the CollectionDetailsModel behind the empty slot that was tapped.
 */
package listeners

import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel

/**
 * A tap on the empty "add shortcut" entry of a group being built.
 */
interface AddShortcutInGroupListener {
    fun onCollectionClick(collectionDetailsModel: CollectionDetailsModel)
}
