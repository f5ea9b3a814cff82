/*
 * Binds a RelativeLayout panel with a CustomRecyclerView, a title text view and a third view
 * exposed as a plain View. inflate creates it from LayoutIds.recyclerPanel and passes it to bind,
 * which finds panelRecycler, panelTitle and ivClose in that order and throws through missing at
 * the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.common.module.view.CustomRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for the layout LayoutIds.recyclerPanel.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    private final RelativeLayout root;
    public final CustomRecyclerView rvCollection;
    public final AppCompatTextView tvCollectionName;
    /**
     * Typed as View, so code using it gets only View methods without a cast.
     */
    public final View ivClose;

    /**
     * Parameter names differ from field names: recycler fills rvCollection, title fills
     * tvCollectionName and emptyView fills ivClose.
     */
    private RecyclerPanelBinding(RelativeLayout root, CustomRecyclerView recycler, AppCompatTextView title, View emptyView) {
        this.root = root;
        this.rvCollection = recycler;
        this.tvCollectionName = title;
        this.ivClose = emptyView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static RecyclerPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.recyclerPanel, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static RecyclerPanelBinding bind(View view) {
        int id;
        id = ViewIds.panelRecycler;
        CustomRecyclerView recycler = ViewBindings.findChildViewById(view, id);
        if (recycler == null) return missing(view, id);
        id = ViewIds.panelTitle;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) return missing(view, id);
        id = ViewIds.ivClose;
        // Because the result is a plain View, this lookup accepts any view type carrying
        // ViewIds.ivClose.
        View emptyView = ViewBindings.findChildViewById(view, id);
        if (emptyView == null) return missing(view, id);
        return new RecyclerPanelBinding((RelativeLayout) view, recycler, title, emptyView);
    }

    private static RecyclerPanelBinding missing(View view, int id) {
        // The resource name in the NullPointerException message identifies which required ID the
        // inflated layout lacked.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
