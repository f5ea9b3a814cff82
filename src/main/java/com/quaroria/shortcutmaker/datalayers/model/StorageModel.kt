package com.quaroria.shortcutmaker.datalayers.model

import M.a_2

data class StorageModel(
    val name: String,
    val docomentFile: a_2,
    val date: Long,
    val totalItem: Int,
    val type: Int
)
{
    /**
     * Values for type: TYPE_FOLDER is 0 and TYPE_FILE is 1.
     */
    companion object{
        const val TYPE_FOLDER=0
        const val TYPE_FILE=1;
    }
}
