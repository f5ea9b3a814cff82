/*
 * Click listener that calls CreateShortcutActivity.onBackButtonClicked with the captured activity
 * and the view that was clicked.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.CreateShortcutActivity;

public final class CreateShortcutClickListener implements View.OnClickListener {
    public final CreateShortcutActivity activity;

    public CreateShortcutClickListener(CreateShortcutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CreateShortcutActivity.onBackButtonClicked(activity, v);
    }
}
