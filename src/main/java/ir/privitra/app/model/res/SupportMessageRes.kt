/*
 * Wraps an optional SupportData page together with an optional message string in one response.
 */
package ir.privitra.app.model.res

data class SupportMessageRes(
    val data: SupportData?,
    val message: String?
)
