/*
 * Measures a layout built from four or five child groups and arranges list item states in weighted
 * horizontal slots. Three mutable state slots hold the directive, the pivot item and the cell
 * block. collectRows feeds the block's start, center and end cells, in that order, through one
 * RowCollector. arrangeWeighted stretches or shrinks item weights so the items fill the width.
 * placeItem then splits each slot vertically between the item and the first already-placed item,
 * and updateItemBounds records the resulting bounds in the cache's per-key slot state.
 */
package unnamed

import kotlin.math.max
import androidx.constraintlayout.widget.ConstraintSet

class ListMeasurePolicy(
    directive: PaneDirective,
    pivotItem: PivotItem,
    @JvmField val owner: SyncCoordinator,
    cells: CellBlock,
    @JvmField val cache: ListCache
) : IntrinsicSizeMeasurePolicy {
    @JvmField val startSlot: StateCell<PaneDirective> = StateFactory.mutable(directive)
    @JvmField val endSlot: StateCell<PivotItem> = StateFactory.mutable(pivotItem)
    @JvmField val centerSlot: StateCell<CellBlock> = StateFactory.mutable(cells)

   /**
    * The collector appends to the list being built, so rows come out in start, center, end order.
    */
   fun collectRows(scope: SourceFactory, cells: CellBlock, first: MeasurableChild, pivotItem: PivotItem, second: MeasurableChild, third: MeasurableChild, constraints: ConstraintSet, onItem: (ListItemState) -> Unit): List<ListItemState> = buildList {
    val collector = RowCollector(pivotItem, onItem, this@ListMeasurePolicy, this, first, scope, constraints, second, third)
       collector.invoke(cells.start)
       collector.invoke(cells.center)
       collector.invoke(cells.end)
}
    fun getStartSlot(): PaneDirective = this.startSlot.value
    fun updateItemBounds(bounds: CellRect, item: ListItemState, animate: Boolean) {
        item.bounds = bounds
        val state = this.cache.getSlotState(item.key)
        // When not animating and the item is not ACTIVE, only the settled flag is copied; the
        // cached origin and extent keep their old values.
        if (!animate && item.mode != ItemModes.ACTIVE) {
            state.settled = item.settled
            return
        }
        val current = item.bounds
        if (current != null) {
            // Start values are captured once. They come from the previously cached bounds if there
            // are any, otherwise from the new bounds, so a first-seen item starts where it is
            // placed.
            if (!state.started) {
                state.startOrigin = if (state.hasBounds) state.origin else current.origin()
                state.startExtent = if (state.hasBounds) state.extent else current.extent()
                state.started = true
            }
            state.origin = current.origin()
            state.extent = current.extent()
            state.hasBounds = true
        }
    }
    fun placeItem(
        bounds: CellRect,
        gap: Int,
        item: ListItemState,
        placed: List<ListItemState>,
        animate: Boolean
    ) {
        val first = if (placed.isEmpty()) null else placed[0]
        // Example: height 100, gap 10 and first.span 30 give available 90, item.span = max(60, 45)
        // = 60 and first.span 30. If first.span were 60, the item would get max(30, 45) = 45 and
        // first would get 45.
        if (item.key == null) {
            // Split the height between this item and the first placed one
            val available = bounds.height() - gap
            item.span = max(available - first!!.span, available / 2)
            first.span = available - item.span
        } else {
            item.span = bounds.height()
        }
        // The first placed item takes the region below the main item, starting gap pixels under
        // it.
        first?.let {
            val elementBounds =
                CellRect.copyWith(bounds, 0, bounds.top + item.span + gap, 0, 0, 13)
            updateItemBounds(elementBounds, it, animate)
        }
        // The main item's bounds end at top plus its span.
        val mainBounds = CellRect.copyWith(bounds, 0, 0, 0, bounds.top + item.span, 7)
        updateItemBounds(mainBounds, item, animate)
    }
    fun arrangeWeighted(
        bounds: CellRect,
        spacing: Int,
        gap: Int,
        items: List<ListItemState>,
        placed: List<ListItemState>,
        animate: Boolean
    ) {
        if (items.isEmpty()) return
        // Example: width 300 with 3 items and spacing 10 gives 280 px to share out.
        val available = bounds.width() - (((items.size - 1) * spacing))
        var totalWeight = 0
        for (next in items) totalWeight += next.weight
        val leftover: Int

        // Extra width goes to the highest-priority item; a shortfall scales every item down
        if (available > totalWeight) {
            // The comparison is strict, so on a priority tie the earliest item keeps the leftover
            // width.
            var itemWithMaxPriority: ListItemState = items.first()
            for (next2 in items.drop(1)) {
                if (itemWithMaxPriority.priority < next2.priority) itemWithMaxPriority = next2
            }
            leftover = available - totalWeight
            itemWithMaxPriority.weight += leftover
        } else if (available < totalWeight) {
            // Example: 280 available against a total weight of 400 gives f = 0.7, so weights 100,
            // 140 and 160 become 70, 98 and 112. Truncation can leave a few pixels unused.
            val f = available.toFloat() / totalWeight
            for (state in items) {
                state.weight = (state.weight * f).toInt()
            }
        }
        var currentX = bounds.left
        for (state in items) {
            placeItem(
                CellRect(currentX, bounds.top, (currentX + state.weight), bounds.bottom),
                gap,
                state,
                placed,
                animate
            )
            // Each item starts after the previous item's weight plus the spacing; weights were
            // changed in place above.
            currentX += (state.weight) + spacing
        }
    }
    override fun measure(
        scope: SourceFactory,
        list: List< List<MeasurableChild>>,
        constraint: ConstraintSet ): MeasurableNode {
        // Groups 0 to 3 each supply their first child; an empty group throws here.
        val  first: MeasurableChild = (list[0]).first() as MeasurableChild
        val  second: MeasurableChild = (list[1]).first() as MeasurableChild
        val  third: MeasurableChild = (list[2]).first() as MeasurableChild
        val  fourth: MeasurableChild = (list[3]).first() as MeasurableChild
        var  secondInGroup: MeasurableChild? = null
        // The first of groups 0 to 2 that has more than one child supplies its second child as the
        // fifth. Only if none has one is group 4's first child used.
        for (group in list.subList(0, 3)) {
            if (group.size > 1) {
                secondInGroup = group[1]
                break
            }
        }
        val  fifth: MeasurableChild = secondInGroup ?: (list[4]).first() as MeasurableChild
        // The layout takes the maximum width and height allowed by the constraints.
        val width: Int = ConstraintBits.maxWidth(constraint)
        val height: Int = ConstraintBits.maxHeight(constraint)
        val block = ListMeasureBlock(constraint, this, scope, first, second, third, fourth, fifth)
        return scope.createSource( width,  height,  LayoutExtras.NONE,  block)
    }

    }
