/*
 * Login SMS reply whose message, error and BlockedStudentData map to same-named JSON keys.
 */
package ir.privitra.app.model.res

import com.google.gson.annotations.SerializedName

data class LoginSmsRes(
    @SerializedName("message") val message: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("data") val data: BlockedStudentData?,
)
