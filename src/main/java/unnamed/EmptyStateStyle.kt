package unnamed

/** How an empty state's message is set: the text role of its message line. */
enum class EmptyStateStyle(val textStyle: TextToken) {
    Default(MessageTextStyle),
}
