/*
 * Nested id and name of a book inside ExamAnalysisBook, both nullable.
 */
package ir.privitra.app.model.res

data class ExamAnalysisBookInfo(val id: Int?, val name: String?)
