package unnamed

/**
 * Rich text: a list of segments (styled or clickable text runs and icons) that the screens turn
 * into an AnnotatedString. An empty source has no segments.
 */
class AnnotatedTextSource(val segments: List<TextSpanItem> = emptyList()) {
    /** The same segments, under the names some callers use. */
    val items: List<TextSpanItem>
        get() = segments

    val children: List<TextSpanItem>
        get() = segments

    val spans: List<TextSpanItem>
        get() = segments

    override fun equals(other: Any?): Boolean =
        this === other || (other is AnnotatedTextSource && segments == other.segments)

    override fun hashCode(): Int = segments.hashCode()

    override fun toString(): String = "AnnotatedTextSource(segments=$segments)"

    companion object {
        /** The text of all segments joined in order, without styles; icons add nothing. */
        fun plainText(source: AnnotatedTextSource): String =
            source.segments.joinToString(separator = "") { it.text }

        fun resolveText(source: AnnotatedTextSource): String = plainText(source)

        fun resolve(source: AnnotatedTextSource): String = plainText(source)
    }
}
