/*
 * Holds typed references to the five children of an included search toolbar whose root is a
 * LinearLayout. The constructor is private and there is no inflate, so bind on a view the host
 * layout already inflated is the only way to get an instance. bind resolves each child by id in a
 * fixed order and stops at the first one absent with an exception naming that id, so every field
 * of a built binding is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.ViewIds;

/**
 * Search toolbar of the activities list, included in its layout.
 */
public final class AppsToolbarBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvTitle;
    public final AppCompatEditText edtSearch;
    public final AppCompatImageView ivSearch;
    public final AppCompatImageView ivClose;

    private AppsToolbarBinding(LinearLayout root, AppCompatImageView ivBack, AppCompatTextView tvTitle, AppCompatEditText edtSearch, AppCompatImageView ivSearch, AppCompatImageView ivClose) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.edtSearch = edtSearch;
        this.ivSearch = ivSearch;
        this.ivClose = ivClose;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The view must be the toolbar's own root, not the host screen's root: lookups search only
     * below it, and the final cast throws ClassCastException unless it is a LinearLayout.
     */
    public static AppsToolbarBinding bind(View view) {
        int id;
        id = ViewIds.ivBack;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) return missing(view, id);
        id = ViewIds.tvTitle;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) return missing(view, id);
        id = ViewIds.edtSearch;
        AppCompatEditText edtSearch = ViewBindings.findChildViewById(view, id);
        if (edtSearch == null) return missing(view, id);
        id = ViewIds.ivSearch;
        AppCompatImageView ivSearch = ViewBindings.findChildViewById(view, id);
        if (ivSearch == null) return missing(view, id);
        id = ViewIds.ivClose;
        AppCompatImageView ivClose = ViewBindings.findChildViewById(view, id);
        if (ivClose == null) return missing(view, id);
        return new AppsToolbarBinding((LinearLayout) view, ivBack, tvTitle, edtSearch, ivSearch, ivClose);
    }

    /**
     * Never returns normally; the return type only lets bind write "return missing(...)" so every
     * path visibly ends. getResourceName turns the int id into a readable "package:type/entry"
     * name for the message.
     */
    private static AppsToolbarBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
