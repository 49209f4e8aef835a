/*
 * Immutable widget image settings with value semantics over seven fields: equals, hashCode and
 * copy each cover source, position, width, height, both size flags and dfsId, so two configs are
 * equal only when all seven match. The shorter constructor derives dfsId from source, and copy
 * always builds a new instance through the full constructor.
 */
package unnamed

/**
 * dfsId has no default yet follows the defaulted usesOriginalSize, so positional calls must pass
 * all seven values; skipping usesOriginalSize requires named arguments.
 */
class WidgetImageConfig(
    val source: ImageSource,
    val position: ImagePosition,
    val width: Int,
    val height: Int,
    val userDefImgSize: Boolean,
    val usesOriginalSize: Boolean = false,
    val dfsId: String?
) {
    /**
     * In this shorthand constructor usesOriginalSize is always false. dfsId is taken from source
     * only when it is a [DfsId], and is null otherwise.
     */
    constructor(
        source: ImageSource,
        position: ImagePosition,
        width: Int,
        height: Int,
        useDefinedSize: Boolean
    ) : this(
        source = source,
        position = position,
        width = width,
        height = height,
        userDefImgSize = useDefinedSize,
        usesOriginalSize = false,
        dfsId = (source as? DfsId)?.dfsId
    )

    /** A copy with the given fields replaced (the data-class copy its callers use). */
    fun copy(
        source: ImageSource = this.source,
        position: ImagePosition = this.position,
        width: Int = this.width,
        height: Int = this.height,
        userDefImgSize: Boolean = this.userDefImgSize,
        usesOriginalSize: Boolean = this.usesOriginalSize,
        dfsId: String? = this.dfsId,
    ): WidgetImageConfig = WidgetImageConfig(source, position, width, height, userDefImgSize, usesOriginalSize, dfsId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetImageConfig) return false

        if (source != other.source) return false
        if (position != other.position) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (userDefImgSize != other.userDefImgSize) return false
        if (usesOriginalSize != other.usesOriginalSize) return false
        if (dfsId != other.dfsId) return false

        return true
    }

    /**
     * Folds fields in declaration order with multiplier 31, with overflow wrapping around. Example
     * with source and position hashing to 0: width 2 gives 2, height 3 gives 31 × 2 + 3 = 65, then
     * the two flags and dfsId follow.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + userDefImgSize.hashCode()
        result = 31 * result + usesOriginalSize.hashCode()
        // A null dfsId contributes 0.
        result = 31 * result + (dfsId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZDWidgetImageConfig(" +
            "source=$source, " +
            "position=$position, " +
            "width=$width, " +
            "height=$height, " +
            "userDefImgSize=$userDefImgSize, " +
            "usesOriginalSize=$usesOriginalSize, " +
            "dfsId=$dfsId" +
        ")"
    }
}
