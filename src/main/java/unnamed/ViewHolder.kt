/*
 * Keeps one request record per view in a shared weak-keyed map, made on the first lookup; request
 * trackers read and swap its job so that a view's earlier image request can be cancelled.
 */
package unnamed

import android.view.View
import java.util.WeakHashMap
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
        private val holders = WeakHashMap<View, ViewHolder>()

        @JvmStatic
        fun get(view: View): ViewHolder = synchronized(holders) {
            holders.getOrPut(view) { ViewHolder(view) }
        }
    }
}
