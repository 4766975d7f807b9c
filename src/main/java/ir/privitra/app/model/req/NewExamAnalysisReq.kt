/*
 * Request data for an exam analysis: exam id, timing strings, rotbe, taraz and a list of book
 * items.
 */
package ir.privitra.app.model.req

data class NewExamAnalysisReq(
    val exam: Int,
    val from: String,
    val to: String,
    val duration: String,
    val rotbe: String,
    val taraz: String,

    val items: List<ExamAnalysisBookReq>
)
