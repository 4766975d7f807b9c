/*
 * Trial activation details: active_to as a Long, and active date, day and product as strings.
 */
package ir.privitra.app.model.res

data class PlanningTrialActivationData(
    val active_to: Long?,
    val active_date: String?,
    val active_day: String?,
    val product: String?
)
