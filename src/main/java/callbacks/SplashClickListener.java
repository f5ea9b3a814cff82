/*
 * Click listener that calls SplashActivity.onContinueClick with the activity captured at
 * construction and the clicked view.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SplashActivity.onContinueClick(activity, v);
    }
}
