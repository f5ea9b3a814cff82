/*
 * Static helper that registers a broadcast receiver on CreateShortcutActivity through the
 * registerReceiver overload that takes a flags argument.
 */
package callbacks;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.quaroria.shortcutmaker.activities.CreateShortcutActivity;

public abstract class ReceiverRegistry {
    public static Intent registerShortcutReceiver(CreateShortcutActivity act, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Returns whatever Context.registerReceiver returns: a matching sticky broadcast Intent,
        // or null if there is none.
        return act.registerReceiver(receiver, filter, flags);
    }
}
