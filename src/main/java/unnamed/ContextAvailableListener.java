/*
 * Registered as a lifecycle observer, it acts only for kind 0, and every other kind, event or
 * older platform leaves the call a no-op. The hook is made on ON_CREATE, once the activity exists.
 */
package unnamed;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches an activity's lifecycle, by kind. 0 (the back dispatcher, the activity), API 33 and up:
 * once the activity is created, the back dispatcher is hooked to the activity's platform
 * back-invoked dispatcher, so system back gestures reach it.
 */
public final class ContextAvailableListener implements LifecycleEventObserver {
    public final int kind;
    public final Object dispatcher;
    public final Activity activity;

    public ContextAvailableListener(int kind, Object dispatcher, Activity activity) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // All three tests must pass: getOnBackInvokedDispatcher exists only from API 33, and
        // dispatcher must be a RequestPool or the cast throws ClassCastException.
        if (this.kind == 0 && event == Lifecycle.Event.ON_CREATE && android.os.Build.VERSION.SDK_INT >= 33) {
            ((RequestPool) this.dispatcher).setOnBackInvokedDispatcher(this.activity.getOnBackInvokedDispatcher());
        }
    }
}
