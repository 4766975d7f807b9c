/*
 * Pairs a nullable id with a nullable name for a study source.
 */
package ir.privitra.app.model.res

data class QuizAnalysisSource(
    val id: Int?,
    val name: String?
)
