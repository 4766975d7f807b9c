/*
 * Wraps a call and its Retrofit callback so cached results arrive through the same two methods as
 * network answers. Data becomes Response.success, an error response passes through unchanged, and
 * being offline becomes an UnknownHostException failure.
 */
package unnamed

import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands what a CachedCall loads to the screen's callback, as Retrofit answers would come. */
class CacheCallback(
    val call: Call<Any>,
    val callback: Callback<Any>,
) {
    fun onData(value: Any) = callback.onResponse(call, Response.success(value))

    fun onError(response: Response<Any>) = callback.onResponse(call, response)

    fun onFailure(error: Throwable) = callback.onFailure(call, error)

    fun onOffline() = callback.onFailure(call, UnknownHostException("no network"))
}
