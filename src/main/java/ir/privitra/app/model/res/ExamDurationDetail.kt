/*
 * Holds one exam duration entry with its analysis count and creation time as text.
 */
package ir.privitra.app.model.res

data class ExamDurationDetail(
    val id: Int?,
    val student_day_duration_id: Int?,
    val analysis_count: Int?,
    val name: String?,
    val created_at: String?
)
