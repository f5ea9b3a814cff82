/*
 * Routes a view click to the static AppActionHandler.onAppClick, supplying the owner and app
 * captured in the constructor plus the clicked view.
 */
package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.model.AppModel;

public final class AppClickListener implements android.view.View.OnClickListener {
    public final AppActionHandler owner;

    public final AppModel app;

    public AppClickListener(AppActionHandler owner, AppModel app) {
       this.owner = owner;
       this.app = app;
    }

    @Override
    public final void onClick(View view) {
        // The app passed here never changes between clicks, since both fields are final.
        AppActionHandler.onAppClick(owner, app, view);
    }
}
