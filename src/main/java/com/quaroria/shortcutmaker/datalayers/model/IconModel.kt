/*
 * Holds an icon as an integer or a package name, with iconType as a separate tag.
 */
package com.quaroria.shortcutmaker.datalayers.model

data class IconModel(
    var iconForGen: Int = 0,
    val packageNameForSystemIcon: String = "",
    var iconType: Int
) {
    /**
     * The two iconType values defined here.
     */
    companion object {
        const val TYPE_GENERAL = 0
        const val TYPE_SYSTEM = 1
    }
}
