/*
 * Forwards each result from the launcher it is registered with to the create-group screen's static
 * onMainResult, passing the activity given at construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.CreateGroupShortcutActivity;

/**
 * Raw callback for the main result on the create-group screen. The cast needs the launcher's
 * contract to produce ActivityResult.
 */
public final class CreateGroupMainResultCallback implements ActivityResultCallback {
    /**
     * The activity every result is sent to; it is fixed at construction and held for as long as
     * the callback is.
     */
    public final CreateGroupShortcutActivity activity;

    public CreateGroupMainResultCallback(CreateGroupShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        CreateGroupShortcutActivity.onMainResult(activity, (ActivityResult) result);
    }
}
