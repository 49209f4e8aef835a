package unnamed

/**
 * One inline piece of parsed Markdown text: plain text, a bold, italic or highlighted run (which
 * hold their own pieces), code, a link, an image, a subscript or a line break.
 */
abstract class Element2
