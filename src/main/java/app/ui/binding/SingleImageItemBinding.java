/*
 * Binds a layout holding a single image to a typed field. inflate builds the layout unattached,
 * attaches it on request and calls bind. bind looks up the image by rowIcon, the same ID
 * ImageTextRowBinding uses for its icon. If the image is missing, bind throws a
 * NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleImageItemBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final AppCompatImageView icon;

    private SingleImageItemBinding(RelativeLayout rootView, AppCompatImageView iconView) {
        this.rootView = rootView;
        this.icon = iconView;
    }

    public static SingleImageItemBinding bind(View rootView) {
        int viewId = ViewIds.rowIcon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        // With just one child, the check is a single early throw instead of nested checks; viewId
        // can only be rowIcon here.
        if (iconView == null) {
            String resourceName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast only after the image was found, so a root that is not a RelativeLayout
        // fails here with ClassCastException.
        return new SingleImageItemBinding((RelativeLayout) rootView, iconView);
    }

    public static SingleImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns this layout's root; parent may be null only when
        // attachToParent is false.
        View rootView = inflater.inflate(LayoutIds.singleImageItem, parent, false);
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
