/*
 * Request data for a study session: timing strings, the book as a string and its chapter items.
 */
package ir.privitra.app.model.req

data class NewStudyReq(
        val from: String,
        val to: String,
        val book: String,
        val duration: String,
        val items: List<ChapterItemReq>,
        )
