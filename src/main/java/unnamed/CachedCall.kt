package unnamed

import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class CachedCall(
    val key: String,
    val type: Type,
    val policy: CachePolicy,
    val callFactory: () -> ht,
    val dao: CacheDao,
    val parser: vi1,
    val config: CacheConfig,
    val cache: ConcurrentHashMap<String, CacheEntry>,
    val options: CacheOptions,
) : ht {

    @Volatile
    var delegate: ht? = null

    val executed = AtomicBoolean(false)
    val canceled = AtomicBoolean(false)
    val scope: ya0 = f64.a(su1.O(qf0.b(), hk0.l))

    @Throws(IOException::class)
    override fun a(): hc3 {
        // A call runs once: a second a() or j() throws IllegalStateException.
        check(executed.compareAndSet(false, true))
        val call = callFactory()
        delegate = call
        return call.a()
    }

    // Returns the cached record and its parsed value, first from memory, then from the database.
    suspend fun loadCached(): Pair<CacheRecord, Any>? {
        val entry = cache[key]
        if (entry != null) {
            return Pair(entry.record, entry.value)
        }
        val record = pl4.x(dao.database, true, false, CacheQuery(key, 1)) as CacheRecord?
        if (record != null) {
            // A record that fails to parse counts as no hit and is not kept in memory.
            val value = runCatching { parser.c(record.json, g64<Any>(type)) }.getOrNull()
            if (value != null) {
                cache[key] = CacheEntry(record, value)
                return Pair(record, value)
            }
        }
        return null
    }

    override fun cancel() {
        canceled.set(true)
        // Before execution there is no delegate, so only the flag and scope change.
        delegate?.cancel()
        f64.k(scope)
    }

    override fun clone(): ht {
        // The clone shares the memory cache but starts neither executed nor canceled.
        return CachedCall(key, type, policy, callFactory, dao, parser, config, cache, options)
    }

    override fun i(): ab {
        var call = delegate
        // A delegate made here does not mark the call executed.
        if (call == null) {
            call = callFactory()
            delegate = call
        }
        return call.i()
    }

    override fun j(callback: st) {
        check(executed.compareAndSet(false, true)) { "Already executed" }
        su1.D(scope, null, EnqueueTask(this, callback, null), 3)
    }

    override fun o(): Boolean {
        return canceled.get()
    }
}
