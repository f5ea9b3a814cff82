/*
 * Adapts the activity-result callback to the static
 * ActivitiesOfAllAppsActivity.handleActivityResult and passes along the activity captured at
 * construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.ActivitiesOfAllAppsActivity;

public final class ActivitiesOfAllAppsResultCallback implements ActivityResultCallback {
    public final ActivitiesOfAllAppsActivity activity;

    public ActivitiesOfAllAppsResultCallback(ActivitiesOfAllAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The raw callback receives Object, so this cast assumes an ActivityResult is delivered; a
        // non-null value of any other type would throw ClassCastException.
        ActivitiesOfAllAppsActivity.handleActivityResult(activity, (ActivityResult) result);
    }
}
