/*
 * Holds one entry of the Product list inside ProductData; prices are kept as strings, and every
 * field except is_direct_gateway is nullable.
 */
package ir.privitra.app.model.res

data class Product(
    val description: String?,
    val discount_price: String?,
    val edu_id: Int?,
    val image_url: String?,
    val introduce: String?,
    val is_direct_gateway: Int,
    val name: String?,
    val original_price: String?,
    val p_id: Int?,
    val pp_id: Int?,
    val sku: String?,
    val video_url: String?
)
