/*
 * Base for hand-written coroutine state machines, in which resumeWith is the single driver and
 * invokeSuspend holds the body.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/**
 * The continuation of a suspending block of the given arity compiled to a state machine: the
 * block keeps its locals and resume label in its fields, and each resume re-enters invokeSuspend
 * with the value it was resumed with. When invokeSuspend finishes (with a value or by throwing),
 * or the block is resumed with a failure, the completion is resumed with the outcome; when it
 * suspends, nothing more happens until the block is resumed again. create makes a fresh block
 * for a new call, where the subclass has one.
 */
abstract class SuspendBlock(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<Any?>?
) : Continuation<Any?> {

    /**
     * The default throws, so only subclasses that override it can be started afresh with a new
     * completion.
     */
    open fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation, Any?) has not been overridden")

    /** Runs the block from its current label; COROUTINE_SUSPENDED when it suspended. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        // A block always needs a completion to report to; a null one throws NullPointerException
        // here, and context reads it the same way.
        val completion = completion!!
        // A failure is passed straight on without running invokeSuspend, so the body never
        // receives an exception as its resume value.
        if (result.isFailure) {
            completion.resumeWith(result)
            return
        }
        // An exception thrown by the body becomes the completion's failure instead of escaping
        // resumeWith.
        val outcome = try {
            invokeSuspend(result.getOrNull())
        } catch (error: Throwable) {
            completion.resumeWith(Result.failure(error))
            return
        }
        // The block has suspended: whoever resumes it later drives it on, and the completion must
        // not hear anything yet.
        if (outcome === COROUTINE_SUSPENDED) {
            return
        }
        completion.resumeWith(Result.success(outcome))
    }

    /**
     * join wraps job.join() in a fresh suspend lambda and starts it on the current thread without
     * dispatching. If the job is already done, the result returns at once; otherwise the
     * continuation is resumed later.
     */
    companion object {
        /** Waits for the job; the block is resumed when it is done (COROUTINE_SUSPENDED until then). */
        @JvmStatic
        fun join(job: Job, continuation: Continuation<Any?>): Any? =
            (suspend { job.join() }).startCoroutineUninterceptedOrReturn(continuation)
    }
}
