/*
 * Maps the screen listing all group shortcuts to typed fields: a select-style toolbar, the group
 * list, a progress bar, an add-group button and the included empty-root block. bind checks each id
 * in turn and throws NullPointerException naming the first one absent. Nested bindings wrap the
 * toolbar and empty-root includes, so code reaches their children through toolbar and adLayout
 * instead of searching the tree again. The fields are final and tied to the one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import com.common.module.view.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.activityShowAllGroupShortcut.
 */
public final class ActivityShowAllGroupShortcutBinding implements ViewBinding {
    private final RelativeLayout root;
    public final SelectToolbarBinding toolbar;
    public final CustomRecyclerView rvGroupShortcuts;
    public final ProgressBar progressBar;
    public final AppCompatTextView btnAddGroup;
    public final EmptyRootBinding adLayout;

    private ActivityShowAllGroupShortcutBinding(RelativeLayout root, SelectToolbarBinding toolbar, CustomRecyclerView rvGroupShortcuts, ProgressBar progressBar, AppCompatTextView btnAddGroup, EmptyRootBinding adLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.rvGroupShortcuts = rvGroupShortcuts;
        this.progressBar = progressBar;
        this.btnAddGroup = btnAddGroup;
        this.adLayout = adLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityShowAllGroupShortcutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShowAllGroupShortcutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout's own root, which bind needs for its child
        // lookups and the RelativeLayout cast.
        View view = inflater.inflate(LayoutIds.activityShowAllGroupShortcut, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityShowAllGroupShortcutBinding bind(View view) {
        int id;
        // The same toolbar id here is bound as a SelectToolbarBinding, so the included layout must
        // contain that binding's views or the nested bind throws.
        id = ViewIds.toolbar;
        View toolbarRoot = ViewBindings.findChildViewById(view, id);
        if (toolbarRoot == null) return missing(view, id);
        SelectToolbarBinding toolbar = SelectToolbarBinding.bind(toolbarRoot);
        id = ViewIds.rvGroupShortcuts;
        CustomRecyclerView rvGroupShortcuts = ViewBindings.findChildViewById(view, id);
        if (rvGroupShortcuts == null) return missing(view, id);
        id = ViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) return missing(view, id);
        // The add-group button is an AppCompatTextView, so click handling is set on a text view
        // rather than a Button.
        id = ViewIds.btnAddGroup;
        AppCompatTextView btnAddGroup = ViewBindings.findChildViewById(view, id);
        if (btnAddGroup == null) return missing(view, id);
        id = ViewIds.emptyRootInclude;
        View adLayoutRoot = ViewBindings.findChildViewById(view, id);
        if (adLayoutRoot == null) return missing(view, id);
        EmptyRootBinding adLayout = EmptyRootBinding.bind(adLayoutRoot);
        // Reached only after all five lookups succeed, so none of the public fields is null.
        return new ActivityShowAllGroupShortcutBinding((RelativeLayout) view, toolbar, rvGroupShortcuts, progressBar, btnAddGroup, adLayout);
    }

    private static ActivityShowAllGroupShortcutBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        // The resource name is looked up only on failure, keeping the normal binding path to plain
        // id searches.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
