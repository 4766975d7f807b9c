package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import kotlin.coroutines.CoroutineContext

/**
 * An image request: the data to load, where the image goes (target), the lifecycle it waits for,
 * how its size is found, where its work runs and which transition shows it. defaults and
 * placeholder are filled in by IconSourceBuilder.
 */
class IconSource(
    val context: Context,
    val data: Any?,
    val target: ImageTarget?,
    val lifecycle: Lifecycle,
    val sizeResolver: SizeResolver,
    val workDispatcher: CoroutineContext,
    val registry: TransitionFactory,
    val defaults: ImageOptions?,
    val placeholder: Drawable?
)
