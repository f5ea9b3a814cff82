/*
 * Binds the home toolbar, whose root is itself an AppCompat Toolbar, and exposes its back, drawer,
 * title, rate and ad-free children. The root is exposed twice, as getRoot and as tbMain, both the
 * same object. Each child is resolved below the root in a fixed order, and the first missing one
 * throws with its resource name, so a built binding never holds a null view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.ViewIds;

/**
 * Home toolbar, included in the home layout; tbMain is the included root.
 */
public final class MainToolbarBinding implements ViewBinding {
    private final Toolbar root;
    public final Toolbar tbMain;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivDrawer;
    public final AppCompatTextView tvGroupTitle;
    public final AppCompatImageView ivRateApp;
    public final AppCompatImageView ivAdFree;

    private MainToolbarBinding(Toolbar root, Toolbar tbMain, AppCompatImageView ivBack, AppCompatImageView ivDrawer, AppCompatTextView tvGroupTitle, AppCompatImageView ivRateApp, AppCompatImageView ivAdFree) {
        this.root = root;
        this.tbMain = tbMain;
        this.ivBack = ivBack;
        this.ivDrawer = ivDrawer;
        this.tvGroupTitle = tvGroupTitle;
        this.ivRateApp = ivRateApp;
        this.ivAdFree = ivAdFree;
    }

    @Override
    public Toolbar getRoot() {
        return root;
    }

    public static MainToolbarBinding bind(View view) {
        int id;
        // tbMain is the root cast directly rather than looked up, because findChildViewById
        // searches only the root's descendants and never returns the root itself. Since this cast
        // comes first, a non-Toolbar view fails with ClassCastException before any missing-view
        // check runs.
        Toolbar tbMain = (Toolbar) view;
        id = ViewIds.ivBack;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) return missing(view, id);
        id = ViewIds.ivDrawer;
        AppCompatImageView ivDrawer = ViewBindings.findChildViewById(view, id);
        if (ivDrawer == null) return missing(view, id);
        id = ViewIds.tvGroupTitle;
        AppCompatTextView tvGroupTitle = ViewBindings.findChildViewById(view, id);
        if (tvGroupTitle == null) return missing(view, id);
        id = ViewIds.ivRateApp;
        AppCompatImageView ivRateApp = ViewBindings.findChildViewById(view, id);
        if (ivRateApp == null) return missing(view, id);
        id = ViewIds.ivAdFree;
        AppCompatImageView ivAdFree = ViewBindings.findChildViewById(view, id);
        if (ivAdFree == null) return missing(view, id);
        // This cast repeats the one above; root and tbMain end up as the same instance.
        return new MainToolbarBinding((Toolbar) view, tbMain, ivBack, ivDrawer, tvGroupTitle, ivRateApp, ivAdFree);
    }

    /**
     * Always throws; it names the id through getResourceName.
     */
    private static MainToolbarBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
