/*
 * One payment record; id, gateway and amount are non-null, the other fields nullable.
 */
package ir.privitra.app.model.res

data class Payment(
    val id: Long,
    val payment_gateway: Int,
    val name: String?,
    val amount: Long,
    val discount_amount: Long?,
    val purchase_token: String?,
    val created_at: String?,
    val tracking_code: String?
)
