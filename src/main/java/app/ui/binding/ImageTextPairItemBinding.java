/*
 * Binds a two-line item layout, with an icon, a badge image, a title and a subtitle, to typed
 * fields. inflate creates the layout unattached, adds it to the parent on request, then runs bind.
 * bind finds the four children in a fixed order. The first child missing ends the lookups with a
 * NullPointerException naming that ID's resource.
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

public final class ImageTextPairItemBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatImageView badge;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    private ImageTextPairItemBinding(RelativeLayout rootView,
                                     AppCompatImageView iconView,
                                     AppCompatImageView badgeView,
                                     AppCompatTextView titleText,
                                     AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.icon = iconView;
        this.badge = badgeView;
        this.title = titleText;
        this.subtitle = subtitleText;
    }

    public static ImageTextPairItemBinding bind(View rootView) {
        // viewId tracks the ID being looked up, so the thrown message names the first absent
        // child; e.g. if the title is missing, the message names pairTitle's resource and the
        // subtitle lookup never runs.
        int viewId = ViewIds.pairIcon;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iconView != null) {
            viewId = ViewIds.pairBadge;
            AppCompatImageView badgeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (badgeView != null) {
                viewId = ViewIds.pairTitle;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                if (titleText != null) {
                    viewId = ViewIds.pairSubtitle;
                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (subtitleText != null) {
                        // The RelativeLayout cast of the root happens only here, after all four
                        // children are found, so a wrong root type throws ClassCastException
                        // rather than the missing-view error.
                        return new ImageTextPairItemBinding((RelativeLayout) rootView, iconView, badgeView, titleText, subtitleText);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ImageTextPairItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate is called with attach false so it returns this layout's root, not the parent;
        // attaching afterwards with addView needs a non-null parent whenever attachToParent is
        // true.
        View rootView = inflater.inflate(LayoutIds.imageTextPairItem, parent, false);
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
