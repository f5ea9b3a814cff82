/*
 * Callback passing the tapped SystemSettingModel together with its list position.
 */
package listener

import com.quaroria.shortcutmaker.datalayers.model.SystemSettingModel

/**
 * A tap on a setting in SystemSettingShortcutActivity's list.
 */
interface SystemSettingClickListener {
    fun onItemClick(systemSettingModel: SystemSettingModel, position: Int)
}
