/*
 * Holds an id and name pair, either of which may be null.
 */
package ir.privitra.app.model.res

data class QuizAnalysisBook(
    val id: Int?,
    val name: String?
)
