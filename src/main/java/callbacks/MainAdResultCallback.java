/*
 * Forwards each result of the ad launcher to MainActivity.onAdResultBridge with the activity given
 * at construction.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.MainActivity;

/**
 * Raw callback for the ad result. The cast fails with ClassCastException if the contract returns
 * another type.
 */
public final class MainAdResultCallback implements ActivityResultCallback {
    public final MainActivity activity;
    public MainAdResultCallback(MainActivity activity) { this.activity = activity; }
    /**
     * The result arrives as Object because the interface is used without a type argument.
     */
    @Override public final void onActivityResult(Object result) {
        MainActivity.onAdResultBridge(activity, (ActivityResult) result);
    }
}
