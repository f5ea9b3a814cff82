/*
 * Binds the create-shortcut layout: a RelativeLayout root holding an included header, an image, a
 * name label, five action labels and an included ad container. bind resolves the header first and
 * the ad include last. Each failed lookup ends in missing, which throws a NullPointerException
 * with the resource name of the absent ID. inflate never lets the inflater attach the view; it
 * adds the view to parent itself when asked.
 */
package com.quaroria.shortcutmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.ui.binding.EmptyRootBinding;
import app.ui.binding.ShortcutHeaderBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.activityCreateShortcut.
 */
public final class ActivityCreateShortcutBinding implements ViewBinding {
    private final RelativeLayout root;
    /**
     * Wraps the view found under ViewIds.header; that view's own children are reached through this
     * binding.
     */
    public final ShortcutHeaderBinding header;
    public final AppCompatImageView ivShortcutImage;
    public final AppCompatTextView shortcutName;
    public final AppCompatTextView editNameButton;
    public final AppCompatTextView textIconButton;
    public final AppCompatTextView galleryButton;
    public final AppCompatTextView iconsButton;
    public final AppCompatTextView saveButton;
    /**
     * Bound from the view with ViewIds.emptyRootInclude, not from an ID named after this field.
     */
    public final EmptyRootBinding adContainer;

    private ActivityCreateShortcutBinding(RelativeLayout root, ShortcutHeaderBinding header, AppCompatImageView ivShortcutImage, AppCompatTextView shortcutName, AppCompatTextView editNameButton, AppCompatTextView textIconButton, AppCompatTextView galleryButton, AppCompatTextView iconsButton, AppCompatTextView saveButton, EmptyRootBinding adContainer) {
        this.root = root;
        this.header = header;
        this.ivShortcutImage = ivShortcutImage;
        this.shortcutName = shortcutName;
        this.editNameButton = editNameButton;
        this.textIconButton = textIconButton;
        this.galleryButton = galleryButton;
        this.iconsButton = iconsButton;
        this.saveButton = saveButton;
        this.adContainer = adContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityCreateShortcutBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build layout params for the root; false keeps it from
     * adding the view.
     */
    public static ActivityCreateShortcutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.activityCreateShortcut, parent, false);
        // A null parent with attachToParent true throws here.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityCreateShortcutBinding bind(View view) {
        // Each step reassigns id before its lookup, so a failure reports the right name.
        int id;
        id = ViewIds.header;
        View headerRoot = ViewBindings.findChildViewById(view, id);
        // missing never returns normally; the return only satisfies the method's result type.
        if (headerRoot == null) return missing(view, id);
        ShortcutHeaderBinding header = ShortcutHeaderBinding.bind(headerRoot);
        id = ViewIds.ivShortcutImage;
        AppCompatImageView ivShortcutImage = ViewBindings.findChildViewById(view, id);
        if (ivShortcutImage == null) return missing(view, id);
        id = ViewIds.shortcutName;
        AppCompatTextView shortcutName = ViewBindings.findChildViewById(view, id);
        if (shortcutName == null) return missing(view, id);
        id = ViewIds.editNameButton;
        AppCompatTextView editNameButton = ViewBindings.findChildViewById(view, id);
        if (editNameButton == null) return missing(view, id);
        id = ViewIds.textIconButton;
        AppCompatTextView textIconButton = ViewBindings.findChildViewById(view, id);
        if (textIconButton == null) return missing(view, id);
        id = ViewIds.galleryButton;
        AppCompatTextView galleryButton = ViewBindings.findChildViewById(view, id);
        if (galleryButton == null) return missing(view, id);
        id = ViewIds.iconsButton;
        AppCompatTextView iconsButton = ViewBindings.findChildViewById(view, id);
        if (iconsButton == null) return missing(view, id);
        id = ViewIds.saveButton;
        AppCompatTextView saveButton = ViewBindings.findChildViewById(view, id);
        if (saveButton == null) return missing(view, id);
        id = ViewIds.emptyRootInclude;
        View adContainerRoot = ViewBindings.findChildViewById(view, id);
        if (adContainerRoot == null) return missing(view, id);
        EmptyRootBinding adContainer = EmptyRootBinding.bind(adContainerRoot);
        // The root cast runs only after every child is found, so a wrong root type surfaces as
        // ClassCastException only when all IDs are present.
        return new ActivityCreateShortcutBinding((RelativeLayout) view, header, ivShortcutImage, shortcutName, editNameButton, textIconButton, galleryButton, iconsButton, saveButton, adContainer);
    }

    private static ActivityCreateShortcutBinding missing(View view, int id) {
        // An ID unknown to the view's resources makes getResourceName throw
        // Resources.NotFoundException instead of this NullPointerException.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
