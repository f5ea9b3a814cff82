/*
 * Forwards each result of the edit-group launcher to
 * ShowAllGroupShortcutActivity.onEditGroupResult, passing the activity given at construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.ShowAllGroupShortcutActivity;

/**
 * Raw callback for the edit-group launcher. It must be registered with a contract producing
 * ActivityResult, or the cast throws.
 */
public final class ShowAllGroupEditResultCallback implements ActivityResultCallback {
    /**
     * The one instance every result goes to; it is held for as long as the callback is.
     */
    public final ShowAllGroupShortcutActivity activity;

    public ShowAllGroupEditResultCallback(ShowAllGroupShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        ShowAllGroupShortcutActivity.onEditGroupResult(activity, (ActivityResult) result);
    }
}
