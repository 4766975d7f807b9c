/*
 * Removes an AlertView from its parent ViewGroup when run, using one of three paths chosen by
 * mode.
 */
package unnamed

import android.util.Log
import android.view.ViewGroup

/**
 * mode selects the hide path: 0 removes with logging, 1 calls hide(), others remove silently.
 */
class AlertHideTask(val alert: AlertView, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> try {
                if (alert.parent != null) {
                    try {
                        (alert.parent as ViewGroup).removeView(alert)
                        // The listener runs only after removeView returns; a failed cast or
                        // removal is logged instead and skips it.
                        alert.onHideListener?.run()
                    } catch (e: Exception) {
                        Log.e(AlertHideTask::class.java.simpleName, "Cannot remove from parent layout")
                    }
                }
            } catch (e: Exception) {
                Log.e(AlertHideTask::class.java.simpleName, Log.getStackTraceString(e))
            }
            // Modes other than 0 and 1 use a nullable cast, so a missing or non-ViewGroup parent
            // is ignored without logging.
            1 -> alert.hide()
            else -> (alert.parent as? ViewGroup)?.removeView(alert)
        }
    }
}
