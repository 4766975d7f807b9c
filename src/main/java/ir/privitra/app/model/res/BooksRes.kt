/*
 * Response wrapper that pairs an optional BookData page with an optional message.
 */
package ir.privitra.app.model.res

data class BooksRes(
	val data: BookData?,
	val message: String?
)
