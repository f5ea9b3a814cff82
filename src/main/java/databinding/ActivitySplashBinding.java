/*
 * ViewBinding for the splash layout. The inflate methods hand the inflated root to bind, which
 * looks up the one required child, the title text view. When that child is absent, bind throws an
 * exception that names the missing id's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.activitySplash.
 */
public final class ActivitySplashBinding implements ViewBinding {
    private final RelativeLayout root;
    public final AppCompatTextView title;

    private ActivitySplashBinding(RelativeLayout root, AppCompatTextView title) {
        this.root = root;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so the parent only supplies layout parameters, and the view is
        // added below when asked.
        View view = inflater.inflate(LayoutIds.activitySplash, parent, false);
        // The parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivitySplashBinding bind(View view) {
        int id;
        id = ViewIds.title;
        // Searches the root's descendants for the id.
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) return missing(view, id);
        // The root must be a RelativeLayout, or the cast throws ClassCastException.
        return new ActivitySplashBinding((RelativeLayout) view, title);
    }

    private static ActivitySplashBinding missing(View view, int id) {
        // Looks up the resource name of the missing id to build the error message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
