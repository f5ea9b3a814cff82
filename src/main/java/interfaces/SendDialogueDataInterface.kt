/*
 * Callback through which the rename dialog passes its input along with its own views, leaving
 * validation and closing to the receiver.
 */
package interfaces

import android.app.Dialog
import androidx.appcompat.widget.AppCompatTextView

/**
 * The rename dialog's OK: the typed name and the "no name" tick. The dialog stays open; the
 * receiver shows tvErrorMessage or dismisses it.
 */
interface SendDialogueDataInterface {
    fun sendDialogueData(name: String, clear: Boolean, tvErrorMessage: AppCompatTextView, dialog: Dialog)
}
