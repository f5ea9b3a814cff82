/*
 * Binds the header of the shortcut editor, a LinearLayout with a back icon, a title and one more
 * text view. There is no inflate: the editor's layout includes this header and passes its root to
 * bind. Each child is looked up below that root in order, and the first one missing ends binding
 * with an exception naming its id.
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
 * Header of the shortcut editor, included in its layout; errorView is the reset action.
 */
public final class ShortcutHeaderBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatImageView backButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView errorView;

    private ShortcutHeaderBinding(LinearLayout root, AppCompatImageView backButton, AppCompatTextView titleText, AppCompatTextView errorView) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.errorView = errorView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The view must be the header's own root; lookups only search its descendants, and the final
     * cast needs a LinearLayout.
     */
    public static ShortcutHeaderBinding bind(View view) {
        int id;
        id = ViewIds.backButton;
        AppCompatImageView backButton = ViewBindings.findChildViewById(view, id);
        if (backButton == null) return missing(view, id);
        id = ViewIds.titleText;
        AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) return missing(view, id);
        id = ViewIds.errorView;
        AppCompatTextView errorView = ViewBindings.findChildViewById(view, id);
        if (errorView == null) return missing(view, id);
        return new ShortcutHeaderBinding((LinearLayout) view, backButton, titleText, errorView);
    }

    /**
     * Never returns normally; getResourceName supplies the readable id name.
     */
    private static ShortcutHeaderBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
