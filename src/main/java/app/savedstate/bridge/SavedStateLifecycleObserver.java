package app.savedstate.bridge;

import androidx.lifecycle.h_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.p_2;
import androidx.savedstate.a_2;

/**
 * Holds the savedStateRegistry it was built with and passes it, with each event's source, to a
 * static call on every event.
 */
public final class SavedStateLifecycleObserver implements l_2 {

    public final a_2 savedStateRegistry;

    public SavedStateLifecycleObserver(a_2 savedStateRegistry) {
        this.savedStateRegistry = savedStateRegistry;
    }

    // Hands each lifecycle event on to the registry.
    @Override
    public final void c(p_2 source, h_2.a_2 event) {
        a_2.a(savedStateRegistry, source, event);
    }
}
