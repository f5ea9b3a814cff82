/*
 * Callback handing the chosen AppModel to its listener.
 */
package listeners

import com.quaroria.shortcutmaker.datalayers.model.AppModel

/**
 * A tap on an app in AppListActivity's list.
 */
interface AppSelectedListener {
    fun onAppSelected(appModel: AppModel)
}
