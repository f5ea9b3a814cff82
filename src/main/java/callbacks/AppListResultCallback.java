/*
 * Routes each activity result to AppListActivity.onResultReceived, together with the activity
 * captured at construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.AppListActivity;

public final class AppListResultCallback implements ActivityResultCallback {
    /**
     * The static handler takes the instance explicitly, so this reference tells it which activity
     * the result belongs to.
     */
    public final AppListActivity activity;

    public AppListResultCallback(AppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        AppListActivity.onResultReceived(activity, (ActivityResult) result);
    }
}
