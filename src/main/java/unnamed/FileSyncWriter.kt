package unnamed

import java.io.File
import java.io.FileOutputStream

class FileSyncWriter(file: File) : BaseComponent(file) {

    /**
     * Writes the value to the file, then syncs the descriptor before closing, so the data has been
     * handed to the device when this returns. Throws if the scope is already closed.
     */
    suspend fun writeAndSync(value: Any?) {
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        // The stream is closed on every path; a failure in the write or the sync is rethrown with
        // any error of the close attached.
        FileOutputStream(file).use { syncStream ->
            val sink = OutputSink(syncStream)
            ValueWriter.write(value, sink)
            syncStream.fd.sync()
        }
    }
}
