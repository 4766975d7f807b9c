/*
 * Request body carrying a single id2 for an exam book.
 */
package ir.privitra.app.model.req

data class ExamBookReq(
    val id2: Int,
)
