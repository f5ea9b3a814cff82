/*
 * Click listener that calls the nested static ShortcutSavedReceiver.handleBackClick with the
 * captured CreateShortcutActivity and the clicked view.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.CreateShortcutActivity;

public final class IconSaveClickListener implements View.OnClickListener {
    public final CreateShortcutActivity activity;

    public IconSaveClickListener(CreateShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CreateShortcutActivity.ShortcutSavedReceiver.handleBackClick(activity, v);
    }
}
