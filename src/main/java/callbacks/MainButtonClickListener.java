/*
 * Click listener that calls MainActivity.onMainButtonClickBridge with the activity given at
 * construction and the clicked view.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.MainActivity;

public final class MainButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainButtonClickListener(MainActivity activity) { this.activity = activity; }
    @Override public final void onClick(View v) { MainActivity.onMainButtonClickBridge(activity, v); }
}
