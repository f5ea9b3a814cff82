/*
 * TabLayoutMediator strategy that delegates the setup of each tab to
 * SystemAndGeneralIconsActivity.configureTab, passing the captured activity.
 */
package callbacks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quaroria.shortcutmaker.activities.SystemAndGeneralIconsActivity;

public final class SystemIconsTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final SystemAndGeneralIconsActivity activity;

    public SystemIconsTabConfigurator(SystemAndGeneralIconsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The mediator invokes this once for each tab index, so the static method receives the
        // position and decides what that tab shows.
        SystemAndGeneralIconsActivity.configureTab(activity, tab, position);
    }
}
