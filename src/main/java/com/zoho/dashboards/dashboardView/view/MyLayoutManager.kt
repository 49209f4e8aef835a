/*
 * Lays out a RecyclerView's items as packed tiles whose sizes and spacing come from a
 * ConfigLookup, and scrolls them vertically. prepareLayoutInfo computes each item's rect in
 * content coordinates and sorts adapter positions by top into layoutOrder. fillBottom and fillTop
 * then attach the items whose rects, shifted up by anchorOffset, fall within extraLoadingSpace of
 * the parent edges. Scrolling changes anchorOffset, moves attached views, loads more through the
 * fill methods and removes distant views in recycleViewsOutOfBounds. firstLoadedIndex,
 * lastLoadedIndex and laidOutOrder are shared by all these steps, and saved state keeps one
 * adapter position that the next prepareLayoutInfo turns back into a start index and offset.
 */
package com.zoho.dashboards.dashboardView.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.HashMap
import unnamed.AppLogger
import androidx.recyclerview.widget.RecyclerView.State as RecyclerState
import androidx.recyclerview.widget.LinearSmoothScroller

class MyLayoutManager : RecyclerView.LayoutManager() {
    /**
     * Each adapter position's rect in content coordinates, before anchorOffset is subtracted;
     * replaced on every prepareLayoutInfo call.
     */
    private var referenceLayoutMap: HashMap<Int, Rect> = HashMap()
    /**
     * This and lastLoadedIndex are indices into layoutOrder, not adapter positions.
     */
    private var firstLoadedIndex = 0
    private var lastLoadedIndex = 0
    /**
     * Adapter positions sorted by rect top, so the fill loops can stop at the first item past a
     * limit.
     */
    private var layoutOrder: ArrayList<Int> = ArrayList<Int>()
    /**
     * Attached adapter positions in child order, since fillTop prepends and fillBottom appends;
     * its contains check keeps an item from being added twice.
     */
    private var laidOutOrder: ArrayList<Int> = ArrayList<Int>()
    /**
     * Positions whose rect bottom equals the lowest bottom of the whole layout, in adapter order.
     */
    var lastRowIndices: ArrayList<Int> = ArrayList<Int>()
    /**
     * Pixels the content is scrolled down, so an item's on-screen top is its rect top minus this
     * value.
     */
    var anchorOffset = 0
    /**
     * Set from restored state; the next prepareLayoutInfo consumes it and clears it.
     */
    private var loadedAtAdapterPosition: Int? = null
    /**
     * Pixels beyond the top and bottom edges within which items are loaded and kept.
     */
    private val extraLoadingSpace = 500
    var canScrollVertically = true

    override fun canScrollVertically() = canScrollVertically

    /**
     * Without a ConfigLookup, spacing falls back to 5 times the system density, e.g. 15 pixels at
     * density 3.
     */
    private fun getHorizontalItemSpacing() = configLookup?.horizontalItemSpacing ?: (Resources.getSystem().displayMetrics.density * 5.0).toInt()

    private fun getVerticalItemSpacing() = configLookup?.verticalItemSpacing ?: (Resources.getSystem().displayMetrics.density * 5.0).toInt()

    private fun getParentBottom() = this.height - this.paddingBottom

    private fun getParentTop() = this.paddingTop

    private fun getParentRight() = width - paddingEnd

    /**
     * A positive by moves the view up.
     */
    private fun scrollVerticallyBy(view: View, by: Int) = view.offsetTopAndBottom(-by)

    private fun getParentHeight() = getParentBottom() - getParentTop()

    var configLookup: MyLayoutManager.ConfigLookup? = null
    /**
     * Looks only at the last two children; the later one whose bottom lies above the parent bottom
     * wins, else NO_POSITION.
     */
    fun getLastFullyVisibleIndex(): Int {
        var position = RecyclerView.NO_POSITION
        if (childCount <= 0) return position

        for (i in childCount - 2 until childCount) {
            val view = getChildAt(i)
            if (view != null) if (view.y + view.height < getParentBottom()) position = getPosition(view)
        }
        return position
    }

    fun getFirstFullyVisibleIndex(): Int {
        if (childCount <= 0) return RecyclerView.NO_POSITION
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view != null) {
                // A child may sit up to a fifth of the parent bottom above the top; with bottom
                // 1000, the first child with y above -200 is returned.
                if (view.y > -(getParentBottom() / 5)) return getPosition(view)
            }
        }
        return RecyclerView.NO_POSITION
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return LayoutParams(super.generateLayoutParams(lp))
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return LayoutParams(super.generateLayoutParams(c, attrs))
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    class LayoutParams : RecyclerView.LayoutParams {
        constructor(source: ViewGroup.MarginLayoutParams) : super(source)
        constructor(width: Int, height: Int) : super(width, height)
    }

    /**
     * Every pass scraps all views and rebuilds them from the rects; a structure change also
     * restarts loading at the start of layoutOrder.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerState) {
        AppLogger.tree.run {
            tag("State")
            debug("didStructureChange : ${state.didStructureChange()} ,parentHeight : ${getParentHeight()}} , itemcount : ${state.itemCount},childCount : $childCount")
        }
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount > 0) {
            if (state.didStructureChange()) {
                laidOutOrder = ArrayList()
                firstLoadedIndex = 0
                lastLoadedIndex = 0
            }
            // Rects are rebuilt only when the parent is taller than 100 pixels. prepareLayoutInfo
            // also clears laidOutOrder, so the scrapped views are not skipped by fillBottom's
            // contains check.
            if (getParentHeight() > 100)
                prepareLayoutInfo(state.itemCount)
            fillBottom(recycler, itemCount = layoutOrder.size)
            // Items above are loaded only when loading did not begin at the first entry of
            // layoutOrder.
            if (firstLoadedIndex != 0) fillTop(recycler)
        }
    }


    private fun fillBottom(recycler: RecyclerView.Recycler, itemCount: Int) {
        // Right after scrapping there are no children, so loading starts at firstLoadedIndex, or 0
        // if that lies past the end; otherwise it continues after lastLoadedIndex.
        val viewStartIndex = if (childCount > 0) lastLoadedIndex + 1 else if (firstLoadedIndex >= itemCount) 0 else firstLoadedIndex
        val limit = getParentBottom() + extraLoadingSpace
        ((viewStartIndex until itemCount)).forEach { fillerView ->
            val adapterPos = layoutOrder.getOrNull(fillerView) ?: return@fillBottom
            referenceLayoutMap.get(adapterPos)?.let {
                val top = it.top - anchorOffset
                val left = it.left
                val right = it.right
                val bottom = it.bottom - anchorOffset
                // Because layoutOrder is sorted by top, the first item past the limit ends the
                // walk. With parent bottom 1000 and anchorOffset 2000 the limit is 1500: a rect
                // top of 3400 (on screen 1400) loads, 3600 (1600) stops.
                if (top <= limit) {
                    lastLoadedIndex = fillerView
                    if (!laidOutOrder.contains(adapterPos)) {
                        laidOutOrder.add(adapterPos)
                        val v = recycler.getViewForPosition(adapterPos)
                        addView(v)
                        AppLogger.tree.run {
                            tag("LayoutView")
                            debug("Added at $adapterPos  , $laidOutOrder")
                        }
                        // The child is measured, then placed at its rect shifted by anchorOffset,
                        // whatever size it measured.
                        measureChildWithMargins(v, 0, 0)
                        layoutDecoratedWithMargins(v, left, top, right, bottom)
                    }
                } else return@fillBottom

            } ?: return@fillBottom
        }
    }

    private fun fillTop(recycler: RecyclerView.Recycler) {
        val limit = getParentTop() - extraLoadingSpace
        (firstLoadedIndex - 1 downTo 0)
            .forEach { fillerView ->
                val adapterPos = layoutOrder.getOrNull(fillerView) ?: return@fillTop
                referenceLayoutMap.get(adapterPos)?.let {
                    // Items are sorted by top, not bottom, so an earlier, taller item can reach
                    // further down than this one.
                    val top = it.top - anchorOffset
                    val left = it.left
                    val right = it.right
                    val bottom = it.bottom - anchorOffset
                    // Stops only once this item and every earlier one lie wholly above the limit.
                    if ((bottom >= limit || layoutOrder.subList(0, fillerView).any { pos -> (referenceLayoutMap[pos]?.bottom ?: 0) - anchorOffset >= limit }) && firstLoadedIndex != 0) {
                        // Moving firstLoadedIndex along the walk lets the next call resume above
                        // the topmost loaded item.
                        firstLoadedIndex = fillerView
                        if (!laidOutOrder.contains(adapterPos)) {
                            // Both the list and the child list get the item at index 0, keeping
                            // them aligned.
                            laidOutOrder.add(0, adapterPos)
                            val v = recycler.getViewForPosition(adapterPos)
                            addView(v, 0)
                            AppLogger.tree.run {
                                tag("LayoutView")
                                debug("Added at $adapterPos  , $laidOutOrder")
                            }
                            measureChildWithMargins(v, 0, 0)
                            layoutDecoratedWithMargins(v, left, top, right, bottom)
                        }
                    } else return@fillTop
                } ?: return@fillTop
            }

    }

    /**
     * Removes attached views lying wholly outside the parent edges widened by extraLoadingSpace,
     * then recomputes the loaded range.
     */
    private fun recycleViewsOutOfBounds(recycler: RecyclerView.Recycler) {
        if (childCount == 0) return
        val topLimit = getParentTop() - extraLoadingSpace
        val bottomLimit = getParentBottom() + extraLoadingSpace
        val viewsOutOfBounds = ArrayList<View>()
        // Only views before the first or after the last view in bounds go, so the attached range
        // stays contiguous.
        val inBounds = (0 until childCount).filter { i ->
            getChildAt(i)?.let { getDecoratedBottom(it) >= topLimit && getDecoratedTop(it) <= bottomLimit } == true
        }
        (0 until childCount)
            .forEach { i ->
                val child = getChildAt(i) ?: return@forEach
                val topOffset = getDecoratedTop(child)

                // When no child is in bounds, every view wholly above the top limit or wholly
                // below the bottom limit is removed.
                if ((getDecoratedBottom(child) < topLimit && i < (inBounds.firstOrNull() ?: childCount)) ||
                    (topOffset > bottomLimit && i > (inBounds.lastOrNull() ?: -1))) {
                    viewsOutOfBounds.add(child)
                }
            }
        viewsOutOfBounds.forEach {
            val adapterPos = getPosition(it)
            if (laidOutOrder.contains(adapterPos)) {
                laidOutOrder.remove(adapterPos)
            }
            val orders = layoutOrder;
            AppLogger.tree.run {
                tag("LayoutView")
                debug("Removed at $adapterPos, $orders")
            }
            removeAndRecycleView(it, recycler)
        }
        // The ends of laidOutOrder give the new loaded range; if it is empty, both indices keep
        // their old values.
        laidOutOrder.firstOrNull()?.let {
            firstLoadedIndex = layoutOrder.indexOf(it)
        }
        laidOutOrder.lastOrNull()?.let {
            lastLoadedIndex = layoutOrder.indexOf(it)
        }
    }

    /**
     * Returns the distance actually scrolled, which RecyclerView treats as consumed; less than dy
     * in size marks a content edge.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerState): Int {
        return when {
            dy == 0 -> dy
            dy < 0 -> {
                // Negative dy reveals content above; filledByItems counts down towards dy.
                var filledByItems = 0
                fun filledFn() = filledByItems > dy
                while (filledFn()) {
                    // The bound uses the first item of layoutOrder, the top of the whole content.
                    val viewPos = layoutOrder.getOrNull(0) ?: break
                    val viewInLayoutInfo = referenceLayoutMap[viewPos] ?: break
                    // Moves only until the first item's top sits one spacing below the
                    // parent top. With top -100, spacing 10 and dy -300, it moves 110 and then
                    // loads earlier items.
                    val scrollByView = kotlin.math.min(
                        kotlin.math.max(0, getParentTop() - (viewInLayoutInfo.top - getVerticalItemSpacing() - anchorOffset)),
                        filledByItems - dy
                    )
                    // anchorOffset and the views move together so attached views stay on their
                    // rects.
                    anchorOffset -= scrollByView
                    offsetChildrenVerticallyBy(-scrollByView)
                    filledByItems -= scrollByView
                    // With the first item loaded nothing remains above, so the loop ends even if
                    // dy is not used up.
                    if (firstLoadedIndex == 0)
                        break
                    fillTop(recycler)
                }
                recycleViewsOutOfBounds(recycler)
                return filledByItems
            }
            else -> {
                // Positive dy reveals content below; filledByItems counts up towards dy.
                var filledByItems = 0
                fun filledFn() = filledByItems < dy

                while (filledFn()) {
                    val viewPos = layoutOrder.getOrNull(lastLoadedIndex) ?: break
                    val viewInLayoutInfo = referenceLayoutMap[viewPos] ?: break
                    // Moves only until the lowest bottom among the items up to the last loaded one,
                    // plus one spacing, reaches the parent bottom.
                    val lowestBottom = layoutOrder.take(lastLoadedIndex + 1).maxOf { referenceLayoutMap[it]?.bottom ?: viewInLayoutInfo.bottom }
                    // With parent bottom 1000, spacing 10, anchorOffset 0, lowest bottom 1200 and
                    // dy 300, it moves min(210, 300) = 210.
                    val scrollByView = kotlin.math.min(
                        kotlin.math.max(0, lowestBottom + getVerticalItemSpacing() - anchorOffset - getParentBottom()),
                        dy - filledByItems
                    )
                    anchorOffset += scrollByView
                    offsetChildrenVerticallyBy(scrollByView)
                    filledByItems += scrollByView
                    // Once the last item is loaded there is nothing more to fill, so this move is
                    // the last.
                    if (lastLoadedIndex == layoutOrder.size - 1)
                        break
                    val previousLastLoadedIndex = lastLoadedIndex
                    fillBottom(recycler, itemCount = layoutOrder.size)
                    // Nothing moved and nothing new loaded means the end is reached; without this
                    // check the loop would repeat.
                    if (scrollByView == 0 && lastLoadedIndex == previousLastLoadedIndex)
                        break
                }
                recycleViewsOutOfBounds(recycler)
                return filledByItems
            }
        }
    }

    /**
     * Moves every child by minus amount, so a positive amount moves views up.
     */
    private fun offsetChildrenVerticallyBy(amount: Int) = (0 until childCount).forEach { getChildAt(it)?.also { view -> scrollVerticallyBy(view, amount) } }

    /**
     * Places items left to right in rows, each sliding up against tiles already placed; widths are
     * compared directly with the parent's right edge in pixels.
     */
    private fun prepareLayoutInfo(itemCount: Int) {
        var leftOffset = getHorizontalItemSpacing()
        var topOffset = getVerticalItemSpacing()
        var maxHeightOfRow = topOffset
        referenceLayoutMap = HashMap()
        (0 until itemCount).forEach { i ->
            val viewWidth = configLookup?.getItemWidth(i) ?: return@forEach
            val viewHeight = configLookup?.getItemHeight(i) ?: return@forEach
            // On wrap, the row's preferred top is one spacing below the lowest bottom so far, and
            // findMinimumY then moves each tile up from there.
            if (leftOffset + viewWidth > getParentRight()) {
                leftOffset = getHorizontalItemSpacing()
                maxHeightOfRow = getVerticalItemSpacing() + topOffset
            }
            val position = findMinimumY(leftOffset, maxHeightOfRow, viewWidth, viewHeight)
            referenceLayoutMap[i] = position
            // topOffset ends as the lowest bottom of all rects.
            if (position.bottom > topOffset) topOffset = position.bottom
            leftOffset = position.right + getHorizontalItemSpacing()
        }

        layoutOrder = ArrayList()

        // Cleared because layoutOrder is rebuilt; onLayoutChildren has already scrapped the views
        // it named.
        laidOutOrder = ArrayList()



        referenceLayoutMap.keys.apply {
            if (isNotEmpty()) {
                lastRowIndices.clear()
                referenceLayoutMap.keys.sorted().forEach { index -> run { if ((referenceLayoutMap[index]?.bottom ?: 0) == topOffset) lastRowIndices.add(index) } }
                // Items are laid out in order of their top offset, not their adapter position
                layoutOrder.addAll(referenceLayoutMap.toList().sortedBy { it.second.top }.toMap().keys)
                // Starts loading at the restored item and sets anchorOffset so its top shows one
                // spacing below the parent top; an unknown position starts at index 0.
                loadedAtAdapterPosition?.also {
                    firstLoadedIndex = layoutOrder.indexOf(it).coerceAtLeast(0)
                    referenceLayoutMap[it]?.let { item -> anchorOffset = item.top - getVerticalItemSpacing() }
                    loadedAtAdapterPosition = null
                }
            }
        }


    }

    // Shifts the rect vertically from the preferred top offset until it borders the items already placed
    private fun findMinimumY(leftOffset: Int, prefferedTopOffset: Int, width: Int, height: Int): Rect {
        // With spacing 10, a tile at left 10 ending at 200, and tiles further right ending at 300,
        // a rect at left 10 with preferred top 310 rises until its top is 200, then lands at 210.
        val rect = Rect(leftOffset, prefferedTopOffset, leftOffset + width, prefferedTopOffset + height)
        // If a placed bottom already falls inside the rect's span, the top moves down past it
        // instead.
        var offset = if (layoutPresentInPosition(rect)) {
            var initial = prefferedTopOffset
            while (layoutPresentInPosition(rect)) {
                initial = rect.top
                rect.top = initial + 1
            }
            initial
        } else {
            var initial = prefferedTopOffset
            // The top >= 0 bound ends the climb at 0 when nothing above overlaps, so the first row
            // lands at one spacing.
            while (!layoutPresentInPosition(rect) && (rect.top >= 0)) {
                initial = rect.top
                rect.top = initial - 1
            }
            initial
        }
        offset += getVerticalItemSpacing()
        rect.top = offset
        rect.bottom = offset + height
        return rect
    }

    /**
     * True when a placed rect's bottom lies strictly inside rect's vertical span and their
     * horizontal spans overlap. findMinimumY changes only rect.top, so raising it widens the span
     * upward.
     */
    private fun layoutPresentInPosition(rect: Rect) = referenceLayoutMap.keys.any {
        referenceLayoutMap[it]?.run {
            when {
                bottom > rect.top && bottom < rect.bottom -> {
                    when {
                        left <= rect.left && right > rect.left -> {
                            true
                        }
                        left >= rect.left && left < rect.right -> {
                            true
                        }
                        else -> false
                    }
                }
                else -> false
            }
        } ?: false
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        AppLogger.tree.run {
            tag("State")
            debug("Restored")
        }
        (state as? MyLayoutManager.State)?.apply {
            // Applied on the next layout pass, when prepareLayoutInfo reads
            // loadedAtAdapterPosition.
            loadedAtAdapterPosition = firstLoadedAdapterPosition
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        AppLogger.tree.run {
            tag("State")
            debug("Saved")
        }
        // Falls back to the item at firstLoadedIndex, then to that index itself when layoutOrder
        // is empty.
        return State(getFirstVisibleAdapterPosition() ?: layoutOrder.getOrNull(firstLoadedIndex) ?: firstLoadedIndex)
    }

    private fun getFirstVisibleAdapterPosition(): Int? {
        return when (childCount) {
            0 -> null
            else -> {
                (0 until childCount)
                    .firstNotNullOfOrNull { k -> getChildAt(k)?.takeIf { childView -> childView.y > -(getParentHeight() / 12) } }
                    ?.let { childView -> getPosition(childView) }
                    .also {
                        AppLogger.tree.run {
                            tag("VisiblePosition")
                            debug("$it")
                        }
                    }

            }
        }
    }

    override fun scrollToPosition(position: Int) {
        // Only the start index changes; anchorOffset stays, and the requested layout pass loads
        // from that index.
        firstLoadedIndex = layoutOrder.indexOf(position)
        AppLogger.tree.run {
            tag("Layout 225")
            debug("First : $firstLoadedIndex , Last : $lastLoadedIndex")
        }
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerState?, position: Int) {
        val smoothScroller = TopSnappedSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    class TopSnappedSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            // Aligns the target's top with the parent's top when the scroll ends.
            return SNAP_TO_START
        }

    }

    /**
     * Holds one adapter position, written to the parcel as a single int.
     */
    data class State(val firstLoadedAdapterPosition: Int) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(firstLoadedAdapterPosition)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return MyLayoutManager.State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Supplies each item's size in pixels plus the gaps used between items and at the edges.
     */
    interface ConfigLookup {
        fun getItemWidth(position: Int): Int
        val horizontalItemSpacing: Int
        val verticalItemSpacing: Int
        fun getItemHeight(position: Int): Int
    }
}
