/*
 * Binds a search toolbar, whose root is itself a Toolbar, to typed fields: an edit text, five
 * images and two texts. There is no inflate, so bind works on a view that is already inflated.
 * bind finds eight children by ID in a fixed order and casts the root to Toolbar partway through.
 * The first child missing stops the search with a NullPointerException naming that ID's resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.res.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSearchBinding implements ViewBinding {

    private final Toolbar rootView;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView backButton;
    public final AppCompatImageView micIcon;
    public final AppCompatImageView closeSearchButton;
    public final AppCompatImageView searchButton;
    public final AppCompatImageView filterIcon;
    /**
     * Same object as rootView, which getRoot returns; bind passes the cast root for both.
     */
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
        this.backButton = backIcon;
        this.micIcon = micIcon;
        this.closeSearchButton = clearIcon;
        // searchButton holds the view found by ViewIds.searchButton, and closeSearchButton the
        // view found by ViewIds.closeSearchButton; the constructor's parameter names differ from
        // the field names, but each field keeps the view looked up by the ID it is named after.
        this.searchButton = menuIcon;
        this.filterIcon = filterIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ToolbarSearchBinding bind(View rootView) {
        // viewId always holds the ID of the lookup in progress, so the message in the throw names
        // the first child not found.
        int viewId = ViewIds.searchInput;
        AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, viewId);
        if (searchInput != null) {
            viewId = ViewIds.backButton;
            AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (backIcon != null) {
                viewId = ViewIds.toolbarMic;
                AppCompatImageView micIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (micIcon != null) {
                    viewId = ViewIds.closeSearchButton;
                    AppCompatImageView clearIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (clearIcon != null) {
                        viewId = ViewIds.searchButton;
                        AppCompatImageView menuIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (menuIcon != null) {
                            viewId = ViewIds.toolbarFilter;
                            AppCompatImageView filterIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (filterIcon != null) {
                                // The Toolbar cast comes after the six image and input lookups but
                                // before the title lookup, so a root that is not a Toolbar throws
                                // ClassCastException here even if a text child is also missing.
                                Toolbar toolbar = (Toolbar) rootView;
                                viewId = ViewIds.toolbarTitle;
                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (titleText != null) {
                                    viewId = ViewIds.toolbarSubtitle;
                                    AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (subtitleText != null) {
                                        // toolbar is passed twice, as root and as the toolbar
                                        // field, so both refer to one view.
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
        // Example: if closeSearchButton yields null, viewId is closeSearchButton, and the search, filter,
        // title and subtitle calls are never made.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }
}
