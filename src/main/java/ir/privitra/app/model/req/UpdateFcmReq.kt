/*
 * Carries the fcm string with client, brand, model, version and sdk values, all mutable var
 * properties and none nullable.
 */
package ir.privitra.app.model.req

import com.google.gson.annotations.SerializedName

data class UpdateFcmReq(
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
    var sdk: Int
)
