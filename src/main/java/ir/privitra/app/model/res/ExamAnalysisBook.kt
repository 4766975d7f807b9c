/*
 * Per-book row of an exam analysis: the three counts arrive as strings, and book holds the nested
 * name.
 */
package ir.privitra.app.model.res

data class ExamAnalysisBook(
    val id: Int?,
    val exam_duration_id: Int?,
    val book_id: Int?,
    val count: String?,
    val correct_count: String?,
    val wrong_count: String?,
    val description: String?,
    val book: ExamAnalysisBookInfo?
)
