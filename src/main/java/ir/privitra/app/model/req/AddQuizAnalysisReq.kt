/*
 * Carries a quiz number with from, to and duration strings.
 */
package ir.privitra.app.model.req

data class AddQuizAnalysisReq(
    val quiz: Int,
    val from: String,
    val to: String,
    val duration: String
)
