/*
 * Holds the changes text, current_disabled_at as a string, and force_download as an integer.
 */
package ir.privitra.app.model.res

data class Data(
	val changes: String?,
	val current_disabled_at: String?,
	val force_download: Int?
)
