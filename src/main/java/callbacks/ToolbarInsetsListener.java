/*
 * Insets listener that keeps a specific toolbar and container and passes them, with the view and
 * insets, to MainActivity.applyInsetsBridge.
 */
package callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;

import com.quaroria.shortcutmaker.activities.MainActivity;

public final class ToolbarInsetsListener implements androidx.core.view.OnApplyWindowInsetsListener {

    public final Toolbar toolbar;
    /**
     * Held together with the toolbar so the static bridge can work on both views without looking
     * them up.
     */
    public final RelativeLayout container;

    public ToolbarInsetsListener(Toolbar toolbar, RelativeLayout container) {
        this.toolbar = toolbar;
        this.container = container;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The insets returned here are what the framework continues to dispatch, so the bridge's
        // return value decides what the child views receive.
        return MainActivity.applyInsetsBridge(toolbar, container, v, insets);
    }
}
