/*
 * Maps the communication shortcut screen to typed fields: the search toolbar, three option rows
 * and a frame for a native ad. inflate creates the tree and bind resolves every id below its root,
 * throwing NullPointerException with the view's resource name when one is absent. Unlike the list
 * screens, this layout has no empty-root include, and every option row is required.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.activityCommunicationShortcut.
 */
public final class ActivityCommunicationShortcutBinding implements ViewBinding {
    private final RelativeLayout root;
    public final ToolbarSearchBinding toolbar;
    public final LinearLayout smsOption;
    public final LinearLayout emailOption;
    public final LinearLayout gmailOption;
    public final FrameLayout flNativeAd;

    private ActivityCommunicationShortcutBinding(RelativeLayout root, ToolbarSearchBinding toolbar, LinearLayout smsOption, LinearLayout emailOption, LinearLayout gmailOption, FrameLayout flNativeAd) {
        this.root = root;
        this.toolbar = toolbar;
        this.smsOption = smsOption;
        this.emailOption = emailOption;
        this.gmailOption = gmailOption;
        this.flNativeAd = flNativeAd;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityCommunicationShortcutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommunicationShortcutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so bind always starts from the layout root; attaching,
        // when asked, is a separate addView.
        View view = inflater.inflate(LayoutIds.activityCommunicationShortcut, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityCommunicationShortcutBinding bind(View view) {
        int id;
        // The toolbar is resolved through the include's id and wrapped in ToolbarSearchBinding, so
        // its inner views must also be present or that bind fails too.
        id = ViewIds.toolbarSearchInclude;
        View toolbarRoot = ViewBindings.findChildViewById(view, id);
        if (toolbarRoot == null) return missing(view, id);
        ToolbarSearchBinding toolbar = ToolbarSearchBinding.bind(toolbarRoot);
        // The three option rows are bound as LinearLayouts, and the lookups run in the order SMS,
        // email, Gmail; the first one absent ends binding.
        id = ViewIds.smsOption;
        LinearLayout smsOption = ViewBindings.findChildViewById(view, id);
        if (smsOption == null) return missing(view, id);
        id = ViewIds.emailOption;
        LinearLayout emailOption = ViewBindings.findChildViewById(view, id);
        if (emailOption == null) return missing(view, id);
        id = ViewIds.gmailOption;
        LinearLayout gmailOption = ViewBindings.findChildViewById(view, id);
        if (gmailOption == null) return missing(view, id);
        // The native ad frame is required like the other views, so a layout without it cannot be
        // bound even when no ad is shown.
        id = ViewIds.flNativeAd;
        FrameLayout flNativeAd = ViewBindings.findChildViewById(view, id);
        if (flNativeAd == null) return missing(view, id);
        // Casting the root to RelativeLayout matches the declared root field; any other root type
        // throws ClassCastException.
        return new ActivityCommunicationShortcutBinding((RelativeLayout) view, toolbar, smsOption, emailOption, gmailOption, flNativeAd);
    }

    private static ActivityCommunicationShortcutBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
