/*
 * Forwards each image-picker result to CreateShortcutActivity.onImagePicked, handing over the
 * activity supplied at construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.CreateShortcutActivity;

/**
 * Raw callback for the image picker. It assumes an ActivityResult contract; another result type
 * fails the cast.
 */
public final class CreateShortcutImageResultCallback implements ActivityResultCallback {
    /**
     * The instance that receives every result; it stays referenced while the launcher keeps this
     * callback.
     */
    public final CreateShortcutActivity activity;

    public CreateShortcutImageResultCallback(CreateShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        CreateShortcutActivity.onImagePicked(activity, (ActivityResult) result);
    }
}
