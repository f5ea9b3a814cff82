/*
 * Describes one saved shortcut or collection: its intent as a string, image bytes and attached
 * collection details.
 */
package com.quaroria.shortcutmaker.datalayers.model

import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel

/**
 * Generated equality compares the shortcutImage ByteArray by reference, not by content, so equal
 * images in separate arrays differ.
 */
data class GroupModel(
    val shortcutId: Int = 0,
    val uniqueIdOfHomeScreenShortcut: Int = 0,
    var shortcutName: String,
    var shortcutIntentInString: String,
    var isCollection: Boolean,
    var shortcutImage: ByteArray,
    var lstCollectionDetailOfGroup: ArrayList<CollectionDetailsModel>,
    var totalCollectionItem: Int,
    var isSelect: Boolean = false
)
