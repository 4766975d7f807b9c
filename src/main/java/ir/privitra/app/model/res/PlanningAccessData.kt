/*
 * Planning-access details; property names are used directly as response keys.
 */
package ir.privitra.app.model.res

data class PlanningAccessData(
    val trail: Int,
    val active_to: Long?,
    val active_date: String?,
    val active_day: String?,
    val product: String?
)
