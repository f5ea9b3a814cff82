/*
 * Click listener that calls PrivacyPolicyActivity.onBackClick with the captured activity and the
 * view that was tapped.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.PrivacyPolicyActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyClickListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PrivacyPolicyActivity.onBackClick(activity, v);
    }
}
