/*
 * Maps a support message record via Gson keys, reading JSON "type" into viewType.
 */
package ir.privitra.app

import com.google.gson.annotations.SerializedName

/**
 * status has no key annotation, so Gson matches it by name; Kotlin callers omitting it get 50.
 */
data class MessageModelItem(
    @SerializedName("support_id")
    var support_id: Long,
    @SerializedName("user_id")
    var user_id: Int?,
    @SerializedName("type")
    var viewType: Int,
    @SerializedName("support_datetime")
    var support_datetime: String?,
    @SerializedName("message")
    var message: String?,
    var status: Int = 50
)
