package app.lifecycle.binding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.lifecycle.action.ActionCallback;

/**
 * Holds four references fixed at construction and keeps no per-event state. Each lifecycle event
 * goes to the static BindingOwner.dispatch along with the reporting lifecycle owner.
 */
public final class ObserverBinding implements LifecycleEventObserver {

    // fields

    public final ActionCallback callback;
    public final BindingHandler handler;
    public final BindingOwner owner;
    public final String tag;

    // constructors

    public ObserverBinding(
            final BindingOwner owner,
            final String tag,
            final BindingHandler handler,
            final ActionCallback callback) {
        this.owner = owner;
        this.tag = tag;
        this.handler = handler;
        this.callback = callback;
    }

    // LifecycleEventObserver implementation

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Nothing is null-checked here, so every value reaches dispatch exactly as it was given.
        BindingOwner.dispatch(this.owner, this.tag, this.handler, this.callback, lifecycleOwner, event);
    }

}
