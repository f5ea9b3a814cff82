/*
 * Inflates or binds a web-view screen layout whose RelativeLayout root holds a settings icon, a
 * title and a WebView. Both inflate overloads end in bind, which looks up the three children below
 * the root in order and throws on the first one absent, naming its id. A built binding therefore
 * always has all three views set, and getRoot gives the root to pass to setContentView or a
 * parent.
 */
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for layout LayoutIds.commanActivityWebviewAll.
 */
public final class CommanActivityWebviewAllBinding implements ViewBinding {
    private final RelativeLayout root;
    public final AppCompatImageView ivSettings;
    public final AppCompatTextView tvToolbarTitle;
    public final WebView wvAll;

    private CommanActivityWebviewAllBinding(RelativeLayout root, AppCompatImageView ivSettings, AppCompatTextView tvToolbarTitle, WebView wvAll) {
        this.root = root;
        this.ivSettings = ivSettings;
        this.tvToolbarTitle = tvToolbarTitle;
        this.wvAll = wvAll;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * A null parent makes the inflater ignore the root's layout_ attributes; the container it ends
     * up in sizes it.
     */
    public static CommanActivityWebviewAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false keeps the returned view as the layout's own root for the cast in
     * bind. Passing attachToParent true adds it afterwards, which then requires a non-null parent.
     */
    public static CommanActivityWebviewAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.commanActivityWebviewAll, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * The view must be a RelativeLayout root holding all three ids; otherwise the missing check or
     * the final cast throws.
     */
    public static CommanActivityWebviewAllBinding bind(View view) {
        int id;
        id = ViewIds.ivSettings;
        AppCompatImageView ivSettings = ViewBindings.findChildViewById(view, id);
        if (ivSettings == null) return missing(view, id);
        id = ViewIds.tvToolbarTitle;
        AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(view, id);
        if (tvToolbarTitle == null) return missing(view, id);
        id = ViewIds.wvAll;
        WebView wvAll = ViewBindings.findChildViewById(view, id);
        if (wvAll == null) return missing(view, id);
        return new CommanActivityWebviewAllBinding((RelativeLayout) view, ivSettings, tvToolbarTitle, wvAll);
    }

    /**
     * Always throws; the return type only lets bind end each failed lookup with a return.
     */
    private static CommanActivityWebviewAllBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
