/*
 * Ties an image request's cancellation to its coroutine job; dispose cancels it with no cause.
 */
package unnamed

import kotlinx.coroutines.Job

/** The handle of an image request without a view: disposing it cancels the request's job. */
class SimpleHandle(@JvmField val job: Job) : Disposable {
    override fun dispose() {
        job.cancel(null)
    }
}
