/*
 * Binds a LinearLayout row containing an inner LinearLayout and two text views. inflate builds it
 * from LayoutIds.linearTexts and delegates to bind, which finds rowBody, rowLabel and rowValue,
 * throwing through missing on the first absent ID.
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
 * ViewBinding for the layout LayoutIds.linearTexts.
 */
public final class LinearTextsBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * The inner layout found under ViewIds.rowBody, distinct from the root returned by getRoot().
     */
    public final LinearLayout body;
    /**
     * label1 holds the rowLabel view and label2 the rowValue view.
     */
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;

    private LinearTextsBinding(LinearLayout root, LinearLayout body, AppCompatTextView label1, AppCompatTextView label2) {
        this.root = root;
        this.body = body;
        this.label1 = label1;
        this.label2 = label2;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shortcut for an unattached inflate with no parent, so the root gets no layout parameters
     * from a parent until it is added to one.
     */
    public static LinearTextsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.linearTexts, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static LinearTextsBinding bind(View view) {
        int id;
        id = ViewIds.rowBody;
        LinearLayout body = ViewBindings.findChildViewById(view, id);
        if (body == null) return missing(view, id);
        id = ViewIds.rowLabel;
        AppCompatTextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) return missing(view, id);
        id = ViewIds.rowValue;
        AppCompatTextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) return missing(view, id);
        // Casting the passed view fails with ClassCastException when bind is given a view from a
        // layout whose root is not a LinearLayout.
        return new LinearTextsBinding((LinearLayout) view, body, label1, label2);
    }

    private static LinearTextsBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
