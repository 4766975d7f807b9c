/*
 * Wraps an optional ProductData together with an optional message string.
 */
package ir.privitra.app.model.res

data class ProductRes(
    val data: ProductData?,
    val message: String?
)
