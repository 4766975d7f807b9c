package unnamed

import android.view.View
import ir.privitra.app.R
import kotlinx.coroutines.Job

/**
 * The image requests of one view (primary): the handle given out last (current), the job of the
 * request being replaced, and whether the current handle may be handed out again once
 * (isDownloading). One holder per view, kept as long as the view lives.
 */
class ViewHolder(@JvmField val primary: View) {
    @JvmField
    var current: RequestHandle? = null

    @JvmField
    var isDownloading: Boolean = false

    @JvmField
    var job: Job? = null

    companion object {
        /** The view's own holder, kept in its tag so that it goes with the view. */
        @JvmStatic
        fun get(view: View): ViewHolder = synchronized(view) {
            view.getTag(R.id.imageRequests) as ViewHolder?
                ?: ViewHolder(view).also { view.setTag(R.id.imageRequests, it) }
        }
    }
}
