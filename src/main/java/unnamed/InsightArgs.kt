package unnamed

/**
 * The arguments of the insights screen opened from an Ask Zia card: the [request], two unset slots, whether the card is not
 * shared, and the card's content. The sites' last argument (158) is the compiled default-argument mask, kept as [defaults].
 * Plain holder; nothing reads it yet.
 */
class InsightArgs(
    @JvmField val request: InsightRequest,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val notShared: Boolean,
    @JvmField val content: Any?,
    @JvmField val defaults: Int,
)
