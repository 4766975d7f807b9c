/*
 * Ties an image request to its target view. The request is refused unless the view is attached,
 * and starting it cancels the view's earlier request job and stores this one in the view's shared
 * ViewHolder.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * The tracker of a request for a view: the request runs only while the view is attached, and a
 * new request for the view cancels the one before.
 */
class ViewRequestTracker(
    @JvmField val imageLoader: ImageLoader,
    @JvmField val request: IconSource,
    @JvmField val target: TargetView,
    lifecycle: Lifecycle,
    job: Job
) : BaseRequestTracker(lifecycle, job) {

    override fun assertActive() {
        // In coroutine terms, a CancellationException marks the request as cancelled when the view
        // is not in a window.
        if (!target.view.isAttachedToWindow) {
            throw CancellationException("'ViewTarget.view' must be attached to a window.")
        }
    }

    override fun start() {
        super.start()
        val holder = ViewHolder.get(target.view)
        // Locking the holder makes cancelling the old job and storing the new one a single step
        // for requests that start together.
        synchronized(holder) {
            holder.job?.cancel(null)
            holder.job = job
        }
    }
}
