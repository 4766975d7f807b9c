/*
 * Ids and question_type are nullable Ints, while the three count fields are nullable strings.
 */
package ir.privitra.app.model.res

data class QuizAnalysisQuestion(
    val id: Int?,
    val studied_season_id: Int?,
    val question_type: Int?,
    val count: String?,
    val correct_count: String?,
    val wrong_count: String?
)
