/*
 * Callback handing the chosen IconModel to its listener.
 */
package interfaces

import com.quaroria.shortcutmaker.datalayers.model.IconModel

/**
 * The icon picked in the icon grid.
 */
interface IconSendInterface {
    fun returnIcon(iconModel: IconModel)
}
