/*
 * Request body holding only the id of a planning task being marked done.
 */
package ir.privitra.app.model.req

data class DonePlanningTaskReq(
    val id: Long
)
