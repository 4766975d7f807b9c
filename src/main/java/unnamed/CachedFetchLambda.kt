/*
 * Runs one cache-then-network load for a CachedCall and reports each result to a CacheCallback on
 * the main dispatcher. Unless the policy is AlwaysFresh, a cached value is delivered first. The
 * policy and the cache age then decide whether to request fresh data. The network step runs under
 * store.mutex and checks store.cancelled before each delivery. It writes the processed response to
 * both cacheDao and memoryCache. The local flag fetch records that cached data was already shown,
 * which suppresses duplicate deliveries and most errors.
 */
package unnamed

import com.google.gson.JsonElement
import ir.privitra.app.Base
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class CachedFetchLambda(
	val store: CachedCall,
	val callback: CacheCallback
) {

	suspend operator fun invoke(scope: CoroutineScope) {
		var fetch = false
		var keyHolder: String? = null
		var modifiedHolder: Long? = null

		// If policy is AlwaysFresh, don't load cached values.
		if (store.policy != AlwaysFresh) {
			// Load cached values.
			val cached = store.loadCached()
			if (cached != null) {
				val entryValue = cached.entry
				val value = cached.value
				keyHolder = entryValue.json
				modifiedHolder = entryValue.updatedAt

				if (!store.cancelled.get()) {
					fetch = true
					withContext(Dispatchers.Main.immediate) {
						callback.onData(value)
					}
				}
			}
		}

		if (store.cancelled.get()) {
			return
		}

		val policy = store.policy
		// fresh is 1 when a network load is needed. With MaxAgePolicy days=1, an entry updated 30
		// hours ago has an age of 108,000,000 ms, which is at least 86,400,000, so fresh is 1. A
		// future timestamp is clamped to age 0.
		val fresh: Int = when (policy) {
			AlwaysFresh -> 1
			CacheFirst -> if (!fetch) 1 else 0
			NeverFresh -> 1
			is MaxAgePolicy -> {
				if (!fetch) {
					1
				} else {
					val last = modifiedHolder
					val lastMillis = last ?: 0L
					val age = System.currentTimeMillis() - lastMillis
					val clamped = if (age < 0L) 0L else age
					if (clamped >= TimeUnit.DAYS.toMillis(policy.days)) 1 else 0
				}
			}
		}

		if (fresh == 0) {
			return
		}

		Base.instance
		// Without a connection, report it only when nothing came from the cache.
		if (!AppSettings.isNetworkAvailable()) {
			if (!fetch) {
				withContext(Dispatchers.Main.immediate) {
					callback.onOffline()
				}
			}
			return
		}

		// If connected to internet, reload data.
		store.mutex.withLock {
			if (store.cancelled.get()) {
				return
			}

			// Another loader may have stored newer data in the meantime.
			if (store.policy != AlwaysFresh) {
				val latest = store.loadCached()
				if (latest != null) {
					// Only an entry newer than the one shown earlier counts. It is delivered only
					// if its JSON differs from what was shown, and then no request is made.
					if (latest.entry.updatedAt > (modifiedHolder ?: 0L)) {
						if ((!fetch || latest.entry.json != keyHolder) && !store.cancelled.get()) {
							withContext(Dispatchers.Main.immediate) {
								callback.onData(latest.value)
							}
						}
						return
					}
				}
			}

			val call = store.callFactory()
			store.currentCall = call
			val result = runCatching { call.execute() }
			val error = result.exceptionOrNull()
			if (error == null) {
				val response = result.getOrThrow()
				if (store.cancelled.get()) {
					return
				}
				val body = response.body()
				if (response.isSuccessful && body != null) {
					if (store.policy == AlwaysFresh) {
						withContext(Dispatchers.Main.immediate) {
							callback.onData(body)
						}
						return
					}

					val json: String = store.gson.toJson(body)
					// With nothing shown yet, the raw body goes to memory and the callback before
					// the slower processing step.
					if (!fetch && !store.cancelled.get()) {
						val currentTimeMillis = System.currentTimeMillis()
						store.memoryCache[store.key] = CachedValue(CacheEntry(currentTimeMillis, store.key, json), body)
						withContext(Dispatchers.Main.immediate) {
							callback.onData(body)
						}
					}

					val tree: JsonElement = store.gson.toJsonTree(body)
					val processed = withContext(Dispatchers.IO) {
						store.jsonProcessor.process(tree)
					}
					val storedJson: String = store.gson.toJson(processed)
					val previous = store.memoryCache[store.key]?.entry?.updatedAt ?: 0L
					// Keep the stored timestamp strictly increasing.
					val newEntry = CacheEntry(maxOf(System.currentTimeMillis(), previous + 1L), store.key, storedJson)
					store.cacheDao.insert(newEntry)

					val parsed: Any = store.gson.fromJson(storedJson, store.valueType)
					store.memoryCache[store.key] = CachedValue(newEntry, parsed)
					// There is no second delivery when the processed JSON equals the cached JSON
					// already shown.
					if (!fetch || storedJson == keyHolder || store.cancelled.get()) {
						return
					}
					withContext(Dispatchers.Main.immediate) {
						callback.onData(parsed)
					}
				} else {
					// With cached data shown, only client errors are reported.
					if (fetch) {
						val code = response.code()
						// For example, 404 is reported but 503 is not.
						if (400 > code || code >= 500) {
							return
						}
					}
					withContext(Dispatchers.Main.immediate) {
						callback.onError(response)
					}
				}
			} else {
				// Transport failures are reported only when no cached data was shown.
				if (fetch || store.cancelled.get()) {
					return
				}
				withContext(Dispatchers.Main.immediate) {
					callback.onFailure(error)
				}
			}
		}
	}
}
