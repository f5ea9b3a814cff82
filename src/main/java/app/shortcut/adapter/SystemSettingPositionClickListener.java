package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.model.SystemSettingModel;

/**
 * shortcut_id holds the adapter and intent_value holds the setting model. Both go with the stored
 * index defaultAd to onSettingClick.
 */
public final class SystemSettingPositionClickListener implements android.view.View.OnClickListener {


    public final SystemSettingAdapter shortcut_id;
    public final SystemSettingModel intent_value;
    public final int defaultAd;

    public SystemSettingPositionClickListener(SystemSettingAdapter adapter, SystemSettingModel copy, int index) {
            super();
            this.shortcut_id = adapter;
            this.intent_value = copy;
            this.defaultAd = index;
        }

    @Override
    public final void onClick(View view) {
        SystemSettingAdapter.onSettingClick(shortcut_id, intent_value, defaultAd, view);
        }
    }
