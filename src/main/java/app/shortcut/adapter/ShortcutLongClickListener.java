/*
 * Turns a long press into a call to HistoryAdapter.onItemLongClick with the adapter and shortcut
 * detail fixed at construction, plus the pressed view.
 */
package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.database.ShortcutDetailModel;

public final class ShortcutLongClickListener implements android.view.View.OnLongClickListener {

    public final HistoryAdapter adapter;
    public final ShortcutDetailModel shortcut;

    public ShortcutLongClickListener(HistoryAdapter adapter, ShortcutDetailModel detail) {
        this.adapter = adapter;
        this.shortcut = detail;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returns the handler's result as is; true marks the long press as consumed.
        return HistoryAdapter.onItemLongClick(this.adapter, this.shortcut, view);
    }
}
