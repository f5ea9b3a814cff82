package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.model.AppWithActivityModel;

/**
 * Keeps the model, adapter and holder given at construction. The clicked view goes last to
 * onAppActivityClick, after the three stored values in constructor order.
 */
public final class AppWithActivityClickListener implements android.view.View.OnClickListener {
    public final AppWithActivityModel img_logo;
    public final AppListAdapter adapter;
    public final AppListAdapter.ActivityHolder view;

    public AppWithActivityClickListener(AppWithActivityModel model, AppListAdapter adapter, AppListAdapter.ActivityHolder holder) {
        super();
        this.img_logo = model;
        this.adapter = adapter;
        this.view = holder;
    }

    @Override
    public final void onClick(View clickedView) {
        AppListAdapter.onAppActivityClick(this.img_logo, this.adapter, this.view, clickedView);
    }
}
