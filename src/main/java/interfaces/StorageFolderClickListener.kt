/*
 * Callback passing the tapped StorageModel together with its position in the list.
 */
package interfaces

import com.quaroria.shortcutmaker.datalayers.model.StorageModel

/**
 * A tap on a file or folder in the folder browser.
 */
interface StorageFolderClickListener {
    fun onStorageClick(storageModel: StorageModel, position: Int)
}
