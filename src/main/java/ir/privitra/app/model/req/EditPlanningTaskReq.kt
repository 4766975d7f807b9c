/*
 * Request body for editing a planning task, serialized with Gson.
 */
package ir.privitra.app.model.req

import com.google.gson.annotations.SerializedName

data class EditPlanningTaskReq(
    val id: Long,
    val id1: Int?,
    val id2: Long?,
    val from: String?,
    val to: String?,
    @SerializedName("time")
    val duration: String?,
    val task: String,
    val items: List<Int>? = null,
)
