/*
 * Binds the color picker layout: a custom ColorPicker view and three text views under a
 * ConstraintLayout root. inflate builds the tree from LayoutIds.colorPicker and hands it to bind,
 * which resolves each child by ID, throws through missing on the first absent one, and otherwise
 * constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaroria.shortcutmaker.utils.view.view.ColorPicker;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for the layout LayoutIds.colorPicker.
 */
public final class ColorPickerBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * The numbered label fields map to IDs only through bind: label1 to pickerLabel, label2 to
     * titleText, label3 to pickerValue.
     */
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final ColorPicker colorPicker;
    public final AppCompatTextView label3;

    private ColorPickerBinding(ConstraintLayout root, ColorPicker colorPicker, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3) {
        this.root = root;
        this.colorPicker = colorPicker;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ColorPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.colorPicker, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * findChildViewById searches the children of view, not view itself, so an ID set on the root
     * would not be found; a view that is not a ViewGroup yields null and fails on the first
     * lookup.
     */
    public static ColorPickerBinding bind(View view) {
        int id;
        id = ViewIds.colorPicker;
        ColorPicker colorPicker = ViewBindings.findChildViewById(view, id);
        if (colorPicker == null) return missing(view, id);
        id = ViewIds.pickerLabel;
        AppCompatTextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) return missing(view, id);
        id = ViewIds.titleText;
        AppCompatTextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) return missing(view, id);
        id = ViewIds.pickerValue;
        AppCompatTextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) return missing(view, id);
        return new ColorPickerBinding((ConstraintLayout) view, colorPicker, label1, label2, label3);
    }

    /**
     * Never returns normally; the binding return type only lets bind write return missing(...) in
     * each failure branch.
     */
    private static ColorPickerBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
