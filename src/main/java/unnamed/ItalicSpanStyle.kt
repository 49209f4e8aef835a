package unnamed

/** The italic style of a piece of rich text. */
object ItalicSpanStyle : LinkAction()
