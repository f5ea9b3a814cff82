/*
 * Pairs a settings shortcut's display name with its action string and an integer icon value.
 */
package com.quaroria.shortcutmaker.datalayers.model

data class SystemSettingModel(
    val settingShortcutName: String,
    val settingAction: String,
    val icon: Int
) {
}
