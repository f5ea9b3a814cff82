/*
 * Binds the image label layout: an icon, three text views and the RelativeLayout root. inflate
 * builds it from LayoutIds.imageLabel and calls bind, which checks each required child, casts the
 * root, and builds the binding; a missing child ends in the exception from missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for the layout LayoutIds.imageLabel.
 */
public final class ImageLabelBinding implements ViewBinding {
    private final RelativeLayout root;
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    public final AppCompatTextView content;
    public final AppCompatTextView okButton;
    /**
     * Refers to the same object as root, so getRoot() and rootView are interchangeable.
     */
    public final RelativeLayout rootView;

    /**
     * The parameter named text fills the field label.
     */
    private ImageLabelBinding(RelativeLayout root, AppCompatImageView icon, AppCompatTextView text, AppCompatTextView content, AppCompatTextView okButton, RelativeLayout rootView) {
        this.root = root;
        this.icon = icon;
        this.label = text;
        this.content = content;
        this.okButton = okButton;
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ImageLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.imageLabel, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ImageLabelBinding bind(View view) {
        int id;
        id = ViewIds.iconImage;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) return missing(view, id);
        // The cast runs after the icon lookup, so a missing icon is reported before a root that is
        // not a RelativeLayout would raise ClassCastException.
        RelativeLayout rootView = (RelativeLayout) view;
        id = ViewIds.labelText;
        AppCompatTextView text = ViewBindings.findChildViewById(view, id);
        if (text == null) return missing(view, id);
        id = ViewIds.content;
        AppCompatTextView content = ViewBindings.findChildViewById(view, id);
        if (content == null) return missing(view, id);
        id = ViewIds.okButton;
        // okButton is typed as AppCompatTextView, so the view under ViewIds.okButton must be that
        // type or a subclass for this assignment to succeed.
        AppCompatTextView okButton = ViewBindings.findChildViewById(view, id);
        if (okButton == null) return missing(view, id);
        // rootView is passed twice, once for root and once for the public rootView field.
        return new ImageLabelBinding(rootView, icon, text, content, okButton, rootView);
    }

    private static ImageLabelBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
