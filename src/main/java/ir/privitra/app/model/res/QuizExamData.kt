/*
 * Holds a nullable count alongside a nullable list of exam weeks.
 */
package ir.privitra.app.model.res

data class QuizExamData(
    val count: Int?,
    val weeks: List<QuizExamWeek>?
)
