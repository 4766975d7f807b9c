/*
 * Wraps a planning product response: a message string plus the nullable data payload.
 */
package ir.privitra.app.model.res

data class PlanningProductRes(
    val message: String?,
    val data: PlanningProductData?
)
