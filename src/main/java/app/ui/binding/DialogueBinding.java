/*
 * Inflates or binds the dialogue layout and exposes its text field, check box, inner container,
 * error text and two text-view buttons as typed fields. Both inflate overloads end in bind, which
 * resolves each child by id in order and throws on the first one missing, so a built instance has
 * every field set. getRoot returns the outer LinearLayout, which the caller hands to whatever
 * shows the dialog.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.dialogue.
 */
public final class DialogueBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatEditText editText;
    public final AppCompatCheckBox checkBox;
    public final LinearLayout container;
    public final AppCompatTextView tvErrorMessage;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView okButton;

    private DialogueBinding(LinearLayout root, AppCompatEditText editText, AppCompatCheckBox checkBox, LinearLayout container, AppCompatTextView tvErrorMessage, AppCompatTextView cancelButton, AppCompatTextView okButton) {
        this.root = root;
        this.editText = editText;
        this.checkBox = checkBox;
        this.container = container;
        this.tvErrorMessage = tvErrorMessage;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, LayoutInflater drops the root's layout_ attributes, so the container the
     * root is later added to decides its size.
     */
    public static DialogueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false keeps the returned view as the layout's own root, which bind
     * needs for its cast. When attachToParent is true the root is added afterwards, so parent must
     * then be non-null.
     */
    public static DialogueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.dialogue, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Also works on a view inflated elsewhere, as long as it is this layout's LinearLayout root.
     * container is looked up like any other child; its own children are not bound here.
     */
    public static DialogueBinding bind(View view) {
        int id;
        id = ViewIds.editText;
        AppCompatEditText editText = ViewBindings.findChildViewById(view, id);
        if (editText == null) return missing(view, id);
        id = ViewIds.checkBox;
        AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, id);
        if (checkBox == null) return missing(view, id);
        id = ViewIds.container;
        LinearLayout container = ViewBindings.findChildViewById(view, id);
        if (container == null) return missing(view, id);
        id = ViewIds.tvErrorMessage;
        AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(view, id);
        if (tvErrorMessage == null) return missing(view, id);
        id = ViewIds.cancelButton;
        AppCompatTextView cancelButton = ViewBindings.findChildViewById(view, id);
        if (cancelButton == null) return missing(view, id);
        id = ViewIds.okButton;
        AppCompatTextView okButton = ViewBindings.findChildViewById(view, id);
        if (okButton == null) return missing(view, id);
        return new DialogueBinding((LinearLayout) view, editText, checkBox, container, tvErrorMessage, cancelButton, okButton);
    }

    /**
     * Always throws; the message carries the resource name of the id that was not found under the
     * root.
     */
    private static DialogueBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
