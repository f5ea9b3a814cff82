/*
 * Holds process-wide fields that several screens read and write directly: a flag for a showing
 * full-screen ad, the group's entry list and name, the edited group's JSON and an editing flag.
 * Nothing here resets or synchronizes them, so callers must clear the list, name and JSON
 * themselves before starting another group.
 */
package ads

import com.quaroria.shortcutmaker.datalayers.database.CollectionDetailsModel

/**
 * Process-wide state: whether a full-screen ad is showing, and the group being built or edited
 * across CreateGroupShortcutActivity, MainActivity and CreateShortcutActivity.
 */
object AdStateHolder {

    // Set while a full-screen ad is on screen, so going to the background then is not counted
    var isShowing = false

    // The group's entries, the "add" placeholder included
    val collectionList = ArrayList<CollectionDetailsModel>()

    var groupName = ""

    // The edited group as GroupModel JSON, empty when no group is being edited
    private var editedGroupJson = ""

    private var editingGroup = false

    fun getGroupJson(): String = editedGroupJson

    fun setGroupJson(json: String) {
        editedGroupJson = json
    }

    fun isGroupEditing(): Boolean = editingGroup

    fun setEditMode(editing: Boolean) {
        editingGroup = editing
    }

    /**
     * Writes the same flag as setEditMode, so isGroupEditing returns true after either call with
     * true.
     */
    fun setAddingToGroup(adding: Boolean) {
        editingGroup = adding
    }

    // Extra set on the splash intent built for notifications
    fun getSplashExtraKey(): String = "isFromNotification"
}
