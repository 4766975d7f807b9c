/*
 * Its one method suspends, so callers must run it in a coroutine, and the answer may be null.
 */
package unnamed

/** The connection to a store's file: answers a read request with the value read. */
interface FlowProvider {
    suspend fun query(request: ProbeRequest): Any?
}
