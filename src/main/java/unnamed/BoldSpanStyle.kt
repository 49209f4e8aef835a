package unnamed

/** The bold style of a piece of rich text. */
object BoldSpanStyle : LinkAction() {
    /** The one instance, for callers that name it so. */
    val instance: BoldSpanStyle
        get() = this
}
