package unnamed

import retrofit2.Response

import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Mode 0 downloads a response body into a file through a temporary `.part` file;
 * mode 1 runs an [Response] call.
 */
class FileDownloader : SuspendLambdaBase, SuspendFunction {

    /**
     * State-machine label. In mode 0, 0 means not started, and 1 or 2 means resumed after the GET
     * or POST call. In mode 1, 1 means resumed after execute.
     */
    @JvmField
    var resumeLabel: Int = 0

    @JvmField
    val mode: Int

    /**
     * In mode 1 this holds the IconSource. In mode 0, create sets it to the coroutine scope, which
     * downloadBody uses for the job hook and for cancellation checks.
     */
    @JvmField
    var owner: Any? = null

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
        options: ImageRequestOptions?,
        resultListener: ImageResultListener?,
        bitmap: Bitmap?,
        completion: ab0?,
    ) : super(2, completion) {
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
        completion: ab0?,
    ) : super(2, completion) {
        mode = 0
        request = downloadRequest
        source = downloadService
        listener = sizeCallback
        progressListener = progressCallback
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = create(p2 as ab0?, p1 as hc0?) as FileDownloader
        return c.invokeSuspend(UnitValue)
    }

    /**
     * Each call builds a fresh instance from the stored arguments. Mode 0 takes p2 as its owner
     * scope, while mode 1 keeps its IconSource and ignores p2.
     */
    override fun create(p1: ab0?, p2: Any?): ab0 =
        if (mode == 0) {
            FileDownloader(
                request as DownloadRequest?,
                source as DownloadService?,
                listener as ProgressCallback?,
                progressListener as ProgressCallback?,
                p1,
            ).also { it.owner = p2 }
        } else {
            FileDownloader(
                owner as IconSource?,
                request as ImageLoader?,
                source as ImageRequestOptions?,
                listener as ImageResultListener?,
                progressListener as Bitmap?,
                p1,
            )
        }

    override fun invokeSuspend(p1: Any?): Any? {
        // Mode 0 is handled entirely by downloadBody, so everything below is mode 1.
        if (mode == 0) return downloadBody(p1)
        when (resumeLabel) {
            0 -> {
                Preconditions.throwOnFailure(p1)
                val iconSource = owner as IconSource?
                val call = Response(
                    iconSource,
                    (request as ImageLoader).settings,
                    0,
                    iconSource,
                    source as ImageRequestOptions?,
                    listener as ImageResultListener?,
                    (progressListener as Bitmap?) != null,
                )
                // The label is set before the call so that a suspended execute resumes into branch
                // 1, which returns the result unchanged.
                resumeLabel = 1
                return call.execute(iconSource, this)
            }
            1 -> {
                Preconditions.throwOnFailure(p1)
                return p1
            }
            else -> ErrorReporter2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }

    private fun downloadBody(p1: Any?): Any? {
        val api = (source as DownloadService).api
        val downloadRequest = request as DownloadRequest
        val params = downloadRequest.params
        val headers = downloadRequest.headers
        val url = downloadRequest.url
        val scope = owner as hc0?
        val suspended = ic0.COROUTINE_SUSPENDED
        val response: HttpResult
        when (this.resumeLabel) {
            0 -> {
                Preconditions.throwOnFailure(p1)
                // Ordinal 0 issues a GET and 1 issues a POST. Any other method ends in
                // noBranchMatched.
                when (downloadRequest.method.ordinal) {
                    0 -> {
                        owner = scope
                        resumeLabel = 1
                        val outcome = api.get(url, headers, params, this)
                        if (outcome === suspended) return suspended
                        response = outcome as HttpResult
                    }
                    1 -> {
                        owner = scope
                        resumeLabel = 2
                        val outcome = api.post(url, headers, params, this)
                        if (outcome === suspended) return suspended
                        response = outcome as HttpResult
                    }
                    else -> {
                        ErrorReporter2.noBranchMatched()
                        return null
                    }
                }
            }
            // Both labels land here, because the resumed value is the HttpResult of whichever
            // request suspended.
            1, 2 -> {
                Preconditions.throwOnFailure(p1)
                response = p1 as HttpResult
            }
            else -> {
                ErrorReporter2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // On a non-success status the error body is closed before throwing, and the message
        // carries the HTTP code and message.
        if (!response.raw().isSuccessful) {
            response.errorBody()?.close()
            val raw = response.raw()
            throw IOException("Download failed with HTTP ${raw.code} ${raw.message}")
        }

        val body = response.body() as HttpBody?
        if (body != null) {
            val contentLength = body.contentLength()
            (listener as ProgressCallback).report(contentLength)
            // Closes the body when the surrounding job completes, so a cancelled read stops
            val cancelHandle = CoroutineContextUtils.jobOf(scope!!.coroutineContext)
                .onCompletion(IndexedLambda(5, body))
            val target = downloadRequest.targetFile
            // Bytes go to a sibling file named after the target plus ".part", so "report.pdf"
            // becomes "report.pdf.part". Any leftover from an earlier run is deleted first.
            val partFile = File(target.parentFile, StringConcat.concat(target.name, ".part"))
            partFile.delete()
            try {
                val progress = progressListener as ProgressCallback?
                try {
                    val input = body.source().openStream()
                    try {
                        val output = BufferedOutputStream(FileOutputStream(partFile), 8192)
                        try {
                            val buffer = ByteArray(8192)
                            var written = 0L
                            while (true) {
                                // Checked before every read, so cancellation stops the copy within
                                // one 8192-byte chunk.
                                CoroutineContextUtils.ensureActive(scope.coroutineContext)
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                                written += read.toLong()
                                // The reported count is cumulative: after three full reads it is
                                // 24576, paired with the length reported up front.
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
                // Checked again after the body is closed, so a cancelled job never replaces the
                // target.
                CoroutineContextUtils.ensureActive(scope.coroutineContext)
                // The old target is removed first. If it cannot be deleted, the throw leaves it in
                // place and the catch below removes the part file.
                if (target.exists() && !target.delete()) {
                    throw IOException("Unable to replace " + target.absolutePath)
                }
                // If renaming fails, the part file is copied instead. The leftover is then
                // deleted, or scheduled for deletion at JVM exit if that fails.
                if (!partFile.renameTo(target)) {
                    FileTransfers.copyFile(partFile, target)
                    if (!partFile.delete()) {
                        partFile.deleteOnExit()
                    }
                }
            } catch (e: Throwable) {
                // Every failure removes the partial file, and the completion hook is disposed on
                // both the failure and the success path.
                try {
                    partFile.delete()
                    throw e
                } finally {
                    cancelHandle.dispose()
                }
            }
            cancelHandle.dispose()
            return UnitValue
        }
        // A response without a body counts as a failure, not as an empty file.
        Failures.fail("The server returned an empty download body")
        return null
    }
}
