/*
 * Pairs an access integer with optional paged Data and a message.
 */
package ir.privitra.app

data class FinalExamRes(
    val access: Int,
    val `data`: Data?,
    val message: String?
)
