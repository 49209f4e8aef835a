package unnamed

/** An inline piece of parsed Markdown text ([Element2]), under the name these callers use. */
typealias InlineSpan = Element2
