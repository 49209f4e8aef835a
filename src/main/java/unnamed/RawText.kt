/*
 * Wraps raw error text as an ErrorContent that prints as Raw(text=...).
 */
package unnamed

data class RawText(
    val text: String,
) : ErrorContent {
    override fun toString(): String = "Raw(text=$text)"
}
