/*
 * Wraps a single nullable Long named today, read from a response.
 */
package ir.privitra.app.model.res

data class StudentTodayRes(
    val today: Long?
)
