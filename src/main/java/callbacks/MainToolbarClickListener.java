/*
 * Sends every click on the view it is set on to MainActivity.onToolbarClickBridge with the held
 * activity.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.MainActivity;

/**
 * Click listener that sends every click to the toolbar handler of the held activity.
 */
public final class MainToolbarClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainToolbarClickListener(MainActivity activity) { this.activity = activity; }
    /**
     * The same handler receives clicks from every view this listener is attached to, told apart by
     * v.
     */
    @Override public final void onClick(View v) { MainActivity.onToolbarClickBridge(activity, v); }
}
