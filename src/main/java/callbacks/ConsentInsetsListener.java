/*
 * Stateless insets listener that delegates to the static BillingAdActivity.onApplyWindowInsets and
 * returns its result unchanged, so a single instance can serve any view.
 */
package callbacks;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.quaroria.shortcutmaker.activities.BillingAdActivity;

public final class ConsentInsetsListener implements androidx.core.view.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return BillingAdActivity.onApplyWindowInsets(v, insets);
    }
}
