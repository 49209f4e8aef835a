package unnamed

/**
 * A block of parsed Markdown (paragraph, heading, list, code, table, quote ...), as
 * MarkdownBlockParser.parseBlocks returns them. Callers tell the kinds apart by their class.
 */
abstract class MarkdownBlock
