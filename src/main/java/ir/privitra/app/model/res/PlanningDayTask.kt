/*
 * Describes one task within a planning day, with its time span, done flag, type, book and seasons.
 */
package ir.privitra.app.model.res

import com.google.gson.annotations.SerializedName

data class PlanningDayTask(
    @SerializedName("id") val studentTaskId: Long?,
    val from: String?,
    val to: String?,

    @SerializedName("time_length") val timeLength: String?,

    val task: String?,

    @SerializedName("is_done") val isDone: Int?,

    @SerializedName("student_task_type_id") val studentTaskTypeId: Int?,

    @SerializedName(value = "study_type", alternate = ["type", "task_type"])
    val studyType: String?,

    val book: PlanningTaskBook?,
    val seasons: List<PlanningTaskSeason>?
)
