/*
 * Binds a row layout holding an icon and a title text to typed fields. inflate builds the row
 * unattached, adds it to the parent when asked, then calls bind. bind finds the icon, then the
 * title, by ID, and throws a NullPointerException naming the resource of the first one not found.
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

public final class ImageTextRowBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    private ImageTextRowBinding(RelativeLayout rootView,
                                AppCompatImageView iconView,
                                AppCompatTextView titleText) {
        this.rootView = rootView;
        this.icon = iconView;
        this.title = titleText;
    }

    public static ImageTextRowBinding bind(View rootView) {
        int viewId = ViewIds.rowIcon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconView != null) {
            // The title uses the same ID, itemTitle, that ImageTextItemBinding uses for its title.
            viewId = ViewIds.itemTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleText != null) {
                // The root must be a RelativeLayout; the cast is reached only after both children
                // are found.
                return new ImageTextRowBinding((RelativeLayout) rootView, iconView, titleText);
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImageTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false in inflate so the returned view is the row's own root; a null parent is
        // acceptable only when attachToParent is false.
        View rootView = inflater.inflate(LayoutIds.imageTextRow, parent, false);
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
