/*
 * Sends every click on the view it is set on to MainActivity.onShareClickBridge with the held
 * activity.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.MainActivity;

/**
 * Click listener that sends every click to the share handler of the held activity.
 */
public final class MainShareClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainShareClickListener(MainActivity activity) { this.activity = activity; }
    /**
     * The clicked view is passed through, so the handler can see which view fired.
     */
    @Override public final void onClick(View v) { MainActivity.onShareClickBridge(activity, v); }
}
