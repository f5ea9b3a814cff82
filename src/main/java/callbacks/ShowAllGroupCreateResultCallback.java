/*
 * Forwards each result of the create-group launcher to
 * ShowAllGroupShortcutActivity.onCreateGroupResult with the activity held since construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.ShowAllGroupShortcutActivity;

/**
 * Raw callback for the create-group launcher. The cast throws ClassCastException if the contract
 * yields something other than ActivityResult.
 */
public final class ShowAllGroupCreateResultCallback implements ActivityResultCallback {
    /**
     * Fixed at construction; every result reaches this instance while the launcher keeps the
     * callback.
     */
    public final ShowAllGroupShortcutActivity activity;

    public ShowAllGroupCreateResultCallback(ShowAllGroupShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        ShowAllGroupShortcutActivity.onCreateGroupResult(activity, (ActivityResult) result);
    }
}
