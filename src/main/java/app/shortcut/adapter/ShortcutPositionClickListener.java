package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.database.ShortcutDetailModel;

/**
 * networkConfig holds the shortcut and defaultAd holds the index given at construction. A click
 * forwards both unchanged to onItemClick.
 */
public final class ShortcutPositionClickListener implements android.view.View.OnClickListener {
    public final HistoryAdapter adapter;
    public final ShortcutDetailModel networkConfig;
    public final int defaultAd;

    public ShortcutPositionClickListener(HistoryAdapter adapter, ShortcutDetailModel copy, int index) {
        this.adapter = adapter;
        this.networkConfig = copy;
        this.defaultAd = index;
    }

    @Override
    public final void onClick(View view) {
        HistoryAdapter.onItemClick(this.adapter, this.networkConfig, this.defaultAd, view);
    }
}
