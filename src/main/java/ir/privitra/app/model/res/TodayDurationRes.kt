/*
 * Holds an optional id with nullable from and to strings.
 */
package ir.privitra.app.model.res

data class TodayDurationRes(
    val id: Int?,
    val from: String?,
    val to: String?
)
