/*
 * Holds one exam record; id2 and point default to null when omitted.
 */
package ir.privitra.app

data class StudentExam(
    val created_at: String,
    val description: String?,
    val id: Long,
    val id2: Long? = null,
    val month: Int,
    val point: Double? = null,
    val year: String
)
