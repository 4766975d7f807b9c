/*
 * A nullable list of Payment entries plus count, per_page and current_page paging values.
 */
package ir.privitra.app.model.res

data class PaymentsData(
    val count: Int?,
    val per_page: Int?,
    val current_page: Int?,
    val payments: List<Payment>?
)
