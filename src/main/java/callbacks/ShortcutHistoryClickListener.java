/*
 * Click listener that calls ShortcutHistoryActivity.onDeleteClick with the captured activity and
 * the view that was clicked.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.ShortcutHistoryActivity;

public final class ShortcutHistoryClickListener implements View.OnClickListener {
    public final ShortcutHistoryActivity activity;

    public ShortcutHistoryClickListener(ShortcutHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShortcutHistoryActivity.onDeleteClick(activity, v);
    }
}
