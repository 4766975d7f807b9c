/*
 * Carries an optional DataId payload with error and message strings, all nullable.
 */
package ir.privitra.app.model.res

data class RemoveSupportMessageRes(
    val data: DataId?,
    val error: String?,
    val message: String?
)
