/*
 * Turns grid-unit layout items into pixel rectangles keyed by card index, where 80 grid units span
 * availableWidth. While a refresh runs, getLayoutPositions returns two stacked placeholders.
 * Otherwise it walks layoutList in order, scaling each card, applying any changed height, pushing
 * it below earlier rows, then sliding it vertically with findUpdatedCard against the cards already
 * in layoutMap, so list order decides which card yields.
 */
package com.zoho.zdcore.dashboards

import com.zoho.zdcore.dashboards.modals.ZDDashWebLayoutItemInfo

data class ZDWebLayoutState(
    val isRefreshInProgress: Boolean,
    val shouldUseMobileDefaults: Boolean,
    val layoutList: List<ZDDashWebLayoutItemInfo>,
    val availableWidth: Int,
    val availableHeight: Int,
    val layoutChanges: List<ZDLayoutChangeRef> = emptyList()
) {

    /**
     * Pixels per grid unit; an availableWidth of 800 gives 10.0.
     */
    private val unitGridSize: Double
        get() = availableWidth / MAX_GRID_LENGTH

    fun getLayoutPositions(): HashMap<Int, ZDCardPosition> {
        return if (isRefreshInProgress) {
            getLoadingItems()
        } else {
            prepareLayoutPositions()
        }
    }

    /**
     * Takes scale twelfths of availableHeight; scale 4 with height 900 gives 300.
     */
    private fun mobileScaleHeight(scale: Int): Int {
        return (scale * availableHeight / 12.0).toInt()
    }

    /**
     * Two full-width placeholders, each a third of availableHeight, the second starting where the
     * first ends.
     */
    private fun getLoadingItems(): HashMap<Int, ZDCardPosition> {
        val positions = HashMap<Int, ZDCardPosition>()
        positions[0] = ZDCardPosition(0, 0, availableWidth, mobileScaleHeight(4))
        positions[1] = ZDCardPosition(0, mobileScaleHeight(4), availableWidth, mobileScaleHeight(4))
        return positions
    }

    private fun prepareLayoutPositions(): HashMap<Int, ZDCardPosition> {

        // Round each changed height up to the next multiple of the grid unit
        val changes = LinkedHashMap<Int, ZDLayoutChangeRef>()
        // A later entry for the same position replaces an earlier one; with unit 10, height 23
        // becomes 30, while 30 stays 30 because the extra would be a whole unit.
        layoutChanges.forEach { changeRef ->
            var extraHeight = unitGridSize - (changeRef.height % unitGridSize)
            if (unitGridSize == extraHeight) {
                extraHeight = 0.0
            }
            changes[changeRef.position] = changeRef.copy(height = (changeRef.height + extraHeight).toInt())
        }

        // previousTop is the previous card's raw grid top, and starts at -1 so the first card
        // opens a new row; lastBottom is the lowest bottom placed so far.
        var rowTop = 0
        var previousTop = -1
        var lastBottom = 0
        val layoutMap = HashMap<Int, ZDCardPosition>()

        layoutList.forEachIndexed { cardIndex, cardLayout ->
            val width = (cardLayout.width * unitGridSize).toInt()
            var height = (cardLayout.height * unitGridSize).toInt()
            val left = (cardLayout.x * unitGridSize).toInt()
            val top = (cardLayout.y * unitGridSize).toInt()

            val layoutChangeRef = changes[cardIndex]
            // A changed height of zero is ignored and the scaled grid height is kept.
            if (layoutChangeRef != null && layoutChangeRef.height != 0) {
                height = layoutChangeRef.height
            }

            // Cards on the same row share the row's top; a new row starts below the lowest card so far
            val adjustedTop: Int
            // Only consecutive cards with equal raw tops count as one row.
            if (previousTop == top) {
                adjustedTop = kotlin.math.max(top, rowTop)
            } else {
                adjustedTop = kotlin.math.max(top, lastBottom)
                rowTop = adjustedTop
            }

            val position = findUpdatedCard(ZDCardPosition(left, adjustedTop, width, height), layoutMap)

            layoutMap[cardIndex] = position
            if (position.bottom > lastBottom)
                lastBottom = position.bottom
            previousTop = top
        }
        return layoutMap
    }

    /**
     * Steps down one unit until clear of placed cards, or if already clear, steps up while clear
     * and non-negative, keeping the last clear top; with unit 10, a clear top of 45 that is
     * blocked at 15 ends at 25.
     */
    private fun findUpdatedCard(
        curPosition: ZDCardPosition,
        referenceLayoutMap: HashMap<Int, ZDCardPosition>
    ): ZDCardPosition {
        var overlapBottom: Double
        var overlapTop: Double
        var top: Double = curPosition.y.toDouble()
        var layoutPosition: ZDCardPosition = curPosition.copy(y = top.toInt())
        if (layoutPresentInPosition(layoutPosition, referenceLayoutMap)) {
            // Move down until the card no longer overlaps
            overlapBottom = top
            while (layoutPresentInPosition(layoutPosition, referenceLayoutMap)) {
                top += unitGridSize
                layoutPosition = layoutPosition.copy(y = top.toInt())
                overlapBottom = top
            }
        } else {
            // Move up until the card touches another card or the top edge
            overlapTop = top
            while (!layoutPresentInPosition(layoutPosition, referenceLayoutMap) && top >= 0) {
                top -= unitGridSize
                layoutPosition = layoutPosition.copy(y = top.toInt())
                overlapTop = top + unitGridSize
            }

            overlapBottom = overlapTop
        }
        return layoutPosition.copy(y = overlapBottom.toInt())
    }

    /**
     * True when a placed card's bottom lies in (top, bottom] and it either starts within [left,
     * right) or starts at or before left and reaches past it.
     */
    private fun layoutPresentInPosition(
        position: ZDCardPosition,
        referenceLayoutMap: HashMap<Int, ZDCardPosition>
    ): Boolean {
        for (key in referenceLayoutMap.keys) {
            val layoutPosition = referenceLayoutMap.get(key)
            if (layoutPosition != null && (layoutPosition.bottom > position.top && layoutPosition.bottom <= position.bottom)) {
                if (layoutPosition.left >= position.left && layoutPosition.left < position.right) {
                    return true
                } else if (layoutPosition.left <= position.left && layoutPosition.right > position.left) {
                    return true
                }
            }
        }
        return false
    }
}
