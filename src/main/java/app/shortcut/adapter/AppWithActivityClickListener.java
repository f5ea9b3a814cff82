/*
 * Turns a click into a call to the static AppListAdapter.onAppActivityClick with the model,
 * adapter and ActivityHolder captured at construction, plus the clicked view.
 */
package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.model.AppWithActivityModel;

public final class AppWithActivityClickListener implements android.view.View.OnClickListener {
    public final AppWithActivityModel model;
    public final AppListAdapter adapter;
    /**
     * The holder object itself is kept, not a value read from it, so onAppActivityClick gets the
     * holder as it stands at click time.
     */
    public final AppListAdapter.ActivityHolder holder;

    public AppWithActivityClickListener(AppWithActivityModel model, AppListAdapter adapter, AppListAdapter.ActivityHolder holder) {
        super();
        this.model = model;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View clickedView) {
        AppListAdapter.onAppActivityClick(this.model, this.adapter, this.holder, clickedView);
    }
}
