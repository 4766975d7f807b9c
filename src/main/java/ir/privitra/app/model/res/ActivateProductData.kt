/*
 * Holds two nullable Int fields for an activation: last day and product.
 */
package ir.privitra.app.model.res

data class ActivateProductData(
    val last_day: Int?,
    val product: Int?
)
