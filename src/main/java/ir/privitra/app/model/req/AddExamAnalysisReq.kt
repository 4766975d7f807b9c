/*
 * Carries an exam number with from, to, rotbe, taraz and duration strings.
 */
package ir.privitra.app.model.req

data class AddExamAnalysisReq(
    val exam: Int,
    val from: String,
    val to: String,
    val rotbe: String,
    val taraz: String,
    val duration: String
)
