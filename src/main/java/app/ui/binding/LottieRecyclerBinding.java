/*
 * Binds the RelativeLayout screen of LayoutIds.lottieRecycler: a Lottie animation view, a
 * CustomRecyclerView and two included layouts wrapped as header and footer bindings. bind walks
 * lottieAnimation, emptyRootInclude, itemsRecycler and toolbarSearchInclude in that order. It
 * binds each include root as soon as it is found and throws through missing at the first absent
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.common.module.view.CustomRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for the layout LayoutIds.lottieRecycler.
 */
public final class LottieRecyclerBinding implements ViewBinding {
    private final RelativeLayout root;
    public final EmptyRootBinding header;
    public final LottieAnimationView animation;
    public final CustomRecyclerView recycler;
    /**
     * Nested binding for the include found under ViewIds.toolbarSearchInclude.
     */
    public final ToolbarSearchBinding footer;

    private LottieRecyclerBinding(RelativeLayout root, LottieAnimationView animation, EmptyRootBinding header, CustomRecyclerView recycler, ToolbarSearchBinding footer) {
        this.root = root;
        this.animation = animation;
        this.header = header;
        this.recycler = recycler;
        this.footer = footer;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static LottieRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.lottieRecycler, parent, false);
        // Attaching after inflation keeps the order inflate, addView, bind; bind runs whether or
        // not the view was attached.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static LottieRecyclerBinding bind(View view) {
        int id;
        id = ViewIds.lottieAnimation;
        LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
        if (animation == null) return missing(view, id);
        id = ViewIds.emptyRootInclude;
        View headerRoot = ViewBindings.findChildViewById(view, id);
        // EmptyRootBinding.bind is reached only when headerRoot is non-null, so a missing include
        // is reported by missing with its include ID.
        if (headerRoot == null) return missing(view, id);
        EmptyRootBinding header = EmptyRootBinding.bind(headerRoot);
        id = ViewIds.itemsRecycler;
        CustomRecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler == null) return missing(view, id);
        id = ViewIds.toolbarSearchInclude;
        View footerRoot = ViewBindings.findChildViewById(view, id);
        if (footerRoot == null) return missing(view, id);
        ToolbarSearchBinding footer = ToolbarSearchBinding.bind(footerRoot);
        // animation and recycler are known non-null here; header and footer are whatever the
        // nested bind calls returned.
        return new LottieRecyclerBinding((RelativeLayout) view, animation, header, recycler, footer);
    }

    private static LottieRecyclerBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
