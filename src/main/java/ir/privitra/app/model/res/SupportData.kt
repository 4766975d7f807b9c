/*
 * Holds one page of support messages, with count and paging fields beside product_comments.
 */
package ir.privitra.app.model.res

data class SupportData(
    val count: Int?,
    val current_page: Int?,
    val per_page: Int?,
    val product_comments: ArrayList<SupportMessage>?
)
