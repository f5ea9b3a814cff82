/*
 * Binds a RelativeLayout screen with a Lottie animation view, a TabLayout, a ViewPager2 and two
 * included layouts exposed as nested bindings. inflate builds the tree from
 * LayoutIds.lottieTabsPager and hands it to bind. bind finds each child by ID in a fixed order,
 * binds the include roots through their own binding classes, and throws through missing at the
 * first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for the layout LayoutIds.lottieTabsPager.
 */
public final class LottieTabsPagerBinding implements ViewBinding {
    private final RelativeLayout root;
    public final EmptyRootBinding header;
    public final LottieAnimationView animation;
    public final TabLayout tabs;
    public final ToolbarSearchBinding footer;
    /**
     * Holds the ViewPager2 found under ViewIds.viewPager; the constructor parameter for it is
     * named pager.
     */
    public final ViewPager2 vpIcons;

    /**
     * The TabLayout and the ViewPager2 are stored as separate fields and nothing here connects
     * them, so any link between tabs and pages is set up by the caller.
     */
    private LottieTabsPagerBinding(RelativeLayout root, LottieAnimationView animation, EmptyRootBinding header, TabLayout tabs, ToolbarSearchBinding footer, ViewPager2 pager) {
        this.root = root;
        this.animation = animation;
        this.header = header;
        this.tabs = tabs;
        this.footer = footer;
        this.vpIcons = pager;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static LottieTabsPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieTabsPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.lottieTabsPager, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static LottieTabsPagerBinding bind(View view) {
        int id;
        id = ViewIds.lottieAnimation;
        LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
        if (animation == null) return missing(view, id);
        id = ViewIds.emptyRootInclude;
        View headerRoot = ViewBindings.findChildViewById(view, id);
        if (headerRoot == null) return missing(view, id);
        // The header binding is created before tabs and pager are looked up, so its own lookups
        // run even if a later ID turns out to be missing.
        EmptyRootBinding header = EmptyRootBinding.bind(headerRoot);
        id = ViewIds.tabLayout;
        TabLayout tabs = ViewBindings.findChildViewById(view, id);
        if (tabs == null) return missing(view, id);
        id = ViewIds.toolbarSearchInclude;
        View footerRoot = ViewBindings.findChildViewById(view, id);
        if (footerRoot == null) return missing(view, id);
        ToolbarSearchBinding footer = ToolbarSearchBinding.bind(footerRoot);
        // The pager is looked up last, so its absence is reported only when every earlier ID was
        // present.
        id = ViewIds.viewPager;
        ViewPager2 pager = ViewBindings.findChildViewById(view, id);
        if (pager == null) return missing(view, id);
        return new LottieTabsPagerBinding((RelativeLayout) view, animation, header, tabs, footer, pager);
    }

    private static LottieTabsPagerBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
