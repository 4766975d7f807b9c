/*
 * Every implementation must expose the view it draws into.
 */
package unnamed

import android.view.View

/** An image target that is a view; requests for one view replace each other. */
interface TargetView : ImageTarget {
    val view: View
}
