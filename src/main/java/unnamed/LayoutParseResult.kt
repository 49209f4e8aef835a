package unnamed

/**
 * What parsing a dashboard web layout gave: the parsed layout, or the reason the parse failed.
 */
sealed class LayoutParseResult

class LayoutParsed(val layout: WebLayout) : LayoutParseResult()

class LayoutParseError(val message: String) : LayoutParseResult()
