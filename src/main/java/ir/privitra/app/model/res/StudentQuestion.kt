/*
 * Holds one question's number with two Double point values, q_point and you_point.
 */
package ir.privitra.app.model.res

data class StudentQuestion(
    val q_point: Double,
    val question_number: String,
    val you_point: Double
)
