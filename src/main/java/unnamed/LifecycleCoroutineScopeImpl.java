/*
 * Ties the Job of a coroutine context to a Lifecycle. register adds this object as an observer,
 * and the first event seen at DESTROYED removes it and cancels the context. register must be
 * called after construction, because the constructor cancels only when the lifecycle is already
 * destroyed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * The coroutine scope of a lifecycle: its jobs run on the main thread and are all cancelled when
 * the lifecycle reaches DESTROYED.
 */
public final class LifecycleCoroutineScopeImpl implements CoroutineScope, LifecycleEventObserver {
    public final Lifecycle lifecycle;
    private final CoroutineContext coroutineContext;

    public LifecycleCoroutineScopeImpl(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        // A scope made for a lifecycle that is already gone starts cancelled.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            // JobKt.cancel cancels the Job in the context, and the null means no cause is given.
            JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    /** Starts watching the lifecycle, so that its end cancels the scope. */
    public void register() {
        // INITIALIZED or later covers every state except DESTROYED, the only state below it.
        if (this.lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            this.lifecycle.addObserver(this);
        } else {
            // The lifecycle is already destroyed, so cancel instead of observing.
            JobKt.cancel(this.coroutineContext, null);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // DESTROYED is the lowest state, so this holds only once the lifecycle is destroyed; every
        // other event is ignored.
        if (this.lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            // Removed first so that no later event reaches a scope that is already cancelled.
            this.lifecycle.removeObserver(this);
            JobKt.cancel(this.coroutineContext, null);
        }
    }
}
