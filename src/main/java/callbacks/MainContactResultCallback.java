/*
 * Forwards each contact-picker result to MainActivity.onContactPickedBridge along with the
 * activity held since construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.MainActivity;

/**
 * Raw callback for the contact picker. The launcher must use a contract that produces an
 * ActivityResult, or the cast fails.
 */
public final class MainContactResultCallback implements ActivityResultCallback {
    public final MainActivity activity;
    public MainContactResultCallback(MainActivity activity) { this.activity = activity; }
    /**
     * The interface is raw, so the result comes in as Object and is cast here.
     */
    @Override public final void onActivityResult(Object result) {
        MainActivity.onContactPickedBridge(activity, (ActivityResult) result);
    }
}
