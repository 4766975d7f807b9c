/*
 * Groups one optional planning access with an optional list of permanent products.
 */
package ir.privitra.app.model.res

data class ActiveProductsData(
    val planning: ActivePlanningAccess?,
    val products: List<ActivePermanentProduct>?
)
