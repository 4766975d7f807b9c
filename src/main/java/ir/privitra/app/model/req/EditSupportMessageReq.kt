/*
 * Request body for editing a support message; property names serve directly as JSON keys.
 */
package ir.privitra.app.model.req

data class EditSupportMessageReq(
    val client_id: Int?,
    val parent_id: Long?,
    val message: String?,
)
