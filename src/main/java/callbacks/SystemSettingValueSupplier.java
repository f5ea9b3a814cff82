/*
 * Kotlin Function0 that returns SystemSettingShortcutActivity.getCoroutineScopeOf for the captured
 * activity.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

import com.quaroria.shortcutmaker.activities.SystemSettingShortcutActivity;

public final class SystemSettingValueSupplier implements Function0 {
    public final SystemSettingShortcutActivity activity;

    public SystemSettingValueSupplier(SystemSettingShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The value is looked up again on every invoke call; this supplier caches nothing.
        return SystemSettingShortcutActivity.getCoroutineScopeOf(activity);
    }
}
