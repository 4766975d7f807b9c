/*
 * Wraps a count and a list of StudentExam records; either may be null.
 */
package ir.privitra.app

data class StudentFinalExamRes(
    val count: Int?,
    val exams: ArrayList<StudentExam>?,
)
