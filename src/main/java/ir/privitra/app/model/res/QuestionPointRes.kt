/*
 * Carries a non-null count next to a nullable list of Question entries.
 */
package ir.privitra.app.model.res

data class QuestionPointRes(
    val count: Int,
    val questions: List<Question>?
)
