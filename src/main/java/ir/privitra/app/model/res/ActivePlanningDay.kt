/*
 * Planning day with id, Jalali date string and fa_name, all nullable.
 */
package ir.privitra.app.model.res

data class ActivePlanningDay(
    val id: Long?,
    val jalali_date: String?,
    val fa_name: String?
)
