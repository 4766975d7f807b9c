/*
 * Declares the Retrofit calls that fetch a file body from a full address. @Url replaces the base
 * address for each call. @Streaming leaves the body unread, so the caller reads and closes the
 * ResponseBody. Each call returns a Response wrapper, so an error status comes back as a response
 * rather than as a thrown exception.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The downloads of files: api fetches a file's body from its full address, streamed. */
class DownloadService(@JvmField val api: Api) {

    /** A GET sends the parameters in the query, a POST as a form. */
    interface Api {
        /**
         * The parameters are added to the address as query pairs.
         */
        @Streaming
        @GET
        suspend fun get(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @QueryMap params: Map<String, String>
        ): Response<ResponseBody>

        /**
         * The parameters are sent as form fields in the request body.
         */
        @Streaming
        @FormUrlEncoded
        @POST
        suspend fun post(
            @Url url: String,
            @HeaderMap headers: Map<String, String>,
            @FieldMap params: Map<String, String>
        ): Response<ResponseBody>
    }
}
