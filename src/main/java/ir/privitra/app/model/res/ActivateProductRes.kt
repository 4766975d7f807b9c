/*
 * Pairs an optional message with an optional Data payload, both nullable.
 */
package ir.privitra.app.model.res

data class ActivateProductRes(
    val data: Data?,
    val message: String?
)
