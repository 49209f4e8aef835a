package unnamed

/**
 * A widget's value as the server sends it (zdcore's ZDWidgetValueData, serial names "prefix", "value", "suffix"):
 * the text shown before the value, the value (empty when absent), and the text after it.
 */
data class WidgetData3(
    val prefix: String? = null,
    val value: String = "",
    val suffix: String? = null,
)
