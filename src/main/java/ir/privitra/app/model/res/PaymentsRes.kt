/*
 * Top-level payments response holding a message and a nullable PaymentsData payload.
 */
package ir.privitra.app.model.res

data class PaymentsRes(
    val message: String?,
    val data: PaymentsData?
)
