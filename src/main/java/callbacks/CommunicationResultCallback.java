/*
 * Forwards each activity result to CommunicationShortcutActivity.onResultReceived along with the
 * activity instance supplied at construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.CommunicationShortcutActivity;

public final class CommunicationResultCallback implements ActivityResultCallback {
    public final CommunicationShortcutActivity activity;

    public CommunicationResultCallback(CommunicationShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The cast assumes the registered launcher delivers an ActivityResult; a non-null value of
        // another type would throw ClassCastException before the handler runs.
        CommunicationShortcutActivity.onResultReceived(activity, (ActivityResult) result);
    }
}
