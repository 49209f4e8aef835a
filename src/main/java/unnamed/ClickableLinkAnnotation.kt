package unnamed

class ClickableLinkAnnotation(
    val tag: String,
    override val style: CornerRadii?,
    override val action: UpdateCompleteListener?,
) : LinkAnnotation() {

    /**
     * Hashes the same three fields that equals compares, in order tag, style, action, with 0 for
     * null.
     */
    override fun hashCode(): Int {
        val tagHash = tag.hashCode() * 31
        val cornerRadii = style
        val styleHash = (tagHash + (cornerRadii?.hashCode() ?: 0)) * 31
        val updateCompleteListener = action
        return styleHash + (updateCompleteListener?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClickableLinkAnnotation) {
            return false
        }
        return tag == other.tag && style == other.style && action == other.action
    }

    /**
     * Only the tag is printed. Two annotations with equal strings can still differ in style or
     * action.
     */
    override fun toString(): String {
        return StringBuilderUtils.concatThree("LinkAnnotation.Clickable(tag=", tag, ")")
    }
}
