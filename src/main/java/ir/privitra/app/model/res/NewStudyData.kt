/*
 * Carries only a nullable id, the payload nested inside NewStudyRes.
 */
package ir.privitra.app.model.res

data class NewStudyData(
    val id: Int?
)
