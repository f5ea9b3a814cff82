package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.database.ShortcutDetailModel;

/**
 * shortcut holds the shortcut and position holds the index given at construction. A click
 * forwards both unchanged to onItemClick.
 */
public final class ShortcutPositionClickListener implements android.view.View.OnClickListener {
    public final HistoryAdapter adapter;
    public final ShortcutDetailModel shortcut;
    public final int position;

    public ShortcutPositionClickListener(HistoryAdapter adapter, ShortcutDetailModel copy, int index) {
        this.adapter = adapter;
        this.shortcut = copy;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        HistoryAdapter.onItemClick(this.adapter, this.shortcut, this.position, view);
    }
}
