/*
 * Holds one analysis record that nests its book and a list of studied seasons, with every property
 * nullable.
 */
package ir.privitra.app.model.res

data class QuizAnalysisRes(
    val id: Int?,
    val student_day_duration_id: Int?,
    val book_id: Int?,
    val analysis_count: Int?,
    val created_at: String?,
    val updated_at: String?,
    val book: QuizAnalysisBook?,
    val studied_seasons: List<QuizAnalysisSeason>?
)
