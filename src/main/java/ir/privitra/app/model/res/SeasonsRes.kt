/*
 * Wraps an optional SeasonsData payload together with an optional message string.
 */
package ir.privitra.app.model.res

data class SeasonsRes(
    val data: SeasonsData?,
    val message: String?
)
