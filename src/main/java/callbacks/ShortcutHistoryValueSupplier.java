/*
 * Kotlin Function0 that returns ShortcutHistoryActivity.createScope for the captured activity each
 * time it is invoked.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

import com.quaroria.shortcutmaker.activities.ShortcutHistoryActivity;

public final class ShortcutHistoryValueSupplier implements Function0 {
    public final ShortcutHistoryActivity activity;

    public ShortcutHistoryValueSupplier(ShortcutHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here; each invoke call asks the static method again.
        return ShortcutHistoryActivity.createScope(activity);
    }
}
