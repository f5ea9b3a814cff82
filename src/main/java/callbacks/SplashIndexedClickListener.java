/*
 * Click listener that calls SplashActivity.onPermissionClick with the captured activity, a fixed
 * position and the clicked view.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.SplashActivity;

public final class SplashIndexedClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    /**
     * Fixed at construction, so each listener instance carries its own index to the shared static
     * handler.
     */
    public final int position;
    
    public SplashIndexedClickListener(SplashActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SplashActivity.onPermissionClick(activity, position, v);
    }
}
