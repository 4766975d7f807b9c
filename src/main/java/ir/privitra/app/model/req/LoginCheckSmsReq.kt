/*
 * Request body for checking an SMS login code; alongside phone_number and auth_code it carries
 * edu, fcm, client and device brand, model, version and sdk.
 */
package ir.privitra.app.model.req

import com.google.gson.annotations.SerializedName

data class LoginCheckSmsReq(
    @SerializedName("phone_number")
    var phone_number: String,
    @SerializedName("auth_code")
    var auth_code: String,
    @SerializedName("edu")
    var edu: Int,
    @SerializedName("fcm")
    var fcm: String,
    @SerializedName("client")
    var client: Int,
    @SerializedName("brand")
    var brand: String,
    @SerializedName("model")
    var model: String,
    @SerializedName("version")
    var version: Int,
    @SerializedName("sdk")
    var sdk: Int,

    )
