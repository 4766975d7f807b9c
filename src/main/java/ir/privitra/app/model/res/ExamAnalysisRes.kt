/*
 * Exam analysis response linked to a student day duration, carrying its study source and a
 * nullable list of per-book rows.
 */
package ir.privitra.app.model.res

/**
 * rotbe and taraz are strings, while is_one_book and analysis_count are Int values.
 */
data class ExamAnalysisRes(
    val id: Int?,
    val student_day_duration_id: Int?,
    val exam_type: Int?,
    val is_one_book: Int?,
    val exam_content_type: Int?,
    val study_source_id: Int?,
    val name: String?,
    val rotbe: String?,
    val taraz: String?,
    val analysis_count: Int?,
    val created_at: String?,
    val updated_at: String?,
    val study_source: ExamAnalysisSource?,
    val exam_books: List<ExamAnalysisBook>?
)
