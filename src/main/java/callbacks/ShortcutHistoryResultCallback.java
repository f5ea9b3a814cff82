/*
 * Forwards each activity result to ShortcutHistoryActivity.onActivityResult, together with the
 * activity instance stored at construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.ShortcutHistoryActivity;

public final class ShortcutHistoryResultCallback implements ActivityResultCallback {
    public final ShortcutHistoryActivity activity;

    public ShortcutHistoryResultCallback(ShortcutHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The cast assumes an ActivityResult arrives; a non-null value of another type would throw
        // ClassCastException before the static handler is reached.
        ShortcutHistoryActivity.onActivityResult(activity, (ActivityResult) result);
    }
}
