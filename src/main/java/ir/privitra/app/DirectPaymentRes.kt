/*
 * Wraps an optional DirectPaymentData together with an optional message string.
 */
package ir.privitra.app

data class DirectPaymentRes(
    val data: DirectPaymentData?,
    val message: String?,
)
