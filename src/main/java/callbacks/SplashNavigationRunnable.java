/*
 * Runnable that calls SplashActivity.InterstitialLoadCallback.proceedAfterAd for the captured
 * activity, so that step can be scheduled or handed off.
 */
package callbacks;

import com.quaroria.shortcutmaker.activities.SplashActivity;

public final class SplashNavigationRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashNavigationRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity.InterstitialLoadCallback.proceedAfterAd(activity);
    }
}
