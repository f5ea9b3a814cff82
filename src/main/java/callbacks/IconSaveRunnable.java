/*
 * Defers CreateShortcutActivity.ShortcutSavedReceiver.showCompletionDialog until run is called,
 * keeping the activity and the bitmap captured at construction.
 */
package callbacks;

import android.graphics.Bitmap;

import com.quaroria.shortcutmaker.activities.CreateShortcutActivity;

public final class IconSaveRunnable implements Runnable {
    public final CreateShortcutActivity activity;
    /**
     * Kept so that the later run call passes the same bitmap that was supplied at construction.
     */
    public final Bitmap bitmap;

    public IconSaveRunnable(CreateShortcutActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        CreateShortcutActivity.ShortcutSavedReceiver.showCompletionDialog(activity, bitmap);
    }
}
