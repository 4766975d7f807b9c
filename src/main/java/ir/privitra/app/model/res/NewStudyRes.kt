/*
 * Response pairing a message with a NewStudyData payload, either of which may be null.
 */
package ir.privitra.app.model.res

data class NewStudyRes(
    val message: String?,
    val data: NewStudyData?
)
