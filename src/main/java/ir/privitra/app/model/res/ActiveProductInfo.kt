/*
 * Minimal product info: a nullable Long id and a nullable name.
 */
package ir.privitra.app.model.res

data class ActiveProductInfo(
    val id: Long?,
    val name: String?
)
