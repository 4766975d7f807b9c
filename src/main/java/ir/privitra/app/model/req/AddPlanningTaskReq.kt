/*
 * Describes a task and its item list; week defaults to 0, and Gson writes duration under the key
 * "time".
 */
package ir.privitra.app.model.req

import com.google.gson.annotations.SerializedName

data class AddPlanningTaskReq(
    val week: Int = 0,
    val id: Long?,
    val id1: Int?,
    val id2: Long?,
    val items: List<Int>,
    val from: String?,
    val to: String?,
    @SerializedName("time")
    val duration: String?,
    val task: String
)
