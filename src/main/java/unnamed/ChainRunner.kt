/*
 * A suspend function object: invoking it takes the dispatcher's mutex, stores itself in the
 * dispatcher's entries under key, and returns Unit. The animation and model callbacks are only
 * held in fields here; invoke itself calls none of them.
 */
package unnamed

import com.patrykandpatrick.vico.core.common.data.MutableExtraStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * One receiver of a chart producer's updates with its callbacks: step cancels a running
 * animation, firstCallback starts one, listener transforms the extra store for a fraction,
 * secondCallback computes the ranges of a model, firstHandler prepares a transformation and
 * secondHandler shows a model. Run, it registers itself under its key, under the producer's lock.
 */
class ChainRunner(
    @JvmField val dispatcher: ActionDispatcher,
    @JvmField val step: suspend () -> Unit,
    @JvmField val firstCallback: Function1<*, *>,
    @JvmField val secondHandler: Function<*>,
    @JvmField val binding: MutableExtraStore,
    @JvmField val firstHandler: Function<*>,
    @JvmField val listener: suspend (Any?, Float) -> Unit,
    @JvmField val secondCallback: Function1<*, *>,
    @JvmField val key: Any?,
    @JvmField val group: ItemGroup,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // withLock suspends until the mutex is free and releases it whether or not the store
        // throws, so concurrent runners change entries one at a time.
        dispatcher.lock.withLock {
            dispatcher.entries[key] = this
        }
        return Unit
    }
}
