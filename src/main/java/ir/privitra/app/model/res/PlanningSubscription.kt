/*
 * One subscription option with prices, where only is_direct_gateway is a non-nullable Int.
 */
package ir.privitra.app.model.res

data class PlanningSubscription(
    val pp_id: Long?,
    val is_direct_gateway: Int,
    val name: String?,
    val sku: String?,
    val original_price: Long?,
    val discount_price: Long?
)
