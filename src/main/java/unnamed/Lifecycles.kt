/*
 * Suspends a coroutine until a Lifecycle reaches STARTED, using a one-shot observer that removes
 * itself.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Lifecycle waits of the image requests. */
object Lifecycles {
    /** Returns once the lifecycle is at least started, waiting on the main thread if it is not. */
    @JvmStatic
    suspend fun awaitStarted(lifecycle: Lifecycle) {
        // Fast path: an already started lifecycle returns at once, with no switch to the main
        // thread.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        // Observers are added on the main thread; the immediate dispatcher skips a dispatch when
        // the caller is already there.
        withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                        // targetState is the state the event leads to, so ON_START yields STARTED
                        // and the wait resumes on that event.
                        if (event.targetState.isAtLeast(Lifecycle.State.STARTED)) {
                            // Removed before resuming, so the observer fires only once.
                            lifecycle.removeObserver(this)
                            continuation.resume(Unit)
                        }
                    }
                }
                // addObserver brings a new observer up to the current state with events, so a
                // lifecycle that started meanwhile resumes the wait right away.
                lifecycle.addObserver(observer)
                // Cancelling the wait removes the observer, so it does not outlive the coroutine.
                continuation.invokeOnCancellation { lifecycle.removeObserver(observer) }
            }
        }
    }
}
