/*
 * Exposes two keys as JVM fields, so Java code can look elements up in a CoroutineContext.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Keys of coroutine context elements that the chart and image code look up. */
object ContextKeys {
    /** Present in the context when work must run where it is called instead of on a dispatcher. */
    @JvmField
    val DISPATCHER_SWITCH: CoroutineContext.Key<InPlaceElement> = InPlaceElement

    /**
     * This is the handler's companion key, so context[EXCEPTION_HANDLER] yields the installed
     * CoroutineExceptionHandler, or null when none is present.
     */
    @JvmField
    val EXCEPTION_HANDLER: CoroutineContext.Key<CoroutineExceptionHandler> = CoroutineExceptionHandler

    /** The element that marks a context as running its chart work in place. */
    class InPlaceElement : CoroutineContext.Element {
        /**
         * Returns the companion, which is the same object as DISPATCHER_SWITCH, so any
         * InPlaceElement is found under that key.
         */
        override val key: CoroutineContext.Key<*>
            get() = Key

        companion object Key : CoroutineContext.Key<InPlaceElement>
    }
}
