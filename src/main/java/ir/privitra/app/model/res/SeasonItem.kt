/*
 * Holds an optional id and name; SeasonsData lists these under books.
 */
package ir.privitra.app.model.res

data class SeasonItem(
    val id: Int?,
    val name: String?)
