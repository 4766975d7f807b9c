package unnamed

import android.view.View

/** The handle of the image request of a view: disposing it cancels the view's request. */
class RequestHandle(@JvmField val view: View) : Disposable {
    override fun dispose() {
        val holder = ViewHolder.get(view)
        synchronized(holder) {
            holder.job?.cancel(null)
            holder.job = null
            holder.current = null
        }
    }
}
