/*
 * Click listener that calls LicenseDetailActivity.onSettingsClick with the captured activity and
 * the view that received the click.
 */
package callbacks;

import android.view.View;

import com.quaroria.shortcutmaker.activities.LicenseDetailActivity;

public final class LicenseDetailClickListener implements View.OnClickListener{

    public final LicenseDetailActivity activity;

    public LicenseDetailClickListener(LicenseDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onClick(View v){
        LicenseDetailActivity.onSettingsClick(activity, v);
    }
}
