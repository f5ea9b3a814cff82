/*
 * Kotlin Function0 that supplies ShowAllGroupShortcutActivity.scopeOf for the captured activity on
 * demand.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

import com.quaroria.shortcutmaker.activities.ShowAllGroupShortcutActivity;

public final class ShowAllGroupValueSupplier implements Function0 {
    public final ShowAllGroupShortcutActivity activity;

    public ShowAllGroupValueSupplier(ShowAllGroupShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The value is recomputed through the static method on every invoke call; this class
        // stores nothing besides the activity.
        return ShowAllGroupShortcutActivity.scopeOf(activity);
    }
}
