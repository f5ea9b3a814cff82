package app.savedstate.bridge;

import androidx.lifecycle.p_2;
import androidx.savedstate.a_2;

/**
 * Extends p_2, so an owner must meet that contract and also supply getSavedStateRegistry.
 */
public interface SavedStateRegistryOwner extends p_2 {

    a_2 getSavedStateRegistry();

}
