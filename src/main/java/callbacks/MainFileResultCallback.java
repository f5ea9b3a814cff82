/*
 * Forwards each file-picker result to MainActivity.onFilePickedBridge, passing the activity held
 * since construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.MainActivity;

/**
 * Raw callback. The cast assumes the launcher's contract yields an ActivityResult, or it throws
 * ClassCastException.
 */
public final class MainFileResultCallback implements ActivityResultCallback {
    public final MainActivity activity;
    public MainFileResultCallback(MainActivity activity) { this.activity = activity; }
    /**
     * The raw interface hands in an Object, which is cast before the handler call.
     */
    @Override public final void onActivityResult(Object result) {
        MainActivity.onFilePickedBridge(activity, (ActivityResult) result);
    }
}
