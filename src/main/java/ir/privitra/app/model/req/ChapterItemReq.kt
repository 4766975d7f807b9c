/*
 * Holds three string ids, a total and a description, plus an optional list of QuestionItemReq
 * entries.
 */
package ir.privitra.app.model.req

data class ChapterItemReq(
    val id1: String,
    val id2: String,
    val id3: String,
    val total: String,
    val description: String,
    val items: List<QuestionItemReq>?
)
