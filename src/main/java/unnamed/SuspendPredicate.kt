/*
 * Both members suspend, so callers must be in a coroutine; withTransaction returns whatever block
 * returns.
 */
package unnamed

/** A database connection that runs blocks in transactions, suspending while it waits. */
interface SuspendPredicate {
    suspend fun inTransaction(): Boolean

    suspend fun withTransaction(type: TransactionType, block: suspend (Any?) -> Any?): Any?
}
