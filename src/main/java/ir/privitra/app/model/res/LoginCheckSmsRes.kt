/*
 * Login SMS check reply whose message, error and TokenData map to same-named JSON keys.
 */
package ir.privitra.app.model.res

import com.google.gson.annotations.SerializedName

data class LoginCheckSmsRes (
    @SerializedName("message") val message: String?,
    @SerializedName("error") val error: String?,
    @SerializedName("data") val data: TokenData?,
)
