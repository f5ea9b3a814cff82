/*
 * Binds a header layout made of an icon, a badge image and a title text to typed fields, so
 * callers reach these views without repeated lookups. inflate builds the layout detached, attaches
 * it to the parent if asked, then calls bind. bind looks up each child by ID in a fixed order. The
 * first child not found stops the lookups and raises a NullPointerException naming that ID's
 * resource.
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

public final class ImageTextHeaderBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView badge;
    public final AppCompatTextView title;

    private ImageTextHeaderBinding(RelativeLayout rootView,
                                   AppCompatImageView iconView,
                                   AppCompatImageView badgeView,
                                   AppCompatTextView titleText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.badge = badgeView;
        this.title = titleText;
    }

    public static ImageTextHeaderBinding bind(View rootView) {
        // viewId is reassigned before each lookup so that on failure it holds the ID of the first
        // child not found; for example, a null badge lookup makes the message name headerBadge's
        // resource, and the title is never looked up.
        int viewId = ViewIds.headerIcon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconView != null) {
            viewId = ViewIds.headerBadge;
            AppCompatImageView badgeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (badgeView != null) {
                viewId = ViewIds.headerTitle;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                if (titleText != null) {
                    // The root is cast only after all three children were found; a root that is
                    // not a RelativeLayout fails here with ClassCastException.
                    return new ImageTextHeaderBinding((RelativeLayout) rootView, iconView, badgeView, titleText);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImageTextHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root rather
        // than the parent, so it can be bound; parent may be null only when attachToParent is
        // false.
        View rootView = inflater.inflate(LayoutIds.imageTextHeader, parent, false);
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
