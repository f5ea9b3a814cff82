/*
 * Binds the main screen: a DrawerLayout root holding the main content, an included toolbar, a set
 * of LinearLayout entries, an ad container plus an ad include, a loading layer and a
 * NavigationView. bind checks the root type first, then looks up twenty-one children and two
 * includes in a fixed order. It throws a NullPointerException named after the first absent ID. The
 * finished binding receives the root twice, so root and drawerLayout always refer to the same
 * view.
 */
package com.quaroria.shortcutmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import app.ui.binding.EmptyRootBinding;
import app.ui.binding.MainToolbarBinding;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.activityMain.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Typed as DrawerLayout, so getRoot returns it without a cast at call sites.
     */
    private final DrawerLayout root;
    /**
     * Same instance as root; bind casts the inflated view into both.
     */
    public final DrawerLayout drawerLayout;
    public final RelativeLayout rlMainView;
    public final MainToolbarBinding includeToolbar;
    public final LinearLayout mainView;
    public final AppCompatTextView tvFilePath;
    public final AppCompatImageView ivShare;
    public final AppCompatImageView ivFeedback;
    public final LinearLayout llAllApps;
    public final LinearLayout llExit;
    public final LinearLayout recyclerHomeItems;
    public final LinearLayout llAppList;
    public final LinearLayout llActivity;
    public final LinearLayout llFolder;
    public final LinearLayout llFile;
    public final LinearLayout llWebsite;
    public final LinearLayout llContact;
    public final LinearLayout llCommunication;
    public final LinearLayout llSettings;
    public final LinearLayout llGroupShortcut;
    public final LinearLayout llHistory;
    /**
     * Looked up under ViewIds.adContainer, and distinct from includeAd, which comes from
     * ViewIds.emptyRootInclude.
     */
    public final RelativeLayout adContainer;
    public final EmptyRootBinding includeAd;
    public final RelativeLayout layAdLoading;
    /**
     * The NavigationView is the last lookup, so any earlier missing ID is reported before it is
     * checked.
     */
    public final NavigationView nvDrawer;

    /**
     * Many parameters share the type LinearLayout, so arguments in the wrong order would still
     * compile and silently bind the wrong views. The call in bind must follow this order.
     */
    private ActivityMainBinding(DrawerLayout root, DrawerLayout drawerLayout, RelativeLayout rlMainView, MainToolbarBinding includeToolbar, LinearLayout mainView, AppCompatTextView tvFilePath, AppCompatImageView ivShare, AppCompatImageView ivFeedback, LinearLayout llAllApps, LinearLayout llExit, LinearLayout recyclerHomeItems, LinearLayout llAppList, LinearLayout llActivity, LinearLayout llFolder, LinearLayout llFile, LinearLayout llWebsite, LinearLayout llContact, LinearLayout llCommunication, LinearLayout llSettings, LinearLayout llGroupShortcut, LinearLayout llHistory, RelativeLayout adContainer, EmptyRootBinding includeAd, RelativeLayout layAdLoading, NavigationView nvDrawer) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.rlMainView = rlMainView;
        this.includeToolbar = includeToolbar;
        this.mainView = mainView;
        this.tvFilePath = tvFilePath;
        this.ivShare = ivShare;
        this.ivFeedback = ivFeedback;
        this.llAllApps = llAllApps;
        this.llExit = llExit;
        this.recyclerHomeItems = recyclerHomeItems;
        this.llAppList = llAppList;
        this.llActivity = llActivity;
        this.llFolder = llFolder;
        this.llFile = llFile;
        this.llWebsite = llWebsite;
        this.llContact = llContact;
        this.llCommunication = llCommunication;
        this.llSettings = llSettings;
        this.llGroupShortcut = llGroupShortcut;
        this.llHistory = llHistory;
        this.adContainer = adContainer;
        this.includeAd = includeAd;
        this.layAdLoading = layAdLoading;
        this.nvDrawer = nvDrawer;
    }

    @Override
    public DrawerLayout getRoot() {
        return root;
    }

    /**
     * Builds the tree with no parent, so root layout attributes from the XML are not applied and
     * nothing is attached.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives the root parent-specific layout params without
        // adding it; the add happens next.
        View view = inflater.inflate(LayoutIds.activityMain, parent, false);
        // Throws if attachToParent is true and parent is null.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityMainBinding bind(View view) {
        // Reassigned before every lookup, so missing can name the ID that failed.
        int id;
        // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
        // ClassCastException straight away.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        id = ViewIds.rlMainView;
        // findChildViewById returns whatever view has this ID. If that view is not a
        // RelativeLayout, the assignment throws ClassCastException rather than reaching missing.
        RelativeLayout rlMainView = ViewBindings.findChildViewById(view, id);
        // Returning missing's result is only for the return type; the call always throws.
        if (rlMainView == null) return missing(view, id);
        id = ViewIds.includeToolbar;
        View includeToolbarRoot = ViewBindings.findChildViewById(view, id);
        if (includeToolbarRoot == null) return missing(view, id);
        // The toolbar include is wrapped in MainToolbarBinding, and its inner views are reached
        // through that binding.
        MainToolbarBinding includeToolbar = MainToolbarBinding.bind(includeToolbarRoot);
        id = ViewIds.mainView;
        LinearLayout mainView = ViewBindings.findChildViewById(view, id);
        if (mainView == null) return missing(view, id);
        id = ViewIds.tvFilePath;
        AppCompatTextView tvFilePath = ViewBindings.findChildViewById(view, id);
        if (tvFilePath == null) return missing(view, id);
        id = ViewIds.ivShare;
        AppCompatImageView ivShare = ViewBindings.findChildViewById(view, id);
        if (ivShare == null) return missing(view, id);
        id = ViewIds.ivFeedback;
        AppCompatImageView ivFeedback = ViewBindings.findChildViewById(view, id);
        if (ivFeedback == null) return missing(view, id);
        id = ViewIds.llAllApps;
        LinearLayout llAllApps = ViewBindings.findChildViewById(view, id);
        if (llAllApps == null) return missing(view, id);
        id = ViewIds.llExit;
        LinearLayout llExit = ViewBindings.findChildViewById(view, id);
        if (llExit == null) return missing(view, id);
        id = ViewIds.recyclerHomeItems;
        LinearLayout recyclerHomeItems = ViewBindings.findChildViewById(view, id);
        if (recyclerHomeItems == null) return missing(view, id);
        id = ViewIds.llAppList;
        LinearLayout llAppList = ViewBindings.findChildViewById(view, id);
        if (llAppList == null) return missing(view, id);
        id = ViewIds.llActivity;
        LinearLayout llActivity = ViewBindings.findChildViewById(view, id);
        if (llActivity == null) return missing(view, id);
        id = ViewIds.llFolder;
        LinearLayout llFolder = ViewBindings.findChildViewById(view, id);
        if (llFolder == null) return missing(view, id);
        id = ViewIds.llFile;
        LinearLayout llFile = ViewBindings.findChildViewById(view, id);
        if (llFile == null) return missing(view, id);
        id = ViewIds.llWebsite;
        LinearLayout llWebsite = ViewBindings.findChildViewById(view, id);
        if (llWebsite == null) return missing(view, id);
        id = ViewIds.llContact;
        LinearLayout llContact = ViewBindings.findChildViewById(view, id);
        if (llContact == null) return missing(view, id);
        id = ViewIds.llCommunication;
        LinearLayout llCommunication = ViewBindings.findChildViewById(view, id);
        if (llCommunication == null) return missing(view, id);
        id = ViewIds.llSettings;
        LinearLayout llSettings = ViewBindings.findChildViewById(view, id);
        if (llSettings == null) return missing(view, id);
        id = ViewIds.llGroupShortcut;
        LinearLayout llGroupShortcut = ViewBindings.findChildViewById(view, id);
        if (llGroupShortcut == null) return missing(view, id);
        id = ViewIds.llHistory;
        LinearLayout llHistory = ViewBindings.findChildViewById(view, id);
        if (llHistory == null) return missing(view, id);
        id = ViewIds.adContainer;
        RelativeLayout adContainer = ViewBindings.findChildViewById(view, id);
        if (adContainer == null) return missing(view, id);
        // The ad include is found by ViewIds.emptyRootInclude, the same ID the other screens' ad
        // includes use.
        id = ViewIds.emptyRootInclude;
        View includeAdRoot = ViewBindings.findChildViewById(view, id);
        if (includeAdRoot == null) return missing(view, id);
        EmptyRootBinding includeAd = EmptyRootBinding.bind(includeAdRoot);
        id = ViewIds.layAdLoading;
        RelativeLayout layAdLoading = ViewBindings.findChildViewById(view, id);
        if (layAdLoading == null) return missing(view, id);
        id = ViewIds.nvDrawer;
        NavigationView nvDrawer = ViewBindings.findChildViewById(view, id);
        if (nvDrawer == null) return missing(view, id);
        // Arguments match the constructor's order one for one; view goes in twice, as root and as
        // drawerLayout.
        return new ActivityMainBinding((DrawerLayout) view, drawerLayout, rlMainView, includeToolbar, mainView, tvFilePath, ivShare, ivFeedback, llAllApps, llExit, recyclerHomeItems, llAppList, llActivity, llFolder, llFile, llWebsite, llContact, llCommunication, llSettings, llGroupShortcut, llHistory, adContainer, includeAd, layAdLoading, nvDrawer);
    }

    private static ActivityMainBinding missing(View view, int id) {
        // Unknown IDs make getResourceName throw Resources.NotFoundException, which then escapes
        // instead of this error.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
