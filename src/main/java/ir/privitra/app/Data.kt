/*
 * Holds one page of FinalExam records, with count and page-size numbers.
 */
package ir.privitra.app

data class Data(
    val count: Int,
    val current_page: Int,
    val `final_exams`: List<FinalExam>?,
    val per_page: Int
)
