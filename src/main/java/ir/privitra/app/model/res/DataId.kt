/*
 * Wraps a single nullable id and has no other fields.
 */
package ir.privitra.app.model.res

data class DataId(
	val id: Long?
)
