/*
 * Builds and shows the app's modal dialogs, each from a view binding or a layout resource. Every
 * builder sets its content, then, if a window exists, copies the window attributes, clears the
 * background and sizes the dialog to SCREEN_WIDTH minus a tenth, with wrap-content height. It then
 * wires buttons to caller callbacks and shows the dialog; createMessageDialog instead returns it
 * unshown. The dialogue and shortcut-text builders pass the dialog and its error label to the
 * callback, so the receiver decides whether to close it. showShortcutTextIconDialog opens
 * showColorPickerDialog on top of itself and keeps the picked color in locals that its closures
 * share.
 */
package ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.R
import app.ui.binding.AlertDialogBinding
import app.ui.binding.CardLottieBinding
import app.ui.binding.ColorPickerBinding
import app.ui.binding.CardItemBinding
import app.ui.binding.DialogueBinding
import app.ui.binding.ImageLabelBinding
import app.ui.binding.LinearTextsBinding
import app.ui.binding.ShortcutBinding
import com.common.module.utils.SCREEN_WIDTH
import interfaces.ColorSelectedInterface
import interfaces.SendDialogueDataInterface
import interfaces.SendShortcutTextIconDialogueDataInterface

/**
 * A singleton with no fields: each call builds a fresh Dialog, and nothing carries over between
 * calls.
 */
object DialogHelper {

/**
 * Not cancelable, so the back key and outside touches do nothing; tapping label1 is the only way
 * to close this dialog.
 */
fun showInfoDialog(context: Context) {
    val infoDialog = Dialog(context)
    val binding = LinearTextsBinding.inflate(LayoutInflater.from(context))
    val view = binding.root
    infoDialog.setContentView(view)

    // The window can be null, and then the dialog keeps its default size and background; the same
    // block recurs in every builder below.
    val window = infoDialog.window
    if (window != null) {
        val layoutParams = WindowManager.LayoutParams()
        // Starting from a copy of the current attributes keeps the dialog's other window settings;
        // only the width and height are changed when the copy is assigned back.
        layoutParams.copyFrom(window.attributes)
        // Removes the default window background so only the inflated layout's own drawing is
        // visible around the content.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Replaces the MATCH_PARENT set two lines above. With integer division, a SCREEN_WIDTH of
        // 1080 gives 1080 - 108 = 972, and 1085 gives 1085 - 108 = 977.
        layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        // Changes to the copied params take effect only once they are assigned back to the window.
        window.attributes = layoutParams
    }
    infoDialog.setCancelable(false)
    binding.label1.setOnClickListener {
        infoDialog.dismiss()
    }
    infoDialog.show()
}

/**
 * The back key still closes this dialog because only outside touches are disabled. The value view
 * opens the rating flow through AppUtils.rateApp and then closes; the icon view only closes.
 */
fun showConfirmDialog(context: Context) {
    val confirmDialog = Dialog(context)
    val binding = CardItemBinding.inflate(LayoutInflater.from(context))
    val view = binding.root
    confirmDialog.setContentView(view)

    val window = confirmDialog.window
    if (window != null) {
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = layoutParams
    }
    binding.value.setOnClickListener {
        AppUtils.rateApp(context)
        // cancel() rather than dismiss() also fires any OnCancelListener; none is set here.
        confirmDialog.cancel()
    }
    binding.icon.setOnClickListener {
        confirmDialog.cancel()
    }
    confirmDialog.setCanceledOnTouchOutside(false)
    confirmDialog.show()
}

/**
 * The picker starts at initColor. label3 reports the picker's current color and then closes.
 * label2, the back key and outside touches all close the dialog without calling the callback.
 */
fun showColorPickerDialog(
    context: Context,
    initColor: Int,
    colorSelectedInterface: ColorSelectedInterface,
) {
    val colorPickerDialog = Dialog(context)
    val binding = ColorPickerBinding.inflate(LayoutInflater.from(context))
    colorPickerDialog.setContentView(binding.root)

    val layoutParams = android.view.WindowManager.LayoutParams()
    val window = colorPickerDialog.window
    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = layoutParams
    }
    colorPickerDialog.setCancelable(true)
    binding.colorPicker.setColor(initColor)
    binding.label3.setOnClickListener {
        // The color is read at click time, so the callback gets whatever the user last chose, not
        // initColor.
        colorSelectedInterface.onColorSelected(binding.colorPicker.color)
        colorPickerDialog.dismiss()
    }
    binding.label2.setOnClickListener {
        colorPickerDialog.dismiss()
    }
    colorPickerDialog.show()
}

/**
 * Returns a configured but unshown dialog, so the caller must call show() and, because it is not
 * cancelable and has no button wired, also dismiss it.
 */
fun createMessageDialog(context: Context, message: String): Dialog {
    val dialog = Dialog(context).apply {
        setContentView(R.layout.dialog_message)

        val layoutParams = android.view.WindowManager.LayoutParams()
        val window = this.window
        if (window != null) {
            layoutParams.copyFrom(window.attributes)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
            window.attributes = layoutParams
        }

        setCancelable(false)

        // findViewById searches only the content set at the top of this apply block, so this
        // lookup must stay after setContentView.
        findViewById<AppCompatTextView>(R.id.tv_message)
            .apply {
                this.text = message
            }

    }
    return dialog
}


/**
 * Shows the bitmap, heading and description. It is not cancelable, so the OK button is the only
 * way out.
 */
fun showShortcutDialog(
    activity: Activity,
    bitmapOfShortcutImage: Bitmap,
    heading: String,
    desc: String,

    onClickOkBtn: android.view.View.OnClickListener,
) {

    val simpleDialog = Dialog(activity)
    val binding = ImageLabelBinding.inflate(LayoutInflater.from(activity))
    val view = binding.root
    simpleDialog.setContentView(view)


    val layoutParams = android.view.WindowManager.LayoutParams()
    val window = simpleDialog.window
    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = layoutParams
    }
    simpleDialog.setCancelable(false)

    binding.icon.setImageBitmap(bitmapOfShortcutImage)
    binding.label.text = heading
    binding.content.text = desc

    // The caller's listener runs before the dialog is dismissed and receives the clicked OK button
    // as its view.
    binding.okButton.setOnClickListener { clickedView ->
        onClickOkBtn.onClick(clickedView)
        simpleDialog.dismiss()

    }
    simpleDialog.show()


}

/**
 * Cancelable by default, so the back key, an outside touch or a tap on the card closes it.
 */
fun showSimpleDialog(context: Context) {
    val simpleDialog = Dialog(context)
    val binding = CardLottieBinding.inflate(LayoutInflater.from(context))
    val view = binding.root
    simpleDialog.setContentView(view)

    val window = simpleDialog.window
    if (window != null) {
        val layoutParams = android.view.WindowManager.LayoutParams()
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = layoutParams
    }
    binding.card.setOnClickListener {
        simpleDialog.dismiss()
    }
    simpleDialog.show()
}


/**
 * Takes an Activity so its layoutInflater can inflate the binding. The button labels come from the
 * caller, and only OK invokes the callback.
 */
fun showAlertDialog(
    context: Activity,
    title: String,
    msg: String,
    cancelBtnTxt: String,
    okBtnTxt: String,
    onClickOkBtn: android.view.View.OnClickListener,
) {

    val alertDialog = Dialog(context)
    val binding = AlertDialogBinding.inflate(context.layoutInflater)
    alertDialog.setContentView(binding.root)


    val layoutParams = android.view.WindowManager.LayoutParams()

    val window = alertDialog.window
    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = layoutParams
    }
    alertDialog.setCancelable(false)

    binding.title.text = title
    binding.message.text = msg

    binding.okButton.text = okBtnTxt
    binding.cancelButton.text = cancelBtnTxt

    binding.okButton.setOnClickListener { clickedView ->
        onClickOkBtn.onClick(clickedView)
        alertDialog.dismiss()

    }

    // Cancel just closes the dialog; the caller is not notified.
    binding.cancelButton.setOnClickListener {
        alertDialog.dismiss()
    }
    alertDialog.show()

}

/**
 * Edits a name with a lock checkbox. OK does not close the dialog itself: the callback receives
 * the dialog and the error label and must dismiss it or show an error.
 */
fun showDialogueDialog(
    context: Activity,
    name: String,
    checked: Boolean,
    sendDialogueDataInterface: SendDialogueDataInterface,
) {
    val dialogueDialog = Dialog(context)
    val binding = DialogueBinding.inflate(context.layoutInflater)
    dialogueDialog.setContentView(binding.root)


    val layoutParams = android.view.WindowManager.LayoutParams()

    val window = dialogueDialog.window
    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = layoutParams
    }
    dialogueDialog.setCancelable(false)

    // Filled in before the watcher is attached, so the prefill does not trigger it.
    binding.editText.setText(name)
    binding.editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?, start: Int, count: Int, after: Int,
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Any edit hides an error the callback may have shown, so a rejected entry is cleared
            // as soon as the user retypes.
            binding.tvErrorMessage.visibility = android.view.View.GONE
        }

        override fun afterTextChanged(editable: Editable?) {}
    })
    // savedText holds the text taken when the box is checked. While checked the field is disabled,
    // so unchecking restores that text. For example, typing "Bar" and checking saves "Bar", and
    // unchecking writes "Bar" back.
    var savedText = binding.editText.text.toString()
    binding.checkBox.isChecked = checked
    // The check state is set before the listener at the next block is attached, so this branch
    // applies the initial locked or unlocked look itself; it mirrors the listener's two branches.
    if (binding.checkBox.isChecked) {
        savedText = binding.editText.text.toString()
        binding.editText.isEnabled = false
        binding.editText.setTextColor(ContextCompat.getColor(context, R.color.text_disabled))
        binding.container.visibility = android.view.View.VISIBLE
    } else {
        binding.editText.isEnabled = true
        binding.editText.setTextColor(ContextCompat.getColor(context, R.color.text_enabled))
        binding.editText.setText(savedText)
        binding.container.visibility = android.view.View.GONE
    }
    binding.checkBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
        if (isChecked) {
            savedText = binding.editText.text.toString()
            binding.editText.isEnabled = false
            binding.editText.setTextColor(ContextCompat.getColor(context, R.color.text_disabled))
            binding.container.visibility = android.view.View.VISIBLE
        } else {
            binding.editText.isEnabled = true
            binding.editText.setTextColor(ContextCompat.getColor(context, R.color.text_enabled))
            binding.editText.setText(savedText)
            binding.container.visibility = android.view.View.GONE
        }
    }

    // Sends the current text and check state at click time; the dialog stays open unless the
    // receiver dismisses it.
    binding.okButton.setOnClickListener {
        sendDialogueDataInterface.sendDialogueData(
            binding.editText.text.toString(),
            binding.checkBox.isChecked,
            binding.tvErrorMessage,
            dialogueDialog
        )
    }

    binding.cancelButton.setOnClickListener {
        dialogueDialog.dismiss()
    }

    dialogueDialog.show()

}

/**
 * Edits shortcut text and its color. colorTemp and colorHex are captured vars, so the picker
 * callback and the OK handler always see the latest pick.
 */
fun showShortcutTextIconDialog(
    context: Activity,
    name: String,
    color: Int,
    sendShortcutTextIconDialogueDataInterface: SendShortcutTextIconDialogueDataInterface,
) {
    val shortcutDialog = Dialog(context)
    val binding = ShortcutBinding.inflate(context.layoutInflater)
    shortcutDialog.setContentView(binding.root)

    val layoutParams = android.view.WindowManager.LayoutParams()

    val window = shortcutDialog.window
    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - (SCREEN_WIDTH / 10)
        window.attributes = layoutParams
    }
    shortcutDialog.setCancelable(false)

    binding.editText.setText(name)
    var colorTemp = color
    // The cast requires bg_color_preview to load as a GradientDrawable. This one instance is
    // recolored on each pick and reassigned as the preview background.
    val previewBackground = ContextCompat.getDrawable(context, R.drawable.bg_color_preview) as GradientDrawable
    previewBackground.setColor(colorTemp)
    binding.colorPreview.background = previewBackground
    // Hex color string without the alpha channel
    var colorHex = String.format("#%06X", (0xFFFFFF and colorTemp))
    // Example: colorTemp 0x80FF5722 masked with 0xFFFFFF gives "#FF5722". parseColor reads six
    // digits as opaque, so the text is shown at full opacity even for a translucent pick.
    binding.editText.setTextColor(Color.parseColor(colorHex))

    // The picker opens on top of this dialog, seeded with the latest pick rather than the original
    // color argument.
    binding.colorButton.setOnClickListener {
        showColorPickerDialog(
            context,
            colorTemp,
            object : ColorSelectedInterface {
                // Updates the preview, both captured color vars and the text tint together, so
                // what the user sees matches what OK will send.
                override fun onColorSelected(color: Int) {
                    previewBackground.setColor(color)
                    binding.colorPreview.background = previewBackground
                    colorTemp = color
                    // colorHex, not colorTemp, is what OK sends, so the receiver never sees the alpha
                    // channel.
                    colorHex = String.format("#%06X", (0xFFFFFF and colorTemp))
                    binding.editText.setTextColor(Color.parseColor(colorHex))
                }
            },

            )
    }

    binding.editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?, start: Int, count: Int, after: Int,
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            binding.tvErrorMessage.visibility = android.view.View.GONE
        }

        override fun afterTextChanged(editable: Editable?) {}
    })

    // The color goes out as the hex string, not the Int. Like showDialogueDialog, closing the
    // dialog is left to the receiver.
    binding.okButton.setOnClickListener {
        sendShortcutTextIconDialogueDataInterface.sendShortcutData(
            binding.editText.text.toString(),
            colorHex,
            binding.tvErrorMessage,
            shortcutDialog
        )
    }

    // Cancel closes the dialog without a callback, so any picked color is discarded.
    binding.cancelButton.setOnClickListener {
        shortcutDialog.dismiss()
    }

    shortcutDialog.show()

}
}
