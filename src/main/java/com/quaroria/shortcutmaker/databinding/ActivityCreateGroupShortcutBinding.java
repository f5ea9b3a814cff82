/*
 * Binds the create-group-shortcut layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to parent only on request, and hands it to bind. bind looks up each
 * required child by ID in a fixed order and wraps included layouts in their own binding classes.
 * The first missing child ends binding with a NullPointerException naming that ID's resource, so a
 * returned binding always has every field set.
 */
package com.quaroria.shortcutmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.EmptyRootBinding;
import app.ui.binding.SelectToolbarBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.activityCreateGroupShortcut.
 */
public final class ActivityCreateGroupShortcutBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * This is the same object as root, because bind casts the inflated view for both.
     */
    public final LinearLayout clRoot;
    public final SelectToolbarBinding toolbar;
    public final AppCompatImageView ivGroupIcon;
    public final AppCompatEditText etGroupName;
    public final LinearLayout llAddShortcut;
    public final AppCompatTextView tvAddShortcutHint;
    public final RecyclerView rvShortcuts;
    public final AppCompatTextView btnCreate;
    /**
     * Bound from ViewIds.emptyRootInclude, not from an ID matching this field's name.
     */
    public final EmptyRootBinding adContainerLayout;

    private ActivityCreateGroupShortcutBinding(LinearLayout root, LinearLayout clRoot, SelectToolbarBinding toolbar, AppCompatImageView ivGroupIcon, AppCompatEditText etGroupName, LinearLayout llAddShortcut, AppCompatTextView tvAddShortcutHint, RecyclerView rvShortcuts, AppCompatTextView btnCreate, EmptyRootBinding adContainerLayout) {
        this.root = root;
        this.clRoot = clRoot;
        this.toolbar = toolbar;
        this.ivGroupIcon = ivGroupIcon;
        this.etGroupName = etGroupName;
        this.llAddShortcut = llAddShortcut;
        this.tvAddShortcutHint = tvAddShortcutHint;
        this.rvShortcuts = rvShortcuts;
        this.btnCreate = btnCreate;
        this.adContainerLayout = adContainerLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityCreateGroupShortcutBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's XML layout attributes are dropped.
        return inflate(inflater, null, false);
    }

    public static ActivityCreateGroupShortcutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets the inflater build layout params for that parent;
        // attaching is left to the next line.
        View view = inflater.inflate(LayoutIds.activityCreateGroupShortcut, parent, false);
        // parent must be non-null when attachToParent is true, or this line throws.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityCreateGroupShortcutBinding bind(View view) {
        // id always holds the ID being looked up, so missing reports the one that failed.
        int id;
        // The root must be a LinearLayout; any other type throws ClassCastException here, before
        // any child lookup.
        LinearLayout clRoot = (LinearLayout) view;
        id = ViewIds.toolbar;
        View toolbarRoot = ViewBindings.findChildViewById(view, id);
        // missing always throws; returning its result only satisfies the method's return type.
        if (toolbarRoot == null) return missing(view, id);
        // Wraps the include's root in its own binding class.
        SelectToolbarBinding toolbar = SelectToolbarBinding.bind(toolbarRoot);
        id = ViewIds.ivGroupIcon;
        AppCompatImageView ivGroupIcon = ViewBindings.findChildViewById(view, id);
        if (ivGroupIcon == null) return missing(view, id);
        id = ViewIds.etGroupName;
        AppCompatEditText etGroupName = ViewBindings.findChildViewById(view, id);
        if (etGroupName == null) return missing(view, id);
        id = ViewIds.llAddShortcut;
        LinearLayout llAddShortcut = ViewBindings.findChildViewById(view, id);
        if (llAddShortcut == null) return missing(view, id);
        id = ViewIds.tvAddShortcutHint;
        AppCompatTextView tvAddShortcutHint = ViewBindings.findChildViewById(view, id);
        if (tvAddShortcutHint == null) return missing(view, id);
        id = ViewIds.rvShortcuts;
        RecyclerView rvShortcuts = ViewBindings.findChildViewById(view, id);
        if (rvShortcuts == null) return missing(view, id);
        id = ViewIds.btnCreate;
        AppCompatTextView btnCreate = ViewBindings.findChildViewById(view, id);
        if (btnCreate == null) return missing(view, id);
        id = ViewIds.emptyRootInclude;
        View adContainerLayoutRoot = ViewBindings.findChildViewById(view, id);
        if (adContainerLayoutRoot == null) return missing(view, id);
        EmptyRootBinding adContainerLayout = EmptyRootBinding.bind(adContainerLayoutRoot);
        return new ActivityCreateGroupShortcutBinding((LinearLayout) view, clRoot, toolbar, ivGroupIcon, etGroupName, llAddShortcut, tvAddShortcutHint, rvShortcuts, btnCreate, adContainerLayout);
    }

    private static ActivityCreateGroupShortcutBinding missing(View view, int id) {
        // getResourceName throws Resources.NotFoundException for an unknown ID, and that exception
        // then replaces this message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
