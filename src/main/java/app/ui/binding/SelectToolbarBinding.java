/*
 * Binds a four-child toolbar of back, title, select-all and delete icons under a LinearLayout
 * root. Several screens include it, and each must call bind on its own included root: lookups are
 * scoped below the given view, so a shared id such as ivBack resolves only within that copy. The
 * first child not found throws with its id name; otherwise all fields are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.ViewIds;

/**
 * Toolbar with select-all and delete, included by the history, group list and group editor layouts.
 */
public final class SelectToolbarBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvToolbarTitle;
    public final AppCompatImageView ivSelectAll;
    public final AppCompatImageView ivDelete;

    private SelectToolbarBinding(LinearLayout root, AppCompatImageView ivBack, AppCompatTextView tvToolbarTitle, AppCompatImageView ivSelectAll, AppCompatImageView ivDelete) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvToolbarTitle = tvToolbarTitle;
        this.ivSelectAll = ivSelectAll;
        this.ivDelete = ivDelete;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The root must be a LinearLayout or the final cast throws ClassCastException.
     */
    public static SelectToolbarBinding bind(View view) {
        int id;
        id = ViewIds.ivBack;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) return missing(view, id);
        id = ViewIds.tvToolbarTitle;
        AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(view, id);
        if (tvToolbarTitle == null) return missing(view, id);
        id = ViewIds.ivSelectAll;
        AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(view, id);
        if (ivSelectAll == null) return missing(view, id);
        id = ViewIds.ivDelete;
        AppCompatImageView ivDelete = ViewBindings.findChildViewById(view, id);
        if (ivDelete == null) return missing(view, id);
        return new SelectToolbarBinding((LinearLayout) view, ivBack, tvToolbarTitle, ivSelectAll, ivDelete);
    }

    /**
     * Never returns; the message names the absent id.
     */
    private static SelectToolbarBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
