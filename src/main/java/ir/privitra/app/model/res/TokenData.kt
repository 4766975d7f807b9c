/*
 * Maps the JSON fields stu_id and token to two non-null strings.
 */
package ir.privitra.app.model.res

import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("stu_id")
    val stuId: String,
    @SerializedName("token")
    val token: String
)
