/*
 * Copies an IconSource: defaults and placeholder start as the request's own values and may be
 * reassigned, then build() combines them with the builder's context and the request's remaining
 * fields.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

/** Builds a copy of a request with the given defaults and placeholder. */
class IconSourceBuilder(private val request: IconSource, private val context: Context) {
    var defaults: ImageOptions? = request.defaults

    var placeholder: Drawable? = request.placeholder

    fun build(): IconSource = IconSource(
        context, request.data, request.target, request.lifecycle, request.sizeResolver,
        request.workDispatcher, request.registry, defaults, placeholder
    )
}
