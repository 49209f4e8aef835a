package unnamed

/** A paragraph block: its text and its inline elements. */
public data class ParagraphBlock(
    val text: String,
    val inlines: List<*>,
) : MarkdownBlock()
