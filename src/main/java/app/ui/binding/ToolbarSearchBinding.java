package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.res.ids.ViewIds;
import n0.a_2;
import n0.b_2;

/**
 * There is no inflate method, so bind needs a root that is already inflated and is itself a
 * Toolbar.
 */
public final class ToolbarSearchBinding implements a_2 {

    private final Toolbar rootView;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView micIcon;
    public final AppCompatImageView clearIcon;
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView filterIcon;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    private ToolbarSearchBinding(Toolbar rootView,
                                 AppCompatEditText searchInput,
                                 AppCompatImageView backIcon,
                                 AppCompatImageView micIcon,
                                 AppCompatImageView clearIcon,
                                 AppCompatImageView menuIcon,
                                 AppCompatImageView filterIcon,
                                 Toolbar toolbar,
                                 AppCompatTextView titleText,
                                 AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.backIcon = backIcon;
        this.micIcon = micIcon;
        this.clearIcon = clearIcon;
        this.menuIcon = menuIcon;
        this.filterIcon = filterIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Eight child calls run in a fixed order. The first null ends the chain and its ID is
     * reported, and the later calls are never made.
     */
    public static ToolbarSearchBinding bind(View rootView) {
        int viewId = ViewIds.searchInput;
        AppCompatEditText searchInput = (AppCompatEditText) b_2.a(rootView, viewId);
        if (searchInput != null) {
            viewId = ViewIds.toolbarBack;
            AppCompatImageView backIcon = (AppCompatImageView) b_2.a(rootView, viewId);
            if (backIcon != null) {
                viewId = ViewIds.toolbarMic;
                AppCompatImageView micIcon = (AppCompatImageView) b_2.a(rootView, viewId);
                if (micIcon != null) {
                    viewId = ViewIds.toolbarClear;
                    AppCompatImageView clearIcon = (AppCompatImageView) b_2.a(rootView, viewId);
                    if (clearIcon != null) {
                        viewId = ViewIds.toolbarMenu;
                        AppCompatImageView menuIcon = (AppCompatImageView) b_2.a(rootView, viewId);
                        if (menuIcon != null) {
                            viewId = ViewIds.toolbarFilter;
                            AppCompatImageView filterIcon = (AppCompatImageView) b_2.a(rootView, viewId);
                            if (filterIcon != null) {
                                // The cast runs only after the six earlier calls succeed. A root
                                // that is not a Toolbar then throws ClassCastException rather than
                                // the missing-view exception.
                                Toolbar toolbar = (Toolbar) rootView;
                                viewId = ViewIds.toolbarTitle;
                                AppCompatTextView titleText = (AppCompatTextView) b_2.a(rootView, viewId);
                                if (titleText != null) {
                                    viewId = ViewIds.toolbarSubtitle;
                                    AppCompatTextView subtitleText = (AppCompatTextView) b_2.a(rootView, viewId);
                                    if (subtitleText != null) {
                                        // The same Toolbar is passed as both rootView and toolbar,
                                        // so getRoot() and the toolbar field return one object.
                                        return new ToolbarSearchBinding(toolbar,
                                                searchInput,
                                                backIcon,
                                                micIcon,
                                                clearIcon,
                                                menuIcon,
                                                filterIcon,
                                                toolbar,
                                                titleText,
                                                subtitleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if toolbarClear yields null, viewId is toolbarClear, and the menu, filter,
        // title and subtitle calls are never made.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }
}
