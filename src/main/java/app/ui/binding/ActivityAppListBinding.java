/*
 * Maps the app-list screen layout to typed fields: a search toolbar, the app list, a progress bar
 * and the included empty-root block. bind searches the inflated root for each required id in turn
 * and throws at the first one absent, so a partly built binding never escapes. Included layouts
 * are wrapped in their own binding classes, and their children are reached through toolbar and
 * adLayout.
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
 * ViewBinding for layout LayoutIds.activityAppList.
 */
public final class ActivityAppListBinding implements ViewBinding {
    private final RelativeLayout root;
    public final ToolbarSearchBinding toolbar;
    public final CustomRecyclerView appListView;
    public final ProgressBar loadingView;
    public final EmptyRootBinding adLayout;

    private ActivityAppListBinding(RelativeLayout root, ToolbarSearchBinding toolbar, CustomRecyclerView appListView, ProgressBar loadingView, EmptyRootBinding adLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.appListView = appListView;
        this.loadingView = loadingView;
        this.adLayout = adLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityAppListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAppListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root, which bind and
        // the RelativeLayout cast expect.
        View view = inflater.inflate(LayoutIds.activityAppList, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityAppListBinding bind(View view) {
        int id;
        // The toolbar is an included layout, so it is found by the include's id and its inner
        // views are then bound by ToolbarSearchBinding.bind.
        id = ViewIds.toolbarSearchInclude;
        View toolbarRoot = ViewBindings.findChildViewById(view, id);
        if (toolbarRoot == null) return missing(view, id);
        ToolbarSearchBinding toolbar = ToolbarSearchBinding.bind(toolbarRoot);
        id = ViewIds.appListView;
        CustomRecyclerView appListView = ViewBindings.findChildViewById(view, id);
        if (appListView == null) return missing(view, id);
        id = ViewIds.loadingView;
        ProgressBar loadingView = ViewBindings.findChildViewById(view, id);
        if (loadingView == null) return missing(view, id);
        id = ViewIds.emptyRootInclude;
        View adLayoutRoot = ViewBindings.findChildViewById(view, id);
        if (adLayoutRoot == null) return missing(view, id);
        EmptyRootBinding adLayout = EmptyRootBinding.bind(adLayoutRoot);
        // Only a non-null child for every id reaches this line, so every public field of the
        // result is non-null.
        return new ActivityAppListBinding((RelativeLayout) view, toolbar, appListView, loadingView, adLayout);
    }

    private static ActivityAppListBinding missing(View view, int id) {
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message names the view that is absent.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
