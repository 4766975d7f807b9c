/*
 * Exam-analysis book request; count, correct and wrong are sent as strings.
 */
package ir.privitra.app.model.req

data class ExamAnalysisBookReq(
    val id1: Int,
    val description: String,
    val count: String,
    val correct: String,
    val wrong: String,
)
