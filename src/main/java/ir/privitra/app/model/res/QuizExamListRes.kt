/*
 * Wraps a nullable message string with the nullable exam data payload.
 */
package ir.privitra.app.model.res

data class QuizExamListRes(
    val message: String?,
    val data: QuizExamData?
)
