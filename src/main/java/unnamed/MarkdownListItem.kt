package unnamed

/**
 * A list item within a markdown structure.
 *
 * @property text The text content of the list item.
 * @property level The nesting level of the list item.
 * @property index The index of the list item within its list.
 * @property checked The checked state of the item, if it has one.
 * @property inlines The inline elements contained within this item.
 */
public data class MarkdownListItem(
    val text: String,
    val level: Int,
    val index: Int,
    val checked: Boolean?,
    val inlines: List<Any?>
)
