/*
 * Request data for a new quiz on one book, with timing strings, two ids and chapter items.
 */
package ir.privitra.app.model.req

data class NewQuizReq(val book: Int,
                      val from: String,
                      val to: String,
                      val duration: String,
                      val id1: Int,
                      val id2: Int,
                      val items: List<QuizChapterReq>)
