/*
 * Kotlin Function0 that returns ShowFilesAndFoldersActivity.getScopeOf for the activity captured
 * at construction.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

import com.quaroria.shortcutmaker.activities.ShowFilesAndFoldersActivity;

public final class ShowFilesValueSupplier implements Function0 {
    public final ShowFilesAndFoldersActivity activity;

    public ShowFilesValueSupplier(ShowFilesAndFoldersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The value is fetched anew through the static method on each invoke call.
        return ShowFilesAndFoldersActivity.getScopeOf(activity);
    }
}
