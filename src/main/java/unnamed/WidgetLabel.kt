package unnamed

/**
 * The label of a widget's primary or secondary value: its text as tokens ([text]) (plain text or a date, with the
 * token type that says how it is highlighted), as [parseTokens] reads them from the label's "value".
 */
data class WidgetLabel(
    val text: List<DateToken>,
)
