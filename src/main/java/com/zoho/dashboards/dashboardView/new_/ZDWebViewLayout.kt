/*
 * Lays out dashboard cards in a RecyclerView at absolute positions and scrolls them vertically
 * with one shared offset. Each layout pass builds a map from adapter position to a card rectangle
 * in content coordinates, either by packing card sizes row by row or by taking ready positions
 * from the lookup. It then sorts the adapter positions by card top. fillBottom and fillTop attach
 * the cards that fall inside the parent bounds widened by extraLoadingSpace, and scrolling shifts
 * the children, attaches more cards and recycles those left behind. firstLoadedIndex,
 * lastLoadedIndex, laidOutOrder and anchorOffset are shared by all of these steps, and a saved
 * first adapter position is applied only at the next layout pass.
 */
package com.zoho.dashboards.dashboardView.new_

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max
import kotlin.math.min

import unnamed.CardPosition

/**
 * Positions exist only after onLayoutChildren has run with a parent height above 100; until then
 * the map is empty and no card is added.
 */
class ZDWebViewLayout(private val configLookup: ConfigLookup) : RecyclerView.LayoutManager() {

    /**
     * Indices into layoutOrder, not adapter positions, of the first and last attached cards;
     * recycleViewsOutOfBounds recomputes them from laidOutOrder.
     */
    private var firstLoadedIndex = 0
    private var lastLoadedIndex = 0
    /**
     * Content scroll distance: a card with posY 1200 is placed at y 1200 - 1000 = 200 when
     * anchorOffset is 1000.
     */
    var anchorOffset = 0
    /**
     * Adapter position from a restored State, held until the next prepareLayoutInfo turns it into
     * firstLoadedIndex and clears it.
     */
    private var loadedAtAdapterPosition : Int? = null
    /**
     * Returned by canScrollVertically(); when false, RecyclerView does not ask this manager to
     * scroll vertically.
     */
    var canScrollVertically = true
    /**
     * Starting x and y of the mobile packing; nothing in this class changes them from 0.
     */
    private var horizontalItemSpacing = 0
    private var verticalItemSpacing = 0

    /**
     * Adapter position to card rectangle in content coordinates, rebuilt by every
     * prepareLayoutInfo and read by fills, scrolls and overlap checks.
     */
    private var referenceLayoutMap = HashMap<Int, CardPosition>()
    /**
     * Adapter positions whose card bottom equals yOffset at the end of prepareLayoutInfo; after
     * mobile packing that value is the lowest bottom.
     */
    var lastRowIndices = ArrayList<Int>()
    /**
     * Adapter positions sorted by card top; fillBottom walks it forward and fillTop walks it
     * backward.
     */
    private var layoutOrder = ArrayList<Int>()
    /**
     * Adapter positions of attached views in child order, since fillBottom appends to both and
     * fillTop inserts at the front of both.
     */
    private var laidOutOrder = ArrayList<Int>()


    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return LayoutParams(super.generateLayoutParams(c, attrs))
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return LayoutParams(super.generateLayoutParams(lp))
    }

    /**
     * Also resets laidOutOrder, so every view must be added again afterwards; positions are filled
     * in only when configLookup is a NewDashboardViewAdapter, and otherwise the map stays empty.
     */
    private fun prepareLayoutInfo(itemCount: Int) {

        var xOffset = horizontalItemSpacing
        var yOffset = verticalItemSpacing

        referenceLayoutMap = HashMap()

        if (configLookup is NewDashboardViewAdapter) {
            if (configLookup.provider.shouldUseMobileDefaults) {
                // Top offset used when searching a slot for the current row
                var rowTop = yOffset
                // A card that would pass parentRight wraps to x 0 with rowTop at the lowest bottom
                // so far, and findMinimumY may then lift it into a gap. Example with a width of
                // 1000: cards of 600x300, 600x200 and 400x100 land at (0,0), then (0,300) after a
                // wrap, and the third starts from row top 300 at x 600, finds nothing above it and
                // lands at (600,0).
                for (index in 0 until itemCount) {
                    val width = configLookup.getItemWidth(index)
                    val height = configLookup.getItemHeight(index)
                    if (xOffset + width > parentRight) {
                        xOffset = 0
                        rowTop = yOffset
                    }
                    val position = findMinimumY(xOffset, rowTop, width, height)
                    referenceLayoutMap[index] = position
                    // yOffset keeps the greatest bottom, which becomes the next row's top and is
                    // used by the lastRowIndices check.
                    if (position.bottom > yOffset) yOffset = position.bottom
                    xOffset = position.right
                }
            } else {
                referenceLayoutMap = configLookup.prepareLayoutPositions()
            }
        }

        layoutOrder = ArrayList()
        laidOutOrder = ArrayList()
        if(referenceLayoutMap.isNotEmpty()){
            lastRowIndices.clear()
            referenceLayoutMap.keys.toList().forEach {
                if ((referenceLayoutMap[it]?.bottom ?: 0) == yOffset){
                    lastRowIndices.add(it)
                }
            }

            // toMap builds a LinkedHashMap, so its keys keep the sorted order; sortedBy is stable,
            // so cards with equal posY keep HashMap iteration order.
            layoutOrder.addAll(referenceLayoutMap.toList().sortedBy { it.second.posY }.toMap().keys)
            // A pending restore becomes a layout index, and the saved card's top is aligned with
            // content offset 0. An absent position starts from the first card.
            loadedAtAdapterPosition?.let {
                firstLoadedIndex = max(0, layoutOrder.indexOf(it))
                referenceLayoutMap[it]?.let { position -> anchorOffset = position.posY }
                loadedAtAdapterPosition = null
            }
        }
    }

    /**
     * Each pass scraps all views and, when parentHeight exceeds 100, rebuilds the positions and
     * clears laidOutOrder. fillBottom then adds cards from firstLoadedIndex, and fillTop adds the
     * cards above it whose bottoms still reach the widened top.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {

        "didStructureChange : ${state.didStructureChange()} ,parentHeight : $parentHeight} , itemcount : ${state.itemCount},childCount : $childCount".log("State")
        detachAndScrapAttachedViews(recycler)
        // With no items the views stay scrapped and nothing is laid out.
        if (state.itemCount <= 0) return
        // After a structural change, filling starts again from the first card in layoutOrder.
        if (state.didStructureChange()) {
            laidOutOrder = ArrayList()
            firstLoadedIndex = 0
            lastLoadedIndex = 0
        }
        if (parentHeight>100) prepareLayoutInfo(state.itemCount)
        fillBottom(recycler, layoutOrder.size)
        if (firstLoadedIndex != 0) fillTop(recycler)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        "Restored".log("State")
        // Takes effect only at the next layout pass, once layoutOrder has been rebuilt.
        if (state is State) loadedAtAdapterPosition = state.firstLoadedAdapterPosition
    }

    override fun onSaveInstanceState(): Parcelable {
        "Saved".log("State")
        // Prefers the first child not scrolled far above the top; with none, falls back to the
        // adapter position at firstLoadedIndex, or to the index itself when layoutOrder has no
        // entry there.
        return State(
                firstLoadedAdapterPosition = getFirstVisibleAdapterPosition()
                        ?: (layoutOrder.getOrNull(firstLoadedIndex) ?: firstLoadedIndex),
        )
    }

    override fun canScrollVertically(): Boolean {
        return canScrollVertically
    }

    /**
     * Moving a view by -dY moves the content up when scrolling down by a positive dY.
     */
    private fun scrollVerticallyBy(view: View, dY: Int) {
        view.offsetTopAndBottom(-dY)
    }

    /**
     * Returns the distance actually scrolled; RecyclerView compares it with dy to tell that an
     * edge was reached.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (dy < 0) {
            // Scroll up until the first item reaches the top, loading items above as it goes
            val top = parentTop
            var consumed = 0
            while (consumed > dy) {
                val firstViewAdapterPosition = layoutOrder.getOrNull(0) ?: break
                val firstView = referenceLayoutMap[firstViewAdapterPosition] ?: break
                // How far the top-most card lies above parentTop. For example, parentTop 0, posY
                // 0, anchorOffset 300 and dy -500 give an overscroll of 300, so anchorOffset drops
                // to 0 and -300 is returned once the first card is loaded.
                val overscroll = max(0, top - (firstView.posY - anchorOffset))
                val actualShift = min(overscroll, consumed - dy)
                anchorOffset -= actualShift
                offsetChildrenVerticallyBy(-actualShift)
                consumed -= actualShift
                if (firstLoadedIndex == 0) break
                // Attaches the cards that the shift brought into the widened top before the next
                // round.
                fillTop(recycler)
            }
            recycleViewsOutOfBounds(recycler)
            return consumed
        } else if (dy > 0) {
            // Scroll down until the lowest card bottom reaches the bottom, loading items below as it goes
            val bottom = parentBottom
            var consumed = 0
            while (consumed < dy) {
                // This card is only checked to exist; the stop distance comes from the lowest
                // bottom among all cards.
                val lastViewAdapterPosition = layoutOrder.getOrNull(lastLoadedIndex) ?: break
                val lastView = referenceLayoutMap[lastViewAdapterPosition] ?: break
                // Distance the lowest card bottom lies below the parent bottom. Zero stops
                // the scroll.
                val overscroll = max(0, referenceLayoutMap.map { it.value.bottom }.max() - anchorOffset - bottom)
                // For example, a lowest bottom of 2000, anchorOffset 1000, parentBottom 800 and dy
                // 500 give an overscroll of 200, so this round moves anchorOffset to 1200 and
                // consumes 200.
                val actualShift = min(overscroll, dy - consumed)
                anchorOffset += actualShift
                offsetChildrenVerticallyBy(actualShift)
                consumed += actualShift
                if (lastLoadedIndex == layoutOrder.size - 1) break
                fillBottom(recycler, layoutOrder.size)
            }
            // After the shift, views pushed wholly past the widened bounds are removed.
            recycleViewsOutOfBounds(recycler)
            return consumed
        }

        return 0
    }

    override fun scrollToPosition(position: Int) {
        // The start index changes and the card's top is aligned with content offset 0.
        firstLoadedIndex = layoutOrder.indexOf(position)
        referenceLayoutMap[position]?.let { anchorOffset = it.posY }
        "First : $firstLoadedIndex , Last : $lastLoadedIndex".log("Layout 225")
        // The new layout pass scraps the views and fills from the new start index with the new
        // offset.
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = TopSnappedSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * SNAP_TO_START makes the smooth scroll end with the target view's top at the RecyclerView's
     * top edge.
     */
    class TopSnappedSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    // Fills items starting from last rendered item to parent container bottom
    private fun fillBottom(recycler: RecyclerView.Recycler, itemCount: Int){
        // Continues after the last attached card when children exist; otherwise starts at
        // firstLoadedIndex, or at 0 when that index is out of range.
        var index = if (childCount>0) lastLoadedIndex+1 else if (firstLoadedIndex<itemCount) firstLoadedIndex else 0
        val parentBottom = parentBottom+extraLoadingSpace
        while (index < itemCount){
            val adapterPos = layoutOrder.getOrNull(index) ?: break
            val cardInfo = referenceLayoutMap[adapterPos] ?: break
            val top = cardInfo.posY-anchorOffset
            val left = cardInfo.posX
            val right = cardInfo.right
            val bottom = cardInfo.bottom-anchorOffset
            // layoutOrder is sorted by posY, so once one card starts below the widened bottom,
            // every later card does too.
            if (top > parentBottom) break
            lastLoadedIndex = index
            // Cards already attached are skipped, so repeated fills never add a view twice, while
            // lastLoadedIndex still moves past them.
            if (adapterPos !in laidOutOrder) {
                laidOutOrder.add(adapterPos)
                val mView = recycler.getViewForPosition(adapterPos)
                addView(mView)
                "Added at $adapterPos  , $laidOutOrder".log("LayoutView")
                measureChildWithMargins(mView, 0, 0)
                layoutDecoratedWithMargins(mView,
                        left,top,
                        right,bottom)
            }
            index +=1
        }
    }

    // Fills items starting from first rendered item to parent container top
    private fun fillTop(recycler: RecyclerView.Recycler){
        if (firstLoadedIndex == 0) return

        val parentTop = parentTop-extraLoadingSpace
        var index = firstLoadedIndex-1
        while (index >= 0){
            val adapterPos = layoutOrder.getOrNull(index) ?: return
            val cardInfo = referenceLayoutMap[adapterPos] ?: return
            val top = cardInfo.posY-anchorOffset
            val left = cardInfo.posX
            val right = cardInfo.right
            val bottom = cardInfo.bottom-anchorOffset

            // Cards are visited by decreasing posY, so filling stops once this card and every
            // earlier one lie wholly above the extended top.
            if (bottom < parentTop && layoutOrder.subList(0, index).all { (referenceLayoutMap[it]?.bottom ?: 0) - anchorOffset < parentTop }) break
            if (firstLoadedIndex == 0) break
            firstLoadedIndex = index

            // Inserting at child index 0 and at the front of laidOutOrder keeps the two lists in
            // the same order.
            if (adapterPos !in laidOutOrder) {
                laidOutOrder.add(0, adapterPos)
                val mView = recycler.getViewForPosition(adapterPos)
                addView(mView, 0)
                "Added at $adapterPos  , $laidOutOrder".log("LayoutView")
                measureChildWithMargins(mView, 0, 0)
                layoutDecoratedWithMargins(mView,
                        left,top,
                        right,bottom)
            }
            index -=1
        }
    }


    /**
     * Recycle views that lie outside the parent bounds plus the extra loading space
     */
    private fun recycleViewsOutOfBounds(recycler: RecyclerView.Recycler){

        if(childCount == 0) return
        val parentTop = parentTop-extraLoadingSpace
        val parentBottom = parentBottom+extraLoadingSpace
        val detachedCache: MutableList<View> = ArrayList()
        // Only views before the first or after the last view in bounds go, so the attached range
        // stays contiguous.
        val inBounds = (0 until childCount).filter { i ->
            getChildAt(i)?.let { getDecoratedBottom(it) >= parentTop && getDecoratedTop(it) <= parentBottom } == true
        }

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childStart = getDecoratedTop(child)
            val childEnd = getDecoratedBottom(child)

            // With no child in bounds, the defaults let every child that lies wholly above or
            // below be removed.
            if ((childEnd < parentTop && i < (inBounds.firstOrNull() ?: childCount)) ||
                    (childStart > parentBottom && i > (inBounds.lastOrNull() ?: -1))) {
                detachedCache.add(child)
            }
        }

        detachedCache.forEach {
            val pos = getPosition(it)
            // The position must leave laidOutOrder, or later fills would skip adding it again.
            if (pos in laidOutOrder){
                laidOutOrder.remove(pos)
            }

            "Removed at $pos, $layoutOrder".log("LayoutView")
            removeAndRecycleView(it, recycler)
        }

        // The first and last indices follow the cards still attached, so the next fill continues
        // from them.
        laidOutOrder.firstOrNull()?.let { firstLoadedIndex = layoutOrder.indexOf(it) }
        laidOutOrder.lastOrNull()?.let { lastLoadedIndex = layoutOrder.indexOf(it) }
    }

    /**
     * Scans children in attach order and returns the adapter position of the first whose y is
     * greater than -(parentHeight/12). For example, parentHeight 1200 gives -100, so a card at y
     * -150 is skipped and one at -80 is returned; the result is null when no child qualifies.
     */
    private fun getFirstVisibleAdapterPosition() : Int? {

        if (childCount<=0) return null
        var viewIndex: Int? = null

        for(index in 0 until childCount){
            val next = getChildAt(index) ?: continue
            if (next.y > -(parentHeight/12)){
                viewIndex = getPosition(next)
                break
            }
        }
        viewIndex.toString().log("VisiblePosition")
        return viewIndex
    }

    /**
     * Content rectangle for an adapter position, or null before positions are prepared.
     */
    fun getReferencePosition(position: Int) = referenceLayoutMap[position]

    private fun getItemWidth(position: Int) = configLookup.getItemWidth(position)

    private fun getItemHeight(position: Int) = configLookup.getItemHeight(position)

    /**
     * Saved state holding a single adapter position, written to and read from the parcel as one
     * int.
     */
    data class State(val firstLoadedAdapterPosition: Int): Parcelable{
        constructor(parcel: Parcel) : this(
                parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(firstLoadedAdapterPosition)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
        // parcel reading looks up.
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    class LayoutParams : RecyclerView.LayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.MarginLayoutParams) : super(source)
    }


    /**
     * Supplies card sizes for the mobile packing and complete positions otherwise;
     * prepareLayoutInfo reads it only when it is a NewDashboardViewAdapter.
     */
    interface ConfigLookup {
        fun getItemWidth(position: Int) : Int
        fun getItemHeight(position: Int) : Int
        fun getXOffset(position: Int) : Int
        fun getYOffset(position: Int) : Int

        fun prepareLayoutPositions():  HashMap<Int, CardPosition>
    }

    private val parentTop get() = paddingTop

    private val parentBottom get() = height-paddingBottom

    private val parentRight get() = width-paddingEnd

    /**
     * Height inside the vertical padding; onLayoutChildren rebuilds positions only when this
     * exceeds 100.
     */
    private val parentHeight get() = parentBottom-parentTop

    // Extra space kept laid out beyond the parent bounds: half of the tallest item's height
    private val extraLoadingSpace: Int get() {
        // The empty check avoids calling max() on an empty list, which throws; for example, a
        // tallest card of 900 keeps 450 px laid out beyond each edge.
        return if (referenceLayoutMap.isEmpty()) 500 else referenceLayoutMap.map { it.value.height }.max() / 2
    }

    private fun offsetChildrenVerticallyBy(dVertical: Int) {
        // Offset every visible child by the amount travelled
        for (i in 0 until childCount) {
            getChildAt(i)?.let {
                scrollVerticallyBy(it, dVertical)
            }
        }
    }

    // Find the vertical offset for a block at the given coordinates, moving it down while it
    // overlaps an existing block, or up while it stays free
    private fun findMinimumY(windowLeft: Int, windowTop: Int, viewWidth: Int, viewHeight: Int): CardPosition {

        // Candidate built from the given left, top, width and height; the searches below change
        // its posY one step at a time.
        var inspectPosition = CardPosition(
                windowLeft,
                windowTop,
                viewWidth,
                viewHeight
        )

        var prevPosY : Int

        if(layoutPresentInPosition(inspectPosition)) {
            // An existing block overlaps this position, move the block down until it is free
            prevPosY = windowTop
            while (layoutPresentInPosition(inspectPosition)) {
                prevPosY = inspectPosition.posY
                inspectPosition = CardPosition.copy(inspectPosition, 0, inspectPosition.posY.inc(), 1)
            }
        }
        else{
            // No existing block overlaps this position, check if it can be placed in a higher position
            prevPosY = windowTop
            // The upward search stops at the first overlap or once posY goes below 0, so prevPosY
            // is the last free top reached.
            while (!layoutPresentInPosition(inspectPosition) && inspectPosition.posY >= 0) {
                prevPosY = inspectPosition.posY
                inspectPosition = CardPosition.copy(inspectPosition, 0, inspectPosition.posY.dec(), 1)
            }
        }

        return CardPosition.copy(inspectPosition,
                windowLeft,
                prevPosY, 0
        )
    }

    // Check if a block exists within the specified coordinates, Time complexity is O(n) where n is
    // the number of blocks laid in parent container
    private fun layoutPresentInPosition(position : CardPosition): Boolean {

        // Each call scans every placed card, and findMinimumY calls it once per step, so packing
        // cost grows with the distance searched times the card count.
        for(index in referenceLayoutMap.keys){

            referenceLayoutMap[index]?.let{ layoutInfo ->

                val left = layoutInfo.posX
                val bottom = layoutInfo.bottom

                // A block counts only when its vertical span overlaps the candidate's.
                // Horizontally, it must cover the candidate's left edge or start within its width.
                if (bottom>(position.posY) && layoutInfo.posY<position.bottom) {
                    if (left <= position.posX && layoutInfo.right > position.posX) return true
                    if (left >= position.posX && left < position.right) return true
                }
            }
        }

        return false
    }

}

/**
 * Debug log of the layout manager's passes, under the given tag.
 */
internal fun String.log(tag: String) {
    timber.log.Timber.tag(tag).d(this)
}
