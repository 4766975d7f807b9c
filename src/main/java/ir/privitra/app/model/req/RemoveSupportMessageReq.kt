/*
 * Constructing this without an argument sends client_id 9 in the body.
 */
package ir.privitra.app.model.req

import com.google.gson.annotations.SerializedName

data class RemoveSupportMessageReq(
    @SerializedName("client_id")
    val client_id: Int = 9
)
