/*
 * Flat nullable record tying a duration id and analysis count to a book's id and name.
 */
package ir.privitra.app.model.res

data class QuizDurationDetail(
    val id: Int?,
    val student_day_duration_id: Int?,
    val analysis_count: Int?,
    val book_id: Int?,
    val book_name: String?,
    val created_at: String?
)
