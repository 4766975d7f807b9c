/*
 * Describes one studied season entry, nesting its solved questions, season info and study source;
 * total_studied is a String, and every property is nullable.
 */
package ir.privitra.app.model.res

data class QuizAnalysisSeason(
    val id: Int?,
    val studyable_id: Int?,
    val season_id: Int?,
    val study_type_id: Int?,
    val study_source_id: Int?,
    val total_studied: String?,
    val description: String?,
    val season_solved_questions: List<QuizAnalysisQuestion>?,
    val season: QuizAnalysisSeasonInfo?,
    val study_source: QuizAnalysisSource?
)
