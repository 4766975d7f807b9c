/*
 * Carries a discount check result: validity flag, discount id and final price.
 */
package ir.privitra.app.model.res

data class PlanningDiscountData(
    val is_valid: Int?,
    val id: Long?,
    val final_price: Long?
)
