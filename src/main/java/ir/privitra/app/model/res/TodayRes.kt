package ir.privitra.app.model.res

import unnamed.nj3

/**
 * today is nullable; callers must handle a response without it.
 */
data class TodayRes(
    @nj3("today")
    val today: Int?
)
