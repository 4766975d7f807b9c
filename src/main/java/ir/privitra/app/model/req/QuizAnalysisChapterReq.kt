/*
 * Request payload grouping quiz analysis rows under an integer id and description.
 */
package ir.privitra.app.model.req

data class QuizAnalysisChapterReq(
    val id1: Int,
    val description: String,
    val items: MutableList<QuizAnalysisQuestionReq>
)
