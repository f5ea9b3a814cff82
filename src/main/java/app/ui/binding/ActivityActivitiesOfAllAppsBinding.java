/*
 * Maps the screen layout listing all apps' activities to typed fields. inflate builds the view
 * tree, then bind looks up each required child by id and throws NullPointerException naming the
 * first one missing. The toolbar and the included empty-root block get their own bindings, so
 * their inner views are reached through toolbar and adLayout. All fields are final and set once,
 * so a binding belongs only to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.common.module.view.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.activityActivitiesOfAllApps.
 */
public final class ActivityActivitiesOfAllAppsBinding implements ViewBinding {
    private final RelativeLayout root;
    public final AppsToolbarBinding toolbar;
    public final CustomRecyclerView recyclerView;
    public final ProgressBar loadingView;
    public final EmptyRootBinding adLayout;

    private ActivityActivitiesOfAllAppsBinding(RelativeLayout root, AppsToolbarBinding toolbar, CustomRecyclerView recyclerView, ProgressBar loadingView, EmptyRootBinding adLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.adLayout = adLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityActivitiesOfAllAppsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityActivitiesOfAllAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards. bind therefore receives
        // the layout's own root rather than the parent.
        View view = inflater.inflate(LayoutIds.activityActivitiesOfAllApps, parent, false);
        // parent must be non-null when attachToParent is true; the one-argument inflate passes
        // null together with false.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityActivitiesOfAllAppsBinding bind(View view) {
        int id;
        id = ViewIds.toolbar;
        View toolbarRoot = ViewBindings.findChildViewById(view, id);
        // Lookups run in field order and stop at the first absent id, and that id's resource name
        // is reported.
        if (toolbarRoot == null) return missing(view, id);
        AppsToolbarBinding toolbar = AppsToolbarBinding.bind(toolbarRoot);
        id = ViewIds.recyclerView;
        CustomRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) return missing(view, id);
        id = ViewIds.loadingView;
        ProgressBar loadingView = ViewBindings.findChildViewById(view, id);
        if (loadingView == null) return missing(view, id);
        id = ViewIds.emptyRootInclude;
        View adLayoutRoot = ViewBindings.findChildViewById(view, id);
        if (adLayoutRoot == null) return missing(view, id);
        EmptyRootBinding adLayout = EmptyRootBinding.bind(adLayoutRoot);
        // The cast requires the layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        return new ActivityActivitiesOfAllAppsBinding((RelativeLayout) view, toolbar, recyclerView, loadingView, adLayout);
    }

    private static ActivityActivitiesOfAllAppsBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
