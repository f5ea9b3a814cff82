/*
 * Binds the folder browser's search toolbar, a LinearLayout with back, title, search field, search
 * icon and clear icon. There is no inflate, so the caller passes the toolbar root taken from the
 * already inflated host layout. Lookups run in field order and the first absent child ends binding
 * with an exception naming its id; otherwise all five references are set and stay fixed, as the
 * fields are final.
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
 * Search toolbar of the folder browser, included in its layout.
 */
public final class FilesToolbarBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvTitle;
    public final AppCompatEditText etSearch;
    public final AppCompatImageView ivSearch;
    public final AppCompatImageView ivClear;

    private FilesToolbarBinding(LinearLayout root, AppCompatImageView ivBack, AppCompatTextView tvTitle, AppCompatEditText etSearch, AppCompatImageView ivSearch, AppCompatImageView ivClear) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.ivClear = ivClear;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups are scoped to this view, so the same ivBack and tvTitle ids used by other toolbars
     * resolve to this toolbar's children only when its own root is passed.
     */
    public static FilesToolbarBinding bind(View view) {
        int id;
        id = ViewIds.ivBack;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) return missing(view, id);
        id = ViewIds.tvTitle;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) return missing(view, id);
        id = ViewIds.etSearch;
        AppCompatEditText etSearch = ViewBindings.findChildViewById(view, id);
        if (etSearch == null) return missing(view, id);
        id = ViewIds.ivSearch;
        AppCompatImageView ivSearch = ViewBindings.findChildViewById(view, id);
        if (ivSearch == null) return missing(view, id);
        id = ViewIds.ivClear;
        AppCompatImageView ivClear = ViewBindings.findChildViewById(view, id);
        if (ivClear == null) return missing(view, id);
        return new FilesToolbarBinding((LinearLayout) view, ivBack, tvTitle, etSearch, ivSearch, ivClear);
    }

    /**
     * Throws instead of returning; the return type lets bind end each failed lookup with a return.
     */
    private static FilesToolbarBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
