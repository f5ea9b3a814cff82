/*
 * Callback through which the text icon dialog passes its text, colour string and views, leaving
 * checks and closing to the receiver.
 */
package interfaces

import android.app.Dialog
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text icon dialog's OK: the text and its colour as "#RRGGBB". The dialog stays open; the
 * receiver shows tvErrorMessage or dismisses it.
 */
interface SendShortcutTextIconDialogueDataInterface {
    fun sendShortcutData(name: String, color: String, tvErrorMessage: AppCompatTextView, dialog: Dialog)
}
