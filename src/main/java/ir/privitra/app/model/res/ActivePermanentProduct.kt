/*
 * Permanent product entry with product id, creation string and nested ActiveProductInfo.
 */
package ir.privitra.app.model.res

data class ActivePermanentProduct(
    val product_id: Long?,
    val created_at: String?,
    val product: ActiveProductInfo?
)
