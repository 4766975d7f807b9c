/*
 * Wraps a discount response: an optional message plus optional discount data.
 */
package ir.privitra.app.model.res

data class PlanningDiscountRes(
    val message: String?,
    val data: PlanningDiscountData?
)
