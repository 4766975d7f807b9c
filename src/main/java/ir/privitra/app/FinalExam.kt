/*
 * Describes one exam record; only description and q_count may be null.
 */
package ir.privitra.app

data class FinalExam(
    val book_id: Long,
    val description: String?,
    val id: Long,
    val is_free: Int,
    val month: Int,
    val q_count: Int?,
    val duration: Int,
    val year: String
)
