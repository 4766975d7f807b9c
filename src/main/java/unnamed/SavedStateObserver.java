/*
 * Lifecycle observer that sets the controller's recreateOnRestore flag to true on ON_START and to
 * false on ON_STOP. Every other event leaves the flag as it was, so it reads true only between a
 * start and the following stop.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the owner's lifecycle for a saved state controller (kind 2): state may be saved from
 * start until stop.
 */
public final class SavedStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final zf3 controller;

    public SavedStateObserver(int kind, zf3 controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.controller.recreateOnRestore = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.controller.recreateOnRestore = false;
        }
    }
}
