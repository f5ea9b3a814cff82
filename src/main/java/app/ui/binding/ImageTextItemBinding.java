/*
 * Binds an item layout with an icon, an action image, a container layout and a title text to typed
 * fields. inflate creates the layout detached, optionally adds it to the parent, and hands the
 * root to bind. bind finds the four children by ID in a fixed order. The first child missing ends
 * the search with a NullPointerException naming that ID's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatImageView action;
    public final RelativeLayout containerLayout;
    public final AppCompatTextView title;

    private ImageTextItemBinding(RelativeLayout rootView,
                                 AppCompatImageView iconView,
                                 AppCompatImageView actionIconView,
                                 RelativeLayout containerLayout,
                                 AppCompatTextView titleText) {
        this.rootView = rootView;
        this.icon = iconView;
        this.action = actionIconView;
        this.containerLayout = containerLayout;
        this.title = titleText;
    }

    public static ImageTextItemBinding bind(View rootView) {
        // viewId always holds the ID last looked up, so the failure message names the first
        // missing child; e.g. a null container lookup reports itemContainer's resource and skips
        // the title.
        int viewId = ViewIds.itemIcon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconView != null) {
            viewId = ViewIds.itemActionIcon;
            AppCompatImageView actionIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (actionIconView != null) {
                viewId = ViewIds.itemContainer;
                // The container is a child found by its own ID, separate from the root layout.
                RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (containerLayout != null) {
                    viewId = ViewIds.itemTitle;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (titleText != null) {
                        // The root is cast to RelativeLayout only once all children exist; any
                        // other root type throws ClassCastException here.
                        return new ImageTextItemBinding((RelativeLayout) rootView, iconView, actionIconView, containerLayout, titleText);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate returns the layout's root rather than the parent, which bind
        // needs; addView then attaches it when asked, which needs a non-null parent.
        View rootView = inflater.inflate(LayoutIds.imageTextItem, parent, false);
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
