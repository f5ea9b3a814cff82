/*
 * Forwards each folder-picker result to MainActivity.onFolderPickedBridge together with the
 * activity supplied at construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.MainActivity;

/**
 * Raw callback for the folder picker. The cast throws ClassCastException unless the contract
 * yields an ActivityResult.
 */
public final class MainFolderResultCallback implements ActivityResultCallback {
    public final MainActivity activity;
    public MainFolderResultCallback(MainActivity activity) { this.activity = activity; }
    /**
     * The raw interface delivers an Object, which is cast here.
     */
    @Override public final void onActivityResult(Object result) {
        MainActivity.onFolderPickedBridge(activity, (ActivityResult) result);
    }
}
