/*
 * Two-method callback for a list of saved shortcut rows. Only the edit call also carries the row
 * position.
 */
package interfaces

import com.quaroria.shortcutmaker.datalayers.database.ShortcutDetailModel

/**
 * HistoryAdapter's row actions: toggle a shortcut's selection, or open it in the editor.
 */
interface SelectShortcutListener {
    fun onSelectShortcut(shortcutDetailModel: ShortcutDetailModel)

    fun onEditShortcut(position: Int, shortcutDetailModel: ShortcutDetailModel)
}
