/*
 * Holds an immutable snapshot of a web layout: refresh and mobile-default flags, the item list,
 * the available width and height, and the measured changes. Instances are compared by value over
 * all six fields. widthRatio divides the available width by 80, and hasOverlap tests one card
 * against a map of placed cards.
 */
package unnamed

class WebLayoutState {

    val isRefreshInProgress: Boolean

    val shouldUseMobileDefaults: Boolean

    val layoutList: List<DashWebLayoutItemInfo>

    val availableWidth: Int

    val availableHeight: Int

    val layoutChanges: List<MeasuredEntry>

    constructor(
        isRefreshInProgress: Boolean, shouldUseMobileDefaults: Boolean,
        layoutList: List<DashWebLayoutItemInfo>, availableWidth: Int, availableHeight: Int,
        layoutChanges: List<MeasuredEntry>
    ) {
        this.isRefreshInProgress = isRefreshInProgress
        this.shouldUseMobileDefaults = shouldUseMobileDefaults
        this.layoutList = layoutList
        this.availableWidth = availableWidth
        this.availableHeight = availableHeight
        this.layoutChanges = layoutChanges
    }

    val widthRatio: Double
        get() = availableWidth / 80.0

    companion object {

        @JvmStatic
        fun hasOverlap(l: CardPosition, map: java.util.HashMap<Int, CardPosition>): Boolean {
            for (i in map.keys) {
                val li = map[i] ?: continue
                val elemLeft = li.posX
                val elemBottom = li.getBottom()
                val cardTop = l.posY
                val cardLeft = l.posX
                // Both vertical comparisons are strict, so an element whose bottom equals l's posY
                // does not overlap.
                if (elemBottom > cardTop && li.posY < l.getBottom()) {
                    // The horizontal test passes when the element starts at or before l and ends
                    // past l's left edge, or starts inside l's span. For example, if l starts at x
                    // 0 with right 4, an element at x 4 fails both parts, since 4 < 4 is false.
                    if ((elemLeft <= cardLeft && li.getRight() > cardLeft)
                        || (elemLeft >= cardLeft && elemLeft < l.getRight())) {
                        return true
                    }
                }
            }
            return false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is WebLayoutState) {
            val bvb1 = other
            return (isRefreshInProgress == bvb1.isRefreshInProgress
                && shouldUseMobileDefaults == bvb1.shouldUseMobileDefaults
                && layoutList == bvb1.layoutList
                && availableWidth == bvb1.availableWidth
                && availableHeight == bvb1.availableHeight
                && layoutChanges == bvb1.layoutChanges)
        } else {
            return false
        }
    }

    /**
     * Uses the same six fields as equals, in declaration order.
     */
    override fun hashCode(): Int {
        var e = isRefreshInProgress.hashCode() * 31
        e = HashUtils.hashBoolean(e, 31, shouldUseMobileDefaults)
        e = HashUtil.combine(layoutList, e, 31)
        e = StringFormatter.mixInt(availableWidth, e, 31)
        e = StringFormatter.mixInt(availableHeight, e, 31)
        e += layoutChanges.hashCode()
        return e
    }

    override fun toString(): String {
        val sb = java.lang.StringBuilder("ZDWebLayoutState(")
        sb.append("isRefreshInProgress=")
        sb.append(isRefreshInProgress)
        sb.append(", shouldUseMobileDefaults=")
        sb.append(shouldUseMobileDefaults)
        sb.append(", layoutList=")
        sb.append(layoutList)
        sb.append(", availableWidth=").append(availableWidth)
        sb.append(", availableHeight=").append(availableHeight)
        sb.append(", layoutChanges=").append(layoutChanges)
        sb.append(")")
        return sb.toString()
    }

}
