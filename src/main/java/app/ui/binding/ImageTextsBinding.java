/*
 * Binds a RelativeLayout holding an image and two text views for the image texts layout. inflate
 * creates the tree from LayoutIds.imageTexts and passes it to bind, which resolves itemImage,
 * itemTitle and itemSubtitle in that order and throws at the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for the layout LayoutIds.imageTexts.
 */
public final class ImageTextsBinding implements ViewBinding {
    private final RelativeLayout root;
    public final AppCompatImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    private ImageTextsBinding(RelativeLayout root, AppCompatImageView image, AppCompatTextView title, AppCompatTextView subtitle) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Returns the same RelativeLayout that was given to bind; this is the view to add to a parent
     * when inflate was called without attaching.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ImageTextsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToParent false so the returned tree root is always the new
     * view; inflating with true would return the parent instead, and bind would then search the
     * parent.
     */
    public static ImageTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.imageTexts, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ImageTextsBinding bind(View view) {
        int id;
        id = ViewIds.itemImage;
        AppCompatImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) return missing(view, id);
        id = ViewIds.itemTitle;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) return missing(view, id);
        id = ViewIds.itemSubtitle;
        AppCompatTextView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) return missing(view, id);
        return new ImageTextsBinding((RelativeLayout) view, image, title, subtitle);
    }

    /**
     * Turns the int ID into its resource name for the message; getResourceName throws
     * Resources.NotFoundException if the ID has no entry.
     */
    private static ImageTextsBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
