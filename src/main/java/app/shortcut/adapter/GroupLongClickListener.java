/*
 * Handles a long press by calling GroupShortcutAdapter.onItemLongClick with the adapter and group
 * captured at construction and the pressed view.
 */
package app.shortcut.adapter;

import android.view.View;

import com.quaroria.shortcutmaker.datalayers.model.GroupModel;

public final class GroupLongClickListener implements android.view.View.OnLongClickListener {

    public final GroupShortcutAdapter handler;
    public final GroupModel group;

    public GroupLongClickListener(GroupShortcutAdapter adapter, GroupModel copy) {
        super();
        this.handler = adapter;
        this.group = copy;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The handler's boolean is returned unchanged; true tells Android the long press was
        // consumed.
        return GroupShortcutAdapter.onItemLongClick(this.handler, this.group, view);
    }
}
