package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.model.GroupModel;

/**
 * position holds the index given at construction. A click passes it unchanged, so it is the
 * position as of construction.
 */
public final class GroupPositionClickListener implements android.view.View.OnClickListener {

    public final GroupShortcutAdapter handler;
    public final GroupModel group;
    public final int position;

    public GroupPositionClickListener(GroupShortcutAdapter adapter, GroupModel copy, int index) {
        super();
        this.handler = adapter;
        this.group = copy;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        GroupShortcutAdapter.onItemClick(this.handler, this.group, this.position, view);
    }
}
