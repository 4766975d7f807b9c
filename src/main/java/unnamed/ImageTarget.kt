/*
 * Implemented by whatever displays a result; null means there is nothing to draw.
 */
package unnamed

import android.graphics.drawable.Drawable

/** Where a loaded image goes: onDraw shows a drawable, or clears the target with null. */
interface ImageTarget {
    fun onDraw(drawable: Drawable?)
}
