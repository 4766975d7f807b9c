/*
 * One analysis row, with count, correct and wrong all carried as strings.
 */
package ir.privitra.app.model.req

data class QuizAnalysisQuestionReq(
    val count: String,
    val correct: String,
    val wrong: String
)
