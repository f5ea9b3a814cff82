package com.quaroria.shortcutmaker.datalayers.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shortcut_detail_table")
data class ShortcutDetailModel(

    @PrimaryKey(autoGenerate = true)
    val shortcutId: Int=0,
    val uniqueIdOfHomeScreenShortcut: Int=0,
    var shortcutName: String,
    var shortcutIntentInString: String,
    var isCollection: Boolean,
    var shortcutImage: ByteArray,
    var isSelect:Boolean = false
)
