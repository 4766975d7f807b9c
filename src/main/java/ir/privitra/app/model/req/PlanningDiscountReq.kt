/*
 * Carries a discount code, and payment defaults to 3 when the caller leaves it out.
 */
package ir.privitra.app.model.req

data class PlanningDiscountReq(
        val discount_code: String,
        val payment: Int = 3
)
