/*
 * Sends every click on the view it is set on to MainActivity.onExitClickBridge with the held
 * activity.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.MainActivity;

/**
 * Click listener that sends every click to the exit handler of the held activity.
 */
public final class MainExitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainExitClickListener(MainActivity activity) { this.activity = activity; }
    /**
     * The clicked view is passed on unchanged.
     */
    @Override public final void onClick(View v) { MainActivity.onExitClickBridge(activity, v); }
}
