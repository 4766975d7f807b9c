/*
 * Connects a saved-state registry to its owner's lifecycle: attach() calls the registry's a(),
 * registers a SavedStateObserver and marks itself attached. The lifecycle check runs first, so a
 * repeated call after initialization gets the initialization message, not the already-attached
 * one. The other fields hold the saved Bundle, restore flags and insertion-ordered providers.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;

public final class zf3 {
	public boolean attached;
	public Bundle savedState;
	public boolean restored;
	public final StateOwner owner;
	public final j4 savedStateRegistry;
	public final ConfigBuilder2 components;
	public final LinkedHashMap providers;
	public boolean recreateOnRestore;

	public zf3(final StateOwner owner, final j4 savedStateRegistry) {
		this.owner = owner;
		this.savedStateRegistry = savedStateRegistry;
		this.components = new ConfigBuilder2(28);
		this.providers = new LinkedHashMap();
		this.recreateOnRestore = true;
	}

	/* Attaches once, and only while the owner's lifecycle is still initializing */
	public final void attach() {
		StateOwner lifecycleOwner = this.owner;
		if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
			if (!this.attached) {
				this.savedStateRegistry.a();
				lifecycleOwner.getLifecycle().addObserver(new SavedStateObserver(2, this));
				// Set last, so if a() or addObserver throws, a later attach can retry.
				this.attached = true;
				return;
			}
			ErrorReporter2.throwIllegalStateMessage("SavedStateRegistry was already attached.");
			return;
		}
		ErrorReporter2.throwIllegalStateMessage("Restarter must be created only during owner's initialization stage");
	}
}
