/*
 * Writes a value into the file and forces it to storage, as a hand-built coroutine state machine.
 * Label 0 checks the closed flag, opens the stream, stores it in the frame and writes the value
 * through an OutputSink. Label 1 resumes with the stored stream. Both paths then sync the
 * descriptor and close the stream.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class FileSyncWriter(file: File) : BaseComponent(file) {

    fun writeAndSync(value: Any?, continuation: ContinuationBase?): Any? {
        val frame: SyncWriteContinuation
        // A set top bit on the label marks a frame that is being resumed. The bit is cleared and
        // the frame reused; otherwise a new frame wraps the caller's continuation.
        if (continuation is SyncWriteContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = SyncWriteContinuation(this, continuation)
        }
        val result = frame.result
        val unit: Any = UnitValue
        val stream: FileOutputStream
        val syncStream: FileOutputStream
        when (frame.label) {
            0 -> {
                Preconditions.throwOnFailure(result)
                if (closed.get()) {
                    ErrorReporter2.throwIllegalState("This scope has already been closed.")
                    return null
                }
                syncStream = FileOutputStream(file)
                try {
                    val sink = OutputSink(syncStream)
                    frame.stream = syncStream
                    frame.syncStream = syncStream
                    // The label moves to 1 before the write, so a resumption continues at the sync
                    // step with the stream saved in the frame.
                    frame.label = 1
                    ValueWriter.write(value, sink)
                } catch (e: Throwable) {
                    Preconditions.closeFinally(syncStream, e)
                    throw e
                }
                // Suspension point of the write step
                val suspended: Any = ic0.COROUTINE_SUSPENDED
                if (unit === suspended) return suspended
                stream = syncStream
            }
            1 -> {
                syncStream = frame.syncStream
                stream = frame.stream
                try {
                    Preconditions.throwOnFailure(result)
                } catch (e: Throwable) {
                    Preconditions.closeFinally(stream, e)
                    throw e
                }
            }
            else -> {
                ErrorReporter2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            // Forces written bytes to the device before closing. A sync failure closes the stream
            // and rethrows.
            syncStream.fd.sync()
        } catch (e: Throwable) {
            Preconditions.closeFinally(stream, e)
            throw e
        }
        Preconditions.closeFinally(stream, null)
        return unit
    }
}
