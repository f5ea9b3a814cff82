/*
 * Maps a dialog layout to typed fields: a title, a message and cancel and OK controls, all text
 * views under a LinearLayout root. bind resolves the four ids in order and throws
 * NullPointerException with the resource name of the first one absent. There are no included
 * layouts, so every field is a direct view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.alertDialog.
 */
public final class AlertDialogBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatTextView title;
    public final AppCompatTextView message;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView okButton;

    private AlertDialogBinding(LinearLayout root, AppCompatTextView title, AppCompatTextView message, AppCompatTextView cancelButton, AppCompatTextView okButton) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AlertDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps bind working on the dialog's own root even when a parent is
        // supplied for layout params.
        View view = inflater.inflate(LayoutIds.alertDialog, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static AlertDialogBinding bind(View view) {
        int id;
        // Each lookup searches the whole tree below the root, so the four views may sit at any
        // depth in the layout.
        id = ViewIds.title;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) return missing(view, id);
        id = ViewIds.message;
        AppCompatTextView message = ViewBindings.findChildViewById(view, id);
        if (message == null) return missing(view, id);
        id = ViewIds.cancelButton;
        AppCompatTextView cancelButton = ViewBindings.findChildViewById(view, id);
        if (cancelButton == null) return missing(view, id);
        id = ViewIds.okButton;
        AppCompatTextView okButton = ViewBindings.findChildViewById(view, id);
        if (okButton == null) return missing(view, id);
        // The root must be a LinearLayout for this cast to succeed; any other root type throws
        // ClassCastException.
        return new AlertDialogBinding((LinearLayout) view, title, message, cancelButton, okButton);
    }

    private static AlertDialogBinding missing(View view, int id) {
        // The id is turned into its resource name only for the message, so the failure names the
        // view rather than printing a bare number.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
