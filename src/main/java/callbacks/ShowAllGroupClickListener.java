/*
 * Click listener that calls ShowAllGroupShortcutActivity.onDeleteButtonClick with the captured
 * activity and the view that was clicked.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.ShowAllGroupShortcutActivity;

public final class ShowAllGroupClickListener implements View.OnClickListener {
    public final ShowAllGroupShortcutActivity activity;

    public ShowAllGroupClickListener(ShowAllGroupShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShowAllGroupShortcutActivity.onDeleteButtonClick(activity, v);
    }
}
