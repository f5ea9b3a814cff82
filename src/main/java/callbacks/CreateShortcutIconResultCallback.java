/*
 * Forwards each icon-picker result to CreateShortcutActivity.onIconPicked together with the
 * activity held since construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.CreateShortcutActivity;

/**
 * Raw callback for the icon picker. The cast to ActivityResult throws if the launcher uses another
 * contract.
 */
public final class CreateShortcutIconResultCallback implements ActivityResultCallback {
    /**
     * Held by this callback; every result goes to this one instance, not to whatever activity is
     * current.
     */
    public final CreateShortcutActivity activity;

    public CreateShortcutIconResultCallback(CreateShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        CreateShortcutActivity.onIconPicked(activity, (ActivityResult) result);
    }
}
