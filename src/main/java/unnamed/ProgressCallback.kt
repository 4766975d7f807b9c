/*
 * A fun interface, so a Kotlin lambda can stand for one.
 */
package unnamed

/** Told of a download's progress: first the body's length, then a DownloadProgress per chunk. */
fun interface ProgressCallback {
    fun report(value: Any?)
}
