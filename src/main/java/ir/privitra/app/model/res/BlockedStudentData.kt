/*
 * Gson fills ban code, phone and IP only from keys spelled with a trailing colon.
 */
package ir.privitra.app.model.res

import com.google.gson.annotations.SerializedName

data class BlockedStudentData(
    @SerializedName("ban_code:")
    val banCode: Int?,
    @SerializedName("your_phone_number:")
    val yourPhoneNumber: String?,
    @SerializedName("your_ip:")
    val yourIp: String?
)
