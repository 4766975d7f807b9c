/*
 * Wraps a planning-access response: an optional message plus optional access details.
 */
package ir.privitra.app.model.res

data class PlanningAccessRes(
    val message: String?,
    val data: PlanningAccessData?
)
