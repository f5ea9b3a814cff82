package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.MainActivity;

/**
 * Click listener that sends every click to the toolbar handler of the held activity.
 */
public final class MainFourthClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainFourthClickListener(MainActivity activity) { this.activity = activity; }
    @Override public final void onClick(View v) { MainActivity.onToolbarClickBridge(activity, v); }
}
