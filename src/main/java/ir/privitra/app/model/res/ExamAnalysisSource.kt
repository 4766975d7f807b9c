/*
 * Holds a nullable id and name pair for an exam analysis source.
 */
package ir.privitra.app.model.res

data class ExamAnalysisSource(
    val id: Int?,
    val name: String?
)
