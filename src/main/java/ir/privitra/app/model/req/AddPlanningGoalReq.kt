/*
 * Pairs a Long id with a goal string.
 */
package ir.privitra.app.model.req

data class AddPlanningGoalReq(
    val id: Long,
    val goal: String,
)
