/*
 * Holds shared state for chained actions and runs ChainRunner and ValueRunner blocks to do the
 * work. processChain passes its callbacks, listener, binding, key and group into a ChainRunner.
 * updateValue looks up the entry stored in entries under a key and, if there is one, runs a
 * ValueRunner over it with the new value. Both methods pick the dispatcher the same way: they stay
 * on the caller's dispatcher when its context has the DISPATCHER_SWITCH element, and move to
 * Dispatchers.Default otherwise.
 */
package unnamed

import com.patrykandpatrick.vico.core.common.data.MutableExtraStore
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class ActionDispatcher {

    var group: ItemGroup? = null

    var index: Int? = null

    var items: List<Any?> = emptyList()

    var binding: MutableExtraStore = MutableExtraStore()

    val lock: Mutex = Mutex()

    /**
     * Maps keys to the ChainRunner instances that updateValue reads back and casts, so a value of
     * another type here fails at that cast.
     */
    val entries: ConcurrentHashMap<Any?, Any?> = ConcurrentHashMap()

    suspend fun processChain(
        key: Any?,
        group: ItemGroup,
        step: suspend () -> Unit,
        firstCallback: Function1<*, *>,
        firstHandler: Function<*>,
        listener: suspend (Any?, Float) -> Unit,
        binding: MutableExtraStore,
        secondCallback: Function1<*, *>,
        secondHandler: Function<*>
    ) {
        // the dispatcher depends on whether the caller's context carries the switch key
        val context = if (coroutineContext[ContextKeys.DISPATCHER_SWITCH] != null) {
            EmptyCoroutineContext
        } else {
            Dispatchers.Default
        }
        withContext(
            context,
            ChainRunner(this, step, firstCallback, secondHandler, binding, firstHandler, listener, secondCallback, key, group, null)
        )
    }

    /**
     * Runs the action on the default dispatcher and drops the work's result.
     */
    suspend fun runSingle(action: suspend (ActionDispatcher) -> Unit) {
        withContext(Dispatchers.Default) { action(this@ActionDispatcher) }
    }

    suspend fun updateValue(key: Any?, value: Float, group: ItemGroup, listener: RangeSource) {
        // A key with no entry makes the update a no-op, so nothing runs and the dispatcher is not
        // switched.
        val holder = entries[key] as ChainRunner?
        if (holder == null) {
            return
        }
        val context = if (coroutineContext[ContextKeys.DISPATCHER_SWITCH] != null) {
            EmptyCoroutineContext
        } else {
            Dispatchers.Default
        }
        // EmptyCoroutineContext keeps the caller's dispatcher, so no thread hop happens when the
        // switch element is present.
        withContext(context, ValueRunner(holder, value, group, listener, null))
    }
}
