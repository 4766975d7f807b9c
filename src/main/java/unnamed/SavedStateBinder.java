/*
 * Registers a SavedStateHandle's state provider in a saved-state registry under a key, and
 * observes a lifecycle so the binding is marked detached on destroy. A second attach before
 * ON_DESTROY reports an illegal state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateBinder implements LifecycleEventObserver, AutoCloseable {
    public final String key;
    public final SavedStateHandle holder;
    /**
     * True from attach until ON_DESTROY; guards against adding the observer and registering the
     * provider twice.
     */
    public boolean attached;

    public SavedStateBinder(String key, SavedStateHandle holder) {
        this.key = key;
        this.holder = holder;
    }

    public final void attach(SavedStateRegistry registry, Lifecycle lifecycle) {
        registry.getClass();
        lifecycle.getClass();

        if (this.attached) {
            ErrorReporter2.throwIllegalStateMessage("Already attached to lifecycleOwner");
            return;
        }
        this.attached = true;
        lifecycle.addObserver(this);

        SavedStateRegistry.SavedStateProvider provider = this.holder.savedStateProvider();
        // The registry rejects a key that is already registered, so key must be unique within it.
        registry.registerSavedStateProvider(this.key, provider);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.attached = false;
            // Only the observer is removed; the provider registered in attach stays in the
            // registry.
            source.getLifecycle().removeObserver(this);
        }
    }
}
