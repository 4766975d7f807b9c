/*
 * Pairs a planning task book id with its name, both nullable.
 */
package ir.privitra.app.model.res

data class PlanningTaskBook(
    val id: Long?,
    val name: String?
)
