/*
 * Inflates or binds the shortcut layout: a name field, a colour preview, a colour-picking text
 * button, an error line and cancel and OK text buttons. Both inflate overloads funnel into bind,
 * which finds each child by id below the root in declaration order. The first id not found throws
 * with its resource name, so an instance exists only when all six children are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.shortcut.
 */
public final class ShortcutBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatEditText editText;
    /**
     * Typed as plain View, so any view class placed under this id binds; callers get only View
     * members such as the background for showing a colour.
     */
    public final View colorPreview;
    public final AppCompatTextView colorButton;
    public final AppCompatTextView tvErrorMessage;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView okButton;

    private ShortcutBinding(LinearLayout root, AppCompatEditText editText, View colorPreview, AppCompatTextView colorButton, AppCompatTextView tvErrorMessage, AppCompatTextView cancelButton, AppCompatTextView okButton) {
        this.root = root;
        this.editText = editText;
        this.colorPreview = colorPreview;
        this.colorButton = colorButton;
        this.tvErrorMessage = tvErrorMessage;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A null parent means the root's layout_ attributes are ignored by the inflater, and whoever
     * adds the root sets its size.
     */
    public static ShortcutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach false keeps the inflated root as the view that bind casts; with attachToParent true
     * the root is then added by hand, which needs a non-null parent.
     */
    public static ShortcutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.shortcut, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Also usable on a root inflated elsewhere, as long as it is a LinearLayout containing all six
     * ids.
     */
    public static ShortcutBinding bind(View view) {
        int id;
        id = ViewIds.editText;
        AppCompatEditText editText = ViewBindings.findChildViewById(view, id);
        if (editText == null) return missing(view, id);
        id = ViewIds.colorPreview;
        View colorPreview = ViewBindings.findChildViewById(view, id);
        if (colorPreview == null) return missing(view, id);
        id = ViewIds.colorButton;
        AppCompatTextView colorButton = ViewBindings.findChildViewById(view, id);
        if (colorButton == null) return missing(view, id);
        id = ViewIds.tvErrorMessage;
        AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(view, id);
        if (tvErrorMessage == null) return missing(view, id);
        id = ViewIds.cancelButton;
        AppCompatTextView cancelButton = ViewBindings.findChildViewById(view, id);
        if (cancelButton == null) return missing(view, id);
        id = ViewIds.okButton;
        AppCompatTextView okButton = ViewBindings.findChildViewById(view, id);
        if (okButton == null) return missing(view, id);
        return new ShortcutBinding((LinearLayout) view, editText, colorPreview, colorButton, tvErrorMessage, cancelButton, okButton);
    }

    /**
     * Always throws; its return type exists only for the return statements in bind.
     */
    private static ShortcutBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
