/*
 * Forwards each launcher result to SystemSettingShortcutActivity.handleLauncherResult, together
 * with the activity instance held since construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.SystemSettingShortcutActivity;

public final class SystemSettingResultCallback implements ActivityResultCallback {
    public final SystemSettingShortcutActivity activity;

    public SystemSettingResultCallback(SystemSettingShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Because the raw ActivityResultCallback yields Object, this cast assumes an
        // ActivityResult; any other non-null type throws ClassCastException here.
        SystemSettingShortcutActivity.handleLauncherResult(activity, (ActivityResult) result);
    }
}
