/*
 * Gson serializes each field under its SerializedName key; client defaults to 9 unless passed.
 */
package ir.privitra.app.model.req

import com.google.gson.annotations.SerializedName

data class ActivateProductReq(
    @SerializedName("client")
    val client: Int = 9,
    @SerializedName("method")
    val method: Int,
    @SerializedName("token")
    val token: String,
)
