/*
 * Two-method callback for the group list. Only the edit call carries the row position.
 */
package listeners

import com.quaroria.shortcutmaker.datalayers.model.GroupModel

/**
 * GroupShortcutAdapter's row actions: toggle a group's selection, or open it for editing.
 */
interface SelectGroupShortcutListener {
    fun onGroupSelectionChanged(group: GroupModel)

    fun onGroupEdit(position: Int, group: GroupModel)
}
