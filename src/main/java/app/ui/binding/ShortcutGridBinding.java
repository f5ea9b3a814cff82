/*
 * Binds a grid screen layout to typed fields: three images, three panels, a CustomRecyclerView and
 * two empty-state texts, plus the root itself as contentRoot. inflate builds the layout
 * unattached, optionally adds it to the parent, then calls bind. bind looks up nine children by ID
 * in a fixed order and casts the root partway through. The first child missing ends the search
 * with a NullPointerException naming that ID's resource, and the constructor only stores what bind
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.view.CustomRecyclerView;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShortcutGridBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatImageView badge;
    public final AppCompatImageView actionIcon;
    public final RelativeLayout topPanel;
    public final RelativeLayout middlePanel;
    public final RelativeLayout bottomPanel;
    /**
     * contentRoot is the same object as rootView, which getRoot returns; bind passes the cast root
     * for both.
     */
    public final RelativeLayout contentRoot;
    public final CustomRecyclerView recyclerView;
    public final AppCompatTextView emptyTitle;
    public final AppCompatTextView emptySubtitle;

    private ShortcutGridBinding(RelativeLayout rootView,
                                AppCompatImageView iconView,
                                AppCompatImageView badgeView,
                                AppCompatImageView actionIconView,
                                RelativeLayout topPanel,
                                RelativeLayout middlePanel,
                                RelativeLayout bottomPanel,
                                RelativeLayout contentRoot,
                                CustomRecyclerView recyclerView,
                                AppCompatTextView emptyTitle,
                                AppCompatTextView emptySubtitle) {
        this.rootView = rootView;
        this.icon = iconView;
        this.badge = badgeView;
        this.actionIcon = actionIconView;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.contentRoot = contentRoot;
        this.recyclerView = recyclerView;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
    }

    public static ShortcutGridBinding bind(View rootView) {
        // viewId is reassigned before every lookup, so on failure it holds the first missing
        // child's ID; e.g. if the middle panel is absent, the message names gridMiddlePanel's
        // resource, and the recycler view and both texts are never looked up.
        int viewId = ViewIds.gridIcon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconView != null) {
            viewId = ViewIds.gridBadge;
            AppCompatImageView badgeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (badgeView != null) {
                viewId = ViewIds.gridActionIcon;
                AppCompatImageView actionIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (actionIconView != null) {
                    viewId = ViewIds.gridTopPanel;
                    RelativeLayout topPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (topPanel != null) {
                        viewId = ViewIds.gridMiddlePanel;
                        RelativeLayout middlePanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (middlePanel != null) {
                            viewId = ViewIds.gridBottomPanel;
                            RelativeLayout bottomPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                            if (bottomPanel != null) {
                                // The root is cast here, after the three panels are found but
                                // before the recycler view lookup, so a root that is not a
                                // RelativeLayout throws ClassCastException at this point even if
                                // later children are missing.
                                RelativeLayout contentRoot = (RelativeLayout) rootView;
                                viewId = ViewIds.gridRecyclerView;
                                CustomRecyclerView recyclerView = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                if (recyclerView != null) {
                                    viewId = ViewIds.gridEmptyTitle;
                                    AppCompatTextView emptyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (emptyTitle != null) {
                                        viewId = ViewIds.gridEmptySubtitle;
                                        AppCompatTextView emptySubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (emptySubtitle != null) {
                                            // contentRoot is passed both as the root and as the
                                            // contentRoot field, so both refer to one view.
                                            return new ShortcutGridBinding(contentRoot,
                                                    iconView,
                                                    badgeView,
                                                    actionIconView,
                                                    topPanel,
                                                    middlePanel,
                                                    bottomPanel,
                                                    contentRoot,
                                                    recyclerView,
                                                    emptyTitle,
                                                    emptySubtitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; viewId names the failed child, never the root, because
        // the root is cast rather than looked up.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ShortcutGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns this layout's own root for bind; when
        // attachToParent is true, parent must be non-null for addView.
        View rootView = inflater.inflate(LayoutIds.shortcutGrid, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
