/*
 * Top-level wrapper: optional message plus optional ActiveProductsData holding planning and
 * products.
 */
package ir.privitra.app.model.res

data class ActiveProductsRes(
    val message: String?,
    val data: ActiveProductsData?
)
