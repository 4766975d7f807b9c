/*
 * A planning task season, where Gson reads the JSON key season_id into seasonId, which defaults to
 * null.
 */
package ir.privitra.app.model.res

import com.google.gson.annotations.SerializedName

data class PlanningTaskSeason(
    val id: Long?,
    val name: String?,
    @SerializedName("season_id")
    val seasonId: Long?=null,
)
