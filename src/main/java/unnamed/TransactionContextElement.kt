/*
 * The companion object is the key, so context[TransactionContextElement] finds the element, and
 * adding a second element to a context replaces the first.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** Marks a coroutine context as running inside a database transaction. */
class TransactionContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<TransactionContextElement>
        get() = Key

    companion object Key : CoroutineContext.Key<TransactionContextElement>
}
