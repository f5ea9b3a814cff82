/*
 * Wraps a call to BillingAdActivity.onCompletionRequested for the captured activity, so that step
 * can be handed to any API that accepts a Runnable.
 */
package callbacks;

import com.quaroria.shortcutmaker.activities.BillingAdActivity;

public final class ConsentAndBillingRunnable implements Runnable {
    public final BillingAdActivity activity;

    public ConsentAndBillingRunnable(BillingAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BillingAdActivity.onCompletionRequested(activity);
    }
}
