/*
 * Adapts a factory of Retrofit calls into a single-use Call<Any> that can also read cached values.
 * execute runs a fresh network call directly, while enqueue starts CachedFetchLambda on an IO
 * coroutine with the caller's callback wrapped in CacheCallback. loadCached looks up the key in
 * the shared memory map, then in the DAO, and keeps parsed database hits in memory. The memory
 * map, DAO and mutex are shared with every clone.
 */
package unnamed

import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CachedCall(
    val key: String,
    val valueType: Type,
    val policy: CachePolicy,
    val callFactory: () -> Call<Any>,
    val cacheDao: CacheDao,
    val gson: Gson,
    val jsonProcessor: CacheConfig,
    val memoryCache: ConcurrentHashMap<String, CachedValue>,
    val mutex: Mutex,
) : Call<Any> {

    /**
     * Set by execute or request; volatile so that cancel and timeout on other threads see the
     * latest call.
     */
    @Volatile
    var currentCall: Call<Any>? = null

    val executed = AtomicBoolean(false)
    val cancelled = AtomicBoolean(false)
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Throws(IOException::class)
    override fun execute(): Response<Any> {
        // execute and enqueue flip the same flag, so a second use of either throws
        // IllegalStateException.
        check(executed.compareAndSet(false, true))
        val call = callFactory()
        currentCall = call
        return call.execute()
    }

    // Returns the cached record and its parsed value, first from memory, then from the database.
    fun loadCached(): CachedValue? {
        val entry = memoryCache[key]
        if (entry != null) {
            return entry
        }
        val record = cacheDao.find(key)
        if (record != null) {
            // A record whose JSON fails to parse, or parses to null, counts as a miss and is not
            // put in memory.
            val value = runCatching { gson.fromJson<Any>(record.json, valueType) }.getOrNull()
            if (value != null) {
                val cached = CachedValue(record, value)
                memoryCache[key] = cached
                return cached
            }
        }
        return null
    }

    override fun cancel() {
        cancelled.set(true)
        currentCall?.cancel()
        // Stops a running enqueued fetch; the scope cannot launch again afterwards.
        scope.cancel()
    }

    override fun clone(): Call<Any> {
        // The clone starts with fresh executed and cancelled flags and its own scope.
        return CachedCall(key, valueType, policy, callFactory, cacheDao, gson, jsonProcessor, memoryCache, mutex)
    }

    override fun request(): Request {
        // The call built here is kept, but execute always builds and stores its own new call.
        var call = currentCall
        if (call == null) {
            call = callFactory()
            currentCall = call
        }
        return call.request()
    }

    override fun enqueue(callback: Callback<Any>) {
        check(executed.compareAndSet(false, true)) { "Already executed" }
        scope.launch { CachedFetchLambda(this@CachedCall, CacheCallback(this@CachedCall, callback))(this) }
    }

    override fun isCanceled(): Boolean {
        return cancelled.get()
    }

    override fun isExecuted(): Boolean = executed.get()

    /**
     * Falls back to Timeout.NONE until a call exists.
     */
    override fun timeout(): Timeout = currentCall?.timeout() ?: Timeout.NONE
}
