package unnamed

/** A block quote: the Markdown blocks parsed from its lines (their ">" taken off). */
data class BlockquoteBlock(@JvmField val children: List<MarkdownBlock>) : MarkdownBlock()
