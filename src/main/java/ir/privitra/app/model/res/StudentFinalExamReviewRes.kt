/*
 * Holds an optional count; only the StudentQuestion list is declared non-null.
 */
package ir.privitra.app.model.res

data class StudentFinalExamReviewRes(
    val count: Int?,
    val questions: List<StudentQuestion>
)
