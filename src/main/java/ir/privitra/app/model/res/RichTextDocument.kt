/*
 * Pairs an optional version number with an optional list of RichTextBlock entries.
 */
package ir.privitra.app.model.res

data class RichTextDocument(
    val version: Int?,
    val blocks: List<RichTextBlock>?
)
