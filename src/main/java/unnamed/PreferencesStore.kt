/*
 * Pairs a Store of snapshots with a per-thread edit flag.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Preferences kept in a store of snapshots. editGuard is set on the thread that runs an edit, so a
 * nested edit can be refused.
 */
class PreferencesStore(@JvmField val dataStore: Store) {
    /**
     * A ThreadLocal with no initial value: get() returns null, not false, on a thread that never
     * set it.
     */
    @JvmField
    val editGuard: ThreadLocal<Boolean> = ThreadLocal()

    /** The snapshots: data() gives the current and later ones, updateData writes a new one. */
    interface Store {
        fun data(): Flow<Any?>

        suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
    }
}
