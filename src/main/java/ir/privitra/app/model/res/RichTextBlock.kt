/*
 * One block holds plain text or RichTextSegment parts, plus styles, size, color and newLinesAfter.
 */
package ir.privitra.app.model.res

data class RichTextBlock(
    val type: String?,
    val text: String?,
    val segments: List<RichTextSegment>?,
    val styles: List<String>?,
    val size: String?,
    val color: String?,
    val newLinesAfter: Int?
)
