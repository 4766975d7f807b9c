/*
 * Goes through the states in order and, based on each state's ordinal, skips it, applies it or
 * clears it in the repository at that state's index.
 */
package unnamed

class EnumStateLoop(
    val states: Array<CacheState>,
    val repository: SuspendRepository,
    val predicate: SuspendPredicate,
) : suspend (TransactionContext) -> Unit {

    override suspend fun invoke(scope: TransactionContext) {
        for ((index, state) in states.withIndex()) {
            // Ordinal 0 does nothing, and any ordinal above 2 throws.
            when (state.ordinal) {
                0 -> Unit
                1 -> repository.applyAt(predicate, index)
                2 -> repository.clearAt(predicate, index)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
