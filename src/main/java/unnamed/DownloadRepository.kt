/*
 * Wraps a source whose flow gives the current stored download entry and then each later one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** The stored download entries, read through the data source's flow of current entries. */
class DownloadRepository(@JvmField val dataSource: Source) {
    /** Gives the current stored entry and each later one. */
    fun interface Source {
        fun observe(): Flow<Any?>
    }
}
