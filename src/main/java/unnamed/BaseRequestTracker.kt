/*
 * While registered as a lifecycle observer, the tracker cancels job on the lifecycle's destroy
 * event. start registers it and complete unregisters it, so the request is cancelled only by a
 * destroy that arrives between those two calls.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * Ties an image request's job to a lifecycle: from start() to complete() the request is
 * cancelled when the lifecycle is destroyed.
 */
open class BaseRequestTracker(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val job: Job
) : DefaultLifecycleObserver {

    /** Throws when the request can no longer run; a plain request always can. */
    open fun assertActive() {
    }

    open fun start() {
        // If this is not called before the request runs, a destroyed lifecycle never cancels the
        // job.
        lifecycle.addObserver(this)
    }

    open fun complete() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // A null cause cancels the job with the default cancellation exception.
        job.cancel(null)
    }
}
