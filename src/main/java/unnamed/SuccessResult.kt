package unnamed

import android.graphics.drawable.Drawable

/** An image request that loaded its drawable. */
class SuccessResult(
    override val drawable: Drawable,
    override val request: IconSource
) : ImageResult()
