/*
 * Binds a RelativeLayout screen with a Lottie animation view, a CustomRecyclerView list and two
 * included layouts exposed as nested bindings. inflate creates the tree from
 * LayoutIds.lottieListHeader and calls bind. bind finds the four IDs in turn, binds each include
 * root with its own binding class, and throws through missing when an ID is absent.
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
 * ViewBinding for the layout LayoutIds.lottieListHeader.
 */
public final class LottieListHeaderBinding implements ViewBinding {
    private final RelativeLayout root;
    /**
     * Nested binding built from the view under ViewIds.emptyRootInclude.
     */
    public final EmptyRootBinding header;
    public final LottieAnimationView animation;
    public final CustomRecyclerView recycler;
    public final ToolbarSearchBinding footer;

    /**
     * The constructor takes animation before header, unlike the field order; bind follows the
     * constructor order.
     */
    private LottieListHeaderBinding(RelativeLayout root, LottieAnimationView animation, EmptyRootBinding header, CustomRecyclerView recycler, ToolbarSearchBinding footer) {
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

    public static LottieListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LottieListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the parent only for layout parameters; adding to it happens on the next line, so
        // bind always receives the new root.
        View view = inflater.inflate(LayoutIds.lottieListHeader, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static LottieListHeaderBinding bind(View view) {
        int id;
        id = ViewIds.lottieAnimation;
        LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
        if (animation == null) return missing(view, id);
        id = ViewIds.emptyRootInclude;
        View headerRoot = ViewBindings.findChildViewById(view, id);
        if (headerRoot == null) return missing(view, id);
        EmptyRootBinding header = EmptyRootBinding.bind(headerRoot);
        // Apart from the layout resource, this ID is the one difference from the lottie recycler
        // binding, which reads ViewIds.itemsRecycler instead of ViewIds.listRecycler.
        id = ViewIds.listRecycler;
        CustomRecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler == null) return missing(view, id);
        id = ViewIds.toolbarSearchInclude;
        View footerRoot = ViewBindings.findChildViewById(view, id);
        if (footerRoot == null) return missing(view, id);
        ToolbarSearchBinding footer = ToolbarSearchBinding.bind(footerRoot);
        return new LottieListHeaderBinding((RelativeLayout) view, animation, header, recycler, footer);
    }

    private static LottieListHeaderBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
