/*
 * Request body for the SMS login step, sending phone_number and client.
 */
package ir.privitra.app.model.req

import com.google.gson.annotations.SerializedName

data class LoginSmsReq(
    @SerializedName("phone_number")
    var phone_number: String,
    @SerializedName("client")
    var client: Int,
)
