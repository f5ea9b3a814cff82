/*
 * Binds the demo layout: a LinearLayout root with a logo and four text views, all looked up by ID,
 * with no included layouts. bind stops at the first missing child by throwing a
 * NullPointerException that carries that ID's resource name. It casts the root only after all five
 * children are found.
 */
package com.quaroria.shortcutmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.activityDemo.
 */
public final class ActivityDemoBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatImageView ivAppLogo;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvActionTitle;
    public final AppCompatTextView btnAction;
    public final AppCompatTextView btnNext;

    private ActivityDemoBinding(LinearLayout root, AppCompatImageView ivAppLogo, AppCompatTextView tvDescription, AppCompatTextView tvActionTitle, AppCompatTextView btnAction, AppCompatTextView btnNext) {
        this.root = root;
        this.ivAppLogo = ivAppLogo;
        this.tvDescription = tvDescription;
        this.tvActionTitle = tvActionTitle;
        this.btnAction = btnAction;
        this.btnNext = btnNext;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Leaves the root unattached, built without a parent's layout params.
     */
    public static ActivityDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent here only shapes the root's layout params; false stops the inflater from adding
        // the view.
        View view = inflater.inflate(LayoutIds.activityDemo, parent, false);
        // Attaching goes through parent.addView, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityDemoBinding bind(View view) {
        // id tracks the current lookup, so a failure reports that ID.
        int id;
        id = ViewIds.ivAppLogo;
        AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(view, id);
        if (ivAppLogo == null) return missing(view, id);
        id = ViewIds.tvDescription;
        AppCompatTextView tvDescription = ViewBindings.findChildViewById(view, id);
        if (tvDescription == null) return missing(view, id);
        id = ViewIds.tvActionTitle;
        AppCompatTextView tvActionTitle = ViewBindings.findChildViewById(view, id);
        if (tvActionTitle == null) return missing(view, id);
        id = ViewIds.btnAction;
        AppCompatTextView btnAction = ViewBindings.findChildViewById(view, id);
        if (btnAction == null) return missing(view, id);
        id = ViewIds.btnNext;
        AppCompatTextView btnNext = ViewBindings.findChildViewById(view, id);
        if (btnNext == null) return missing(view, id);
        // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
        // succeeded.
        return new ActivityDemoBinding((LinearLayout) view, ivAppLogo, tvDescription, tvActionTitle, btnAction, btnNext);
    }

    private static ActivityDemoBinding missing(View view, int id) {
        // If the ID has no resource name, this throws Resources.NotFoundException first.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
