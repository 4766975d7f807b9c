/*
 * Base for outcomes such as ImageErrorResult; drawable may be null.
 */
package unnamed

import android.graphics.drawable.Drawable

/** The outcome of an image request: the request and the drawable to show. */
abstract class ImageResult {
    abstract val request: IconSource
    abstract val drawable: Drawable?
}
