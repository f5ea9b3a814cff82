/*
 * Binds the shortcut history screen: an included toolbar, a CustomRecyclerView, a ProgressBar and
 * an included ad layout inside a RelativeLayout root. bind resolves them in that order and throws
 * a NullPointerException naming the first absent ID. The root is cast only after all four are
 * found.
 */
package com.quaroria.shortcutmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.ui.binding.EmptyRootBinding;
import app.ui.binding.SelectToolbarBinding;
import com.common.module.view.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.activityShortcutHistory.
 */
public final class ActivityShortcutHistoryBinding implements ViewBinding {
    private final RelativeLayout root;
    public final SelectToolbarBinding toolbar;
    /**
     * Declared as CustomRecyclerView, which exposes setEmptyView and setEmptyData directly. A
     * plain RecyclerView under this ID fails the assignment in bind with ClassCastException.
     */
    public final CustomRecyclerView rvHistory;
    public final ProgressBar loadingView;
    /**
     * Built from the include found under ViewIds.emptyRootInclude.
     */
    public final EmptyRootBinding adLayout;

    private ActivityShortcutHistoryBinding(RelativeLayout root, SelectToolbarBinding toolbar, CustomRecyclerView rvHistory, ProgressBar loadingView, EmptyRootBinding adLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.rvHistory = rvHistory;
        this.loadingView = loadingView;
        this.adLayout = adLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityShortcutHistoryBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityShortcutHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only informs the root's layout params here; attaching waits for the next line.
        View view = inflater.inflate(LayoutIds.activityShortcutHistory, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityShortcutHistoryBinding bind(View view) {
        int id;
        // Each lookup first stores its ID in id, which missing uses for the message.
        id = ViewIds.toolbar;
        View toolbarRoot = ViewBindings.findChildViewById(view, id);
        if (toolbarRoot == null) return missing(view, id);
        SelectToolbarBinding toolbar = SelectToolbarBinding.bind(toolbarRoot);
        id = ViewIds.rvHistory;
        CustomRecyclerView rvHistory = ViewBindings.findChildViewById(view, id);
        if (rvHistory == null) return missing(view, id);
        id = ViewIds.loadingView;
        ProgressBar loadingView = ViewBindings.findChildViewById(view, id);
        if (loadingView == null) return missing(view, id);
        id = ViewIds.emptyRootInclude;
        View adLayoutRoot = ViewBindings.findChildViewById(view, id);
        if (adLayoutRoot == null) return missing(view, id);
        EmptyRootBinding adLayout = EmptyRootBinding.bind(adLayoutRoot);
        return new ActivityShortcutHistoryBinding((RelativeLayout) view, toolbar, rvHistory, loadingView, adLayout);
    }

    private static ActivityShortcutHistoryBinding missing(View view, int id) {
        // getResourceName can itself throw Resources.NotFoundException for an ID outside the
        // view's resources.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
