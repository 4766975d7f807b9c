/*
 * Carries an optional message string and an optional Data payload.
 */
package ir.privitra.app.model.res

data class UpdateApplicationRes(
    val message: String?,
    val data: Data?
)
