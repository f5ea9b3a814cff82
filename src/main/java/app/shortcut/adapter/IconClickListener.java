/*
 * Passes each click to IconAdapter.onIconClick with the adapter and icon given at construction and
 * the clicked view; no other state is kept.
 */
package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.model.IconModel;

public final class IconClickListener implements android.view.View.OnClickListener {

    public final IconAdapter adapter;

    public final IconModel icon;

    public IconClickListener(IconAdapter adapter, IconModel icon) {
        super();
        this.adapter = adapter;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        IconAdapter.onIconClick(adapter, icon,view);
    }
}
