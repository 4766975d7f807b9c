/*
 * Request data for a new exam: timing strings, numeric type codes, a name and its book items.
 */
package ir.privitra.app.model.req

data class NewExamReq( val from: String,
                       val to: String,
                       val duration: String,
                       val one: Int = 1,
                       val content: Int,
                       val type: Int,
                       val id1: Int,
                       val name: String,
                       val items: List<ExamBookReq>)
