package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.model.SystemSettingModel;

/**
 * adapter holds the adapter and setting holds the setting model. Both go with the stored
 * index position to onSettingClick.
 */
public final class SystemSettingPositionClickListener implements android.view.View.OnClickListener {


    public final SystemSettingAdapter adapter;
    public final SystemSettingModel setting;
    public final int position;

    public SystemSettingPositionClickListener(SystemSettingAdapter adapter, SystemSettingModel copy, int index) {
            super();
            this.adapter = adapter;
            this.setting = copy;
            this.position = index;
        }

    @Override
    public final void onClick(View view) {
        SystemSettingAdapter.onSettingClick(adapter, setting, position, view);
        }
    }
