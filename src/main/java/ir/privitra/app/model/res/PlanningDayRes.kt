/*
 * Holds one planning day's ids, goal, totals and tasks; Gson maps snake_case keys onto these
 * properties.
 */
package ir.privitra.app.model.res

import com.google.gson.annotations.SerializedName

data class PlanningDayRes(
    @SerializedName("id") val studentWeekDayId: Long?,
    @SerializedName("student_week_id") val studentWeekId: Long?,
    @SerializedName("day_id") val dayId: Long?,
    val goal: String?,
    @SerializedName("total_studied") val totalStudied: String?,
    @SerializedName("total_solved_question") val totalSolvedQuestion: Int?,
    @SerializedName("day_tasks") val dayTasks: List<PlanningDayTask>?
)
