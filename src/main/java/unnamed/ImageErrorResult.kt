package unnamed

import android.graphics.drawable.Drawable

/** An image request that failed; drawable is what to show instead, if anything. */
class ImageErrorResult(
    override val drawable: Drawable?,
    override val request: IconSource,
    val throwable: Throwable
) : ImageResult()
