/*
 * Binds the files-and-folders screen: an included files toolbar, a CustomRecyclerView list, a
 * ProgressBar and an included ad block in a RelativeLayout root. inflate leaves attaching to
 * parent.addView. bind looks up the four children in order and throws a NullPointerException with
 * the first missing ID's resource name before it casts the root.
 */
package com.quaroria.shortcutmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.ui.binding.EmptyRootBinding;
import app.ui.binding.FilesToolbarBinding;
import com.common.module.view.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.activityShowFilesAndFolders.
 */
public final class ActivityShowFilesAndFoldersBinding implements ViewBinding {
    private final RelativeLayout root;
    public final FilesToolbarBinding includeToolbar;
    /**
     * Typed as CustomRecyclerView; bind's assignment throws ClassCastException if the view under
     * ViewIds.rvFiles is a plain RecyclerView.
     */
    public final CustomRecyclerView rvFiles;
    public final ProgressBar progressBar;
    /**
     * Bound from ViewIds.emptyRootInclude rather than from an ID named after this field.
     */
    public final EmptyRootBinding includeAd;

    private ActivityShowFilesAndFoldersBinding(RelativeLayout root, FilesToolbarBinding includeToolbar, CustomRecyclerView rvFiles, ProgressBar progressBar, EmptyRootBinding includeAd) {
        this.root = root;
        this.includeToolbar = includeToolbar;
        this.rvFiles = rvFiles;
        this.progressBar = progressBar;
        this.includeAd = includeAd;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityShowFilesAndFoldersBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's XML layout attributes have nothing to build params from and
        // are dropped.
        return inflate(inflater, null, false);
    }

    public static ActivityShowFilesAndFoldersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.activityShowFilesAndFolders, parent, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityShowFilesAndFoldersBinding bind(View view) {
        int id;
        id = ViewIds.includeToolbar;
        View includeToolbarRoot = ViewBindings.findChildViewById(view, id);
        // missing always throws, so the return only fits the result type.
        if (includeToolbarRoot == null) return missing(view, id);
        // FilesToolbarBinding wraps the include root, and the toolbar's children are accessed
        // through it.
        FilesToolbarBinding includeToolbar = FilesToolbarBinding.bind(includeToolbarRoot);
        id = ViewIds.rvFiles;
        CustomRecyclerView rvFiles = ViewBindings.findChildViewById(view, id);
        if (rvFiles == null) return missing(view, id);
        id = ViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) return missing(view, id);
        id = ViewIds.emptyRootInclude;
        View includeAdRoot = ViewBindings.findChildViewById(view, id);
        if (includeAdRoot == null) return missing(view, id);
        EmptyRootBinding includeAd = EmptyRootBinding.bind(includeAdRoot);
        // Casting the root last means all four lookups run even when the root type is wrong.
        return new ActivityShowFilesAndFoldersBinding((RelativeLayout) view, includeToolbar, rvFiles, progressBar, includeAd);
    }

    private static ActivityShowFilesAndFoldersBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
