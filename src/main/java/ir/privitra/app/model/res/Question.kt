/*
 * Holds a question id, its question_number as text and a nullable Double point.
 */
package ir.privitra.app.model.res

data class Question(
    val id: Int?,
    val point: Double?,
    val question_number: String?
)
