package unnamed

import android.database.SQLException

// kind 0 queries the ids inside a transaction; any other kind runs that query
// in an IMMEDIATE transaction unless one is already open.
class BookIdsCoroutine(
    val repository: SuspendRepository,
    val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> return this.repository.queryIds(arg as TransactionContext)
            else -> {
                val suspendPredicate = arg as SuspendPredicate
                // Inside an open transaction it returns an empty set instead of opening another
                // one.
                if (suspendPredicate.inTransaction()) return emptySet<Any?>()
                return try {
                    suspendPredicate.withTransaction(
                        TransactionType.IMMEDIATE,
                        BookIdsCoroutine(this.repository, 0)
                    ) as Set<*>
                } catch (e: SQLException) {
                    emptySet<Any?>()
                }
            }
        }
    }
}
