package unnamed

/**
 * A style that a piece of rich text carries (bold, italic, underline, a colour, a link); the
 * renderers turn each kind into a span style.
 */
abstract class LinkAction
