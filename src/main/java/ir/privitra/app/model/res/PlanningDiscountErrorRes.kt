/*
 * Holds a single optional error string from a discount response.
 */
package ir.privitra.app.model.res

data class PlanningDiscountErrorRes(
    val error: String?
)
