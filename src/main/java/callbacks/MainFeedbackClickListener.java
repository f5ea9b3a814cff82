/*
 * Sends every click on the view it is set on to MainActivity.onFeedbackClickBridge with the held
 * activity.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.MainActivity;

/**
 * Click listener that sends every click to the feedback handler of the held activity.
 */
public final class MainFeedbackClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainFeedbackClickListener(MainActivity activity) { this.activity = activity; }
    /**
     * The clicked view goes through unchanged to the handler.
     */
    @Override public final void onClick(View v) { MainActivity.onFeedbackClickBridge(activity, v); }
}
