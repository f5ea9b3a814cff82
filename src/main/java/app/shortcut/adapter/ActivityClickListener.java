/*
 * Turns a view click into a call to ActivityActionHandler.onActivityClick, passing the handler and
 * activity fixed at construction along with the clicked view.
 */
package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.model.ActivityModel;

public final class ActivityClickListener implements android.view.View.OnClickListener {
   public final ActivityActionHandler handler;
    public final ActivityModel activity ;

    public ActivityClickListener(ActivityActionHandler handler,
                          ActivityModel activity) {
        this.handler = handler;
        this.activity  = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are final, so every click on this listener reaches the handler with the same
        // activity model.
        ActivityActionHandler.onActivityClick(handler, activity,view);
    }
}
