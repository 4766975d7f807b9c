/*
 * Planning access entry linking a day id and creation string to ActivePlanningDay.
 */
package ir.privitra.app.model.res

data class ActivePlanningAccess(
    val day_id: Long?,
    val created_at: String?,
    val day: ActivePlanningDay?
)
