/*
 * Response record for one day duration, holding from and to as strings plus nested quiz and exam
 * detail; every field may be null.
 */
package ir.privitra.app.model.res

data class DayDuration(
    val id: Int?,
    val student_week_day_id: Int?,
    val day_duration_type_id: Int?,
    val from: String?,
    val to: String?,
    val created_at: String?,
    val updated_at: String?,
    val quiz_duration: QuizDurationDetail?,
    val exam_duration: ExamDurationDetail?
)
