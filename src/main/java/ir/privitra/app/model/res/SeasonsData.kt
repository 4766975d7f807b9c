/*
 * Holds SeasonItem entries under books, with count, per_page and a String current_page.
 */
package ir.privitra.app.model.res

data class SeasonsData(
    val books: List<SeasonItem>?,
    val count: Int?,
    val current_page: String?,
    val per_page: Int?
)
