/*
 * Runs one of two suspend jobs picked by the constructor used. Mode 0 fetches a URL by GET or POST
 * through the download service's API and streams the body into a sibling `.part` file, then moves
 * that file onto the target. Mode 1 builds an InterceptorChain over the loader's interceptors,
 * starting at index 0, and proceeds with the icon source. In mode 0 the size callback hears the
 * content length once, and the progress callback then hears the running total after each chunk. A
 * completion handler on the scope's job closes the body, and it is disposed on both success and
 * failure.
 */
package unnamed

import retrofit2.Response

import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import okhttp3.ResponseBody

/**
 * Mode 0 downloads a response body into a file through a temporary `.part` file;
 * mode 1 runs an image request through the interceptors of its loader.
 */
class FileDownloader : suspend (CoroutineScope) -> Any? {

    /**
     * Set only by the constructors (0 for downloads, 1 for image requests), and `invoke` branches
     * on it.
     */
    @JvmField
    val mode: Int

    /** In mode 1 this holds the IconSource. */
    @JvmField
    var owner: Any? = null

    /**
     * This field and the three after it are shared by both modes. In mode 0 they hold the
     * DownloadRequest, DownloadService, size callback and progress callback; in mode 1 they hold
     * the ImageLoader, options, result listener and bitmap.
     */
    @JvmField
    val request: Any?

    @JvmField
    val source: Any?

    @JvmField
    val listener: Any?

    @JvmField
    val progressListener: Any?

    constructor(
        iconSource: IconSource?,
        imageLoader: ImageLoader?,
        options: Any?,
        resultListener: Any?,
        bitmap: Bitmap?,
        completion: Continuation<Any?>?,
    ) {
        mode = 1
        owner = iconSource
        request = imageLoader
        source = options
        listener = resultListener
        progressListener = bitmap
    }

    constructor(
        downloadRequest: DownloadRequest?,
        downloadService: DownloadService?,
        sizeCallback: ProgressCallback?,
        progressCallback: ProgressCallback?,
        completion: Continuation<Any?>?,
    ) {
        mode = 0
        request = downloadRequest
        source = downloadService
        listener = sizeCallback
        progressListener = progressCallback
    }

    /** Mode 0 takes the scope for its job hook and its cancellation checks. */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (mode == 0) return downloadBody(scope)
        val iconSource = owner as IconSource
        val call = InterceptorChain(
            iconSource,
            (request as ImageLoader).interceptors,
            0,
            iconSource,
            source,
            listener,
            (progressListener as Bitmap?) != null,
        )
        return call.proceed(iconSource)
    }

    private suspend fun downloadBody(scope: CoroutineScope): Any? {
        val api = (source as DownloadService).api
        val downloadRequest = request as DownloadRequest
        val params = downloadRequest.params
        val headers = downloadRequest.headers
        val url = downloadRequest.url
        // Method ordinal 0 sends GET and 1 sends POST, and any other ordinal throws.
        val response: Response<ResponseBody> = when (downloadRequest.method.ordinal) {
            0 -> api.get(url, headers, params)
            1 -> api.post(url, headers, params)
            else -> throw NoWhenBranchMatchedException()
        }

        if (!response.raw().isSuccessful) {
            // The error body is closed before throwing so the response is not left open.
            response.errorBody()?.close()
            val raw = response.raw()
            throw IOException("Download failed with HTTP ${raw.code} ${raw.message}")
        }

        val body = response.body()
        if (body != null) {
            // OkHttp reports -1 when the length is unknown, and that value reaches both callbacks
            // unchanged.
            val contentLength = body.contentLength()
            (listener as ProgressCallback).report(contentLength)
            // Closes the body when the surrounding job completes, so a cancelled read stops
            val cancelHandle = scope.coroutineContext.job
                .invokeOnCompletion { body.close() }
            val target = downloadRequest.targetFile
            val partFile = File(target.parentFile, target.name + ".part")
            // Clears a leftover partial file so the new data never mixes with an earlier attempt.
            partFile.delete()
            try {
                val progress = progressListener as ProgressCallback?
                try {
                    val input = body.source().inputStream()
                    try {
                        val output = BufferedOutputStream(FileOutputStream(partFile), 8192)
                        try {
                            val buffer = ByteArray(8192)
                            var written = 0L
                            while (true) {
                                // Checked before every read, so cancellation throws here and the
                                // outer catch deletes the partial file.
                                scope.coroutineContext.ensureActive()
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                                written += read.toLong()
                                // Requires a non-null progress callback. With 1000 bytes read so
                                // far of a 4000-byte body, it reports DownloadProgress(1000,
                                // 4000).
                                progress!!.report(DownloadProgress(written, contentLength))
                            }
                            output.flush()
                        } catch (e: Throwable) {
                            Preconditions.closeFinally(output, e)
                            throw e
                        }
                        output.close()
                    } catch (e: Throwable) {
                        Preconditions.closeFinally(input, e)
                        throw e
                    }
                    input.close()
                } catch (e: Throwable) {
                    Preconditions.closeFinally(body, e)
                    throw e
                }
                body.close()
                // A second check after the full read keeps a cancelled job from replacing the
                // target.
                scope.coroutineContext.ensureActive()
                if (target.exists() && !target.delete()) {
                    throw IOException("Unable to replace " + target.absolutePath)
                }
                // If renaming fails, the data is copied over instead, and the part file is deleted
                // or scheduled for deletion at exit.
                if (!partFile.renameTo(target)) {
                    partFile.copyTo(target, overwrite = true)
                    if (!partFile.delete()) {
                        partFile.deleteOnExit()
                    }
                }
            } catch (e: Throwable) {
                // On any failure, the partial file is removed and the cancel handler disposed, and
                // the original error is rethrown.
                try {
                    partFile.delete()
                    throw e
                } finally {
                    cancelHandle.dispose()
                }
            }
            cancelHandle.dispose()
            return Unit
        }
        // A success response with no body is treated as a failed download.
        throw IOException("The server returned an empty download body")
    }
}
