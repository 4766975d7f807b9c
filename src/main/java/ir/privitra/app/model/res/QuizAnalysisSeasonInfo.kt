/*
 * Pairs a nullable id with a nullable name for one season.
 */
package ir.privitra.app.model.res

data class QuizAnalysisSeasonInfo(
    val id: Int?,
    val name: String?
)
