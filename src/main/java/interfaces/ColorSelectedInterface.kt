/*
 * Callback passing one colour as an Android colour int.
 */
package interfaces

/**
 * The colour chosen in the colour picker dialog.
 */
interface ColorSelectedInterface {
    fun onColorSelected(color: Int)
}
