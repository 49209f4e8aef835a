/*
 * Inline span that groups child spans rendered bold and italic together.
 */
package unnamed

data class BoldItalicNode(val children: List<InlineSpan>) : InlineSpan() {
    override fun toString(): String = "BoldItalic(children=$children)"
}
