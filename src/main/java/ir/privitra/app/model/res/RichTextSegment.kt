/*
 * One styled run of text in a RichTextBlock's segments; every field is nullable.
 */
package ir.privitra.app.model.res

data class RichTextSegment(
    val text: String?,
    val styles: List<String>?,
    val size: String?,
    val color: String?
)
