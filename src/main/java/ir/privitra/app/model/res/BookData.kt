/*
 * One page of books, with a total count, the current page as text, and a page size.
 */
package ir.privitra.app.model.res

data class BookData(
	val books: List<Book>?,
	val count: Int?,
	val current_page: String?,
	val per_page: Int?
)
