/*
 * Wraps one nullable integer read from the JSON field today.
 */
package ir.privitra.app.model.res

import com.google.gson.annotations.SerializedName

data class TodayRes(
    @SerializedName("today")
    val today: Int?
)
