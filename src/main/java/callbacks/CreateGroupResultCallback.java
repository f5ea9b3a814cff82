/*
 * Passes each activity result for group-shortcut creation to
 * CreateGroupShortcutActivity.onShortcutResult, together with the activity instance captured at
 * construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.CreateGroupShortcutActivity;

public final class CreateGroupResultCallback implements ActivityResultCallback {
    public final CreateGroupShortcutActivity activity;

    public CreateGroupResultCallback(CreateGroupShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The unchecked cast relies on the launcher delivering an ActivityResult; any other
        // non-null type fails here with ClassCastException.
        CreateGroupShortcutActivity.onShortcutResult(activity, (ActivityResult) result);
    }
}
