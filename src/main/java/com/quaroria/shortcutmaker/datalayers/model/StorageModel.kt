/*
 * Holds one storage entry's name, document, date, item count and a kind flag that takes the
 * constants below.
 */
package com.quaroria.shortcutmaker.datalayers.model

import androidx.documentfile.provider.DocumentFile

data class StorageModel(
    val name: String,
    val documentFile: DocumentFile,
    val date: Long,
    val totalItem: Long,
    val type: Int
)
{
    companion object{
        const val TYPE_FOLDER=0
        const val TYPE_FILE=1;
    }
}
