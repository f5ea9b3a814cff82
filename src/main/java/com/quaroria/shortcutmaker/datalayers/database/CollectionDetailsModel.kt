package com.quaroria.shortcutmaker.datalayers.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "collection_detail_table")
data class CollectionDetailsModel(

    @PrimaryKey(autoGenerate = true)
    val collectionId: Int=0,
    var id: Int=0,
    var shortcutName: String,
    var shortcutIntentInString: String,
    var shortcutImage: ByteArray,
    var isAdd:Boolean = true
)
