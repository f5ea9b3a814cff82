package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.ShowAllGroupShortcutActivity;

/**
 * Raw callback for the create-group launcher. The cast throws ClassCastException if the contract
 * yields something other than ActivityResult.
 */
public final class ShowAllGroupSecondResultCallback implements ActivityResultCallback {
    public final ShowAllGroupShortcutActivity activity;

    public ShowAllGroupSecondResultCallback(ShowAllGroupShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        ShowAllGroupShortcutActivity.onCreateGroupResult(activity, (ActivityResult) result);
    }
}
