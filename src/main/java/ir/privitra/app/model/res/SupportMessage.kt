/*
 * Holds one support message, where id, message, seen_at, created_at and status can be changed and
 * status defaults to 50.
 */
package ir.privitra.app.model.res

data class SupportMessage(
    var id: Long?,
    var message: String?,
    val parent_id: Long?,
    val product_id: Int?,
    val role_id: Int,
    val user_id: Long?,
    var seen_at: String?,
    var created_at: String?,
    var status : Int = 50
)
