package unnamed

/**
 * 脚注定义块。
 *
 * @property label 脚注标签
 * @property inlines 脚注内容
 */
public class FootnoteDefinitionBlock(
    public val label: String,
    public val inlines: ArrayList<Any?>,
) : MarkdownBlock() {
    /**
     * Blocks match when labels are equal and inline lists are equal element by element;
     * MarkdownBlock state takes no part.
     */
    override fun equals(other: Any?): Boolean =
        (this === other) ||
            ((other is FootnoteDefinitionBlock) &&
                (label == other.label) &&
                (inlines == other.inlines))

    override fun hashCode(): Int = 31 * label.hashCode() + inlines.hashCode()

    override fun toString(): String = "FootnoteDefinitionBlock(label=$label, inlines=$inlines)"
}
