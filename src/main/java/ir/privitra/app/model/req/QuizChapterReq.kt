/*
 * Pairs an integer id with a total that is kept as a string.
 */
package ir.privitra.app.model.req

data class QuizChapterReq(
    val id3: Int,
    val total: String
)
