/*
 * Loads images for requests on a supervisor scope bound to the main dispatcher. The init block
 * copies the given registry, adds built-in fetchers, mappers, keyers and a decoder, and freezes
 * the lists into registry. It also appends FinalInterceptor after the registered interceptors.
 * enqueue starts downloadModel asynchronously and returns a handle, which for view targets is
 * managed per view. downloadModel tracks the request's lifecycle, waits until it is started,
 * resolves the size and runs FileDownloader on the request's work dispatcher. It then reports a
 * success or error result to the target through the companion helpers.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

class ImageLoader(
    val context: Context,
    val components: ImageOptions,
    val fetcher: LazyValue,
    scope0: LazyValue,
    clientLazy: LazyValue,
    registry0: RegistryHolder,
    activityProvider: Any?
) {
    val scope: CoroutineScope
    val requestDelegate: RequestDelegate
    val registry: RegistryHolder
    val interceptors: ArrayList<*>

    init {
        // With SupervisorJob, one failed request does not cancel the scope or the other requests;
        // Main.immediate runs work without redispatch when already on the main thread.
        val supervisor = SupervisorJob()
        Dispatchers.Default
        scope = CoroutineScope(
            PlanningAlarmUtils.plus(supervisor, Dispatchers.Main.immediate)
                .plus(LoaderExceptionHandler(ContextKeys.EXCEPTION_HANDLER))
        )
        val callbacks = LoaderCallbacks(this)
        requestDelegate = RequestDelegate(this, callbacks)
        val builder = ComponentBuilder(0)
        // The lists are copied into mutable ones so the additions below do not change registry0.
        builder.interceptors = registry0.interceptors.toMutableList()
        builder.mappers = registry0.mappers.toMutableList()
        builder.keyers = registry0.keyers.toMutableList()
        builder.fetcherFactories = registry0.fetcherFactories.toMutableList()
        builder.decoderFactories = registry0.decoderFactories.toMutableList()
        builder.addFetcher(BasicFetcher(2), HttpUrl::class.java)
        builder.addFetcher(BasicFetcher(5), String::class.java)
        builder.addFetcher(BasicFetcher(1), Uri::class.java)
        builder.addFetcher(BasicFetcher(4), Uri::class.java)
        builder.addFetcher(BasicFetcher(3), Int::class.javaObjectType)
        builder.addFetcher(BasicFetcher(0), ByteArray::class.java)
        val uriDecoder = BasicDecoder(1)
        // The Uri and File entries are appended after the caller's keyers.
        val keyers = builder.keyers as ArrayList<Any?>
        keyers.add(Pair(uriDecoder, Uri::class.java))
        val fileDecoder = BasicDecoder(0)
        keyers.add(Pair(fileDecoder, File::class.java))
        builder.addMapper(RemoteMapper(clientLazy, scope0), Uri::class.java)
        builder.addMapper(BasicMapper(5), File::class.java)
        builder.addMapper(BasicMapper(0), Uri::class.java)
        builder.addMapper(BasicMapper(3), Uri::class.java)
        builder.addMapper(BasicMapper(6), Uri::class.java)
        builder.addMapper(BasicMapper(4), Drawable::class.java)
        builder.addMapper(BasicMapper(1), Bitmap::class.java)
        builder.addMapper(BasicMapper(2), ByteBuffer::class.java)
        val bitmapDecoder = BasicDecoder(2)
        val decoders = builder.decoderFactories as ArrayList<Any?>
        decoders.add(bitmapDecoder)
        // The frozen lists become registry, so later changes to the builder do not reach it.
        val list = CollectionUtils.toImmutableList(builder.interceptors as ArrayList<*>)
        registry = RegistryHolder(
            list,
            CollectionUtils.toImmutableList(builder.mappers as ArrayList<*>),
            CollectionUtils.toImmutableList(keyers),
            CollectionUtils.toImmutableList(builder.fetcherFactories as ArrayList<*>),
            CollectionUtils.toImmutableList(decoders)
        )
        // the final interceptor runs after all registered ones
        interceptors = ArrayList(list + FinalInterceptor(this, callbacks, requestDelegate))
        AtomicBoolean(false)
    }

    fun enqueue(request: IconSource): Disposable {
        val scope = this.scope
        // async starts downloadModel at once on the loader's scope, before the handle below is
        // chosen.
        val task = scope.async { downloadModel(request) }
        val target = request.target
        if (target is TargetView) {
            val manager = ViewHolder.get(target.view)
            // Locking the per-view manager keeps concurrent enqueue calls for one view from
            // interleaving the cancel and the handle swap.
            synchronized(manager) {
                val current = manager.current
                // a new handle is created unless the current one may be reused on the main thread
                if (current == null || !PlanningAlarmUtils.areEqual(Looper.myLooper(), Looper.getMainLooper()) || !manager.isDownloading) {
                    // Any earlier job for this view is cancelled and cleared before a new handle
                    // replaces current.
                    val job = manager.job
                    if (job != null) {
                        job.cancel(null)
                    }
                    manager.job = null
                    val handle = RequestHandle(manager.primary)
                    manager.current = handle
                    return handle
                }
                // The current handle is reused only on the main thread while isDownloading is set;
                // the flag is then cleared, so the next such call creates a new handle.
                manager.isDownloading = false
                return current
            }
        }
        // Targets that are not views get a handle wrapping the Deferred itself.
        return SimpleHandle(task)
    }

    suspend fun downloadModel(request: IconSource): ImageResult {
        val job = coroutineContext.job
        val service = this.requestDelegate
        val lifecycle = request.lifecycle
        val target = request.target
        // View targets get a tracker that also knows this loader, the request and the view; other
        // targets only get the lifecycle and the job.
        val tracker: BaseRequestTracker = if (target is TargetView) {
            ViewRequestTracker(service.imageLoader as ImageLoader, request, target, lifecycle, job)
        } else {
            BaseRequestTracker(lifecycle, job)
        }
        tracker.assertActive()
        val builder = IconSourceBuilder(request, request.context)
        builder.defaults = components
        builder.placeholder = null
        // defaults come from components and the placeholder is cleared before the final request is
        // built.
        val finalRequest = builder.build()
        val listener: Any? = null
        val result = try {
            // Data equal to NullRequestData fails at once; the throw lands in the catch below and
            // becomes an error result.
            if (finalRequest.data == NullRequestData.INSTANCE) {
                throw NullRequestDataException("The request's data is null.")
            }
            tracker.start()
            // Loading suspends here until the request's lifecycle reaches at least the started
            // state.
            Lifecycles.awaitStarted(finalRequest.lifecycle)
            val memoryCache = fetcher.value as MemoryCache?
            val requestTarget = finalRequest.target
            if (requestTarget != null) {
                // The target is given null before loading begins.
                requestTarget.onDraw(null)
            }
            val size = finalRequest.sizeResolver.size()
            val outcome = withContext(
                finalRequest.workDispatcher,
                FileDownloader(finalRequest, this, size, listener, null, null)
            ) as ImageResult
            if (outcome is SuccessResult) {
                notifyTaskResult(outcome, finalRequest.target, listener)
            } else {
                // A result that is neither success nor error throws, and the catch turns it into
                // an error result.
                if (outcome !is ImageErrorResult) {
                    throw NoWhenBranchMatchedException()
                }
                notifyResult(outcome, finalRequest.target, listener)
            }
            outcome
        } catch (e: Throwable) {
            val errorResult = try {
                // Cancellation is rethrown instead of being reported, but the finally block still
                // completes the tracker.
                if (e is CancellationException) {
                    throw e
                }
                val error = RequestDelegate.errorResult(finalRequest, e)
                notifyResult(error, finalRequest.target, listener)
                error
            } finally {
                tracker.complete()
            }
            return errorResult
        }
        // On success the tracker completes after the result has been reported; on failure the
        // finally block above does it.
        tracker.complete()
        return result
    }

    companion object {
        @JvmStatic
        fun notifyResult(result: ImageErrorResult, target: ImageTarget?, callback: Any?) {
            val r = result.request
            val d = result.drawable
            if (target !is TargetView) {
                target?.onDraw(d)
            } else {
                val marker = r.registry.resolve(target, result)
                if (marker !is ResultMarker) {
                    marker.release()
                } else {
                    target.onDraw(d)
                }
            }
        }

        @JvmStatic
        fun notifyTaskResult(result: SuccessResult, target: ImageTarget?, callback: Any?) {
            val r = result.request
            val d = result.drawable
            if (target !is TargetView) {
                target?.onDraw(d)
            } else {
                val marker = r.registry.resolve(target, result)
                if (marker !is ResultMarker) {
                    marker.release()
                } else {
                    target.onDraw(d)
                }
            }
        }
    }
}
