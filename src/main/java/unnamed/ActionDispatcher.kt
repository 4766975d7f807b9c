package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext

class ActionDispatcher {

    var group: ItemGroup? = null

    var index: Int? = null

    var items: List<Any?> = emptyList()

    var binding: ItemBinding = ItemBinding()

    val lock: LockHolder = LockHolder()

    val entries: ConcurrentHashMap<Any?, Any?> = ConcurrentHashMap()

    suspend fun processChain(
        key: Any?,
        group: ItemGroup,
        step: ChainStep,
        firstCallback: ChainCallback,
        firstHandler: ChainHandler,
        listener: ChainListener,
        binding: ItemBinding,
        secondCallback: ChainCallback,
        secondHandler: ChainHandler
    ) {
        // the dispatcher depends on whether the caller's context carries the switch key
        val context = if (coroutineContext[ContextKeys.DISPATCHER_SWITCH] != null) {
            DispatcherHolder.SECONDARY
        } else {
            DispatcherHolder.DEFAULT
        }
        // The whole chain runs on the chosen dispatcher, and this call returns only when
        // ChainRunner finishes.
        PlanningAlarmUtils.withContextSuspend(
            context,
            ChainRunner(this, step, firstCallback, secondHandler, binding, firstHandler, listener, secondCallback, key, group, null)
        )
    }

    /**
     * Returns COROUTINE_SUSPENDED when the work suspends; otherwise it returns Unit and drops the
     * work's result.
     */
    fun runSingle(action: ItemAction, continuation: SuspendLambda): Any? {
        val result = PlanningAlarmUtils.withContextSuspend(DispatcherHolder.DEFAULT, TaskHandle(this, action, null, 2), continuation)
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    suspend fun updateValue(key: Any?, value: Float, group: ItemGroup, listener: ValueListener) {
        // An unknown key does nothing, and no dispatcher switch takes place.
        val holder = entries[key] as ValueHolder?
        if (holder == null) {
            return
        }
        val context = if (coroutineContext[ContextKeys.DISPATCHER_SWITCH] != null) {
            DispatcherHolder.SECONDARY
        } else {
            DispatcherHolder.DEFAULT
        }
        PlanningAlarmUtils.withContextSuspend(context, ValueRunner(holder, value, group, listener, null))
    }
}
