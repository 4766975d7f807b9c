/*
 * Carries a required url string plus optional product and last_day strings.
 */
package ir.privitra.app

data class DirectPaymentData(
    val url: String,
    val product: String?,
    val last_day: String?,
)
