/*
 * Markdown block holding code text and its language, which is null when none is given.
 */
package unnamed

public data class CodeBlock(
    val code: String,
    val language: String?
) : MarkdownBlock()
