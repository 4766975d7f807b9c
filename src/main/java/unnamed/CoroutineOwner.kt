/*
 * An abstract contract: subclasses supply the lazily opened store, the channel results are sent
 * to, the read function and the two counter sources. Session wraps one Counters, whose
 * AtomicInteger the reads can raise from any thread.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel

/**
 * A store of one value kept in a file: it reads the value (locked or not), counts the reads of
 * its session, keeps the version of the store, and sends what it fetches to its events.
 */
abstract class CoroutineOwner {
    /** The connection to the file, opened on first use. */
    abstract val store: Lazy<Any?>

    abstract val events: SendChannel<Any?>

    /** Reads the stored value; locked tells whether the caller holds the store's lock. */
    abstract suspend fun request(locked: Boolean): Any?

    abstract fun attemptCounter(): VersionCounter

    abstract fun session(): Session

    /** The version of the store, raised by each write. */
    interface VersionCounter {
        suspend fun current(): Int
    }

    /** The counters of one session of the store. */
    class Session(@JvmField val counters: Counters)

    /**
     * count starts at 0, and AtomicInteger lets concurrent readers raise it without a lock.
     */
    class Counters {
        @JvmField
        val count: AtomicInteger = AtomicInteger()
    }
}
