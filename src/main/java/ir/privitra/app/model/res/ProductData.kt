/*
 * Pairs the Product list with count, current_page and per_page values, all nullable.
 */
package ir.privitra.app.model.res

data class ProductData(
    val count: Int?,
    val current_page: Int?,
    val per_page: Int?,
    val products: List<Product>?
)
