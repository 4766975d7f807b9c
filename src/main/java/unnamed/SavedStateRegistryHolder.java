/*
 * Wraps a SavedStateRegistry so that providers can be registered by key; registering the same key
 * twice makes the registry throw IllegalArgumentException.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

/** A saved state registry. */
public class SavedStateRegistryHolder {

    public final SavedStateRegistry registry;

    public SavedStateRegistryHolder(SavedStateRegistry registry) {
        this.registry = registry;
    }

    public void registerProvider(String key, SavedStateProvider provider) {
        registry.registerSavedStateProvider(key, provider);
    }
}
