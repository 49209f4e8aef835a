/*
 * A text span item holding its text, a list of LinkAction styles and an optional click action,
 * with equality over all three.
 */
package unnamed

import java.util.Objects

class RichTextSegment(override val text: String, val styles: List<LinkAction> = emptyList(), val clickAction: ClickAction? = null) : TextSpanItem() {

    override fun equals(other: Any?): Boolean {
        val that = other as? RichTextSegment ?: return false
        return this === that || Objects.equals(this.text, that.text) && Objects.equals(this.styles, that.styles) && Objects.equals(this.clickAction, that.clickAction)
    }

    /**
     * Combines the three fields with multiplier 31, a null clickAction counting as 0, so equal
     * segments hash alike.
     */
    override fun hashCode(): Int = (text.hashCode() * 31 + styles.hashCode()) * 31 + (clickAction?.hashCode() ?: 0)

    override fun toString(): String = "RichTextSegment(text=$text, styles=$styles, clickAction=$clickAction)"
}
