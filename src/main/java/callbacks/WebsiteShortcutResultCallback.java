/*
 * Forwards each activity result for website-shortcut creation to
 * WebsiteShortcutActivity.onShortcutResult, along with the captured activity.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.WebsiteShortcutActivity;

public final class WebsiteShortcutResultCallback implements ActivityResultCallback {
    public final WebsiteShortcutActivity activity;

    public WebsiteShortcutResultCallback(WebsiteShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The unchecked cast assumes an ActivityResult is delivered; a non-null value of another
        // type would fail with ClassCastException.
        WebsiteShortcutActivity.onShortcutResult(activity, (ActivityResult) result);
    }
}
