/*
 * Lays out dashboard cards on an 80-column grid inside a vertically scrollable, clipped viewport.
 * DashboardGrid keeps a saved pixel scroll offset and an unsaved maximum scroll value. The scroll
 * callback moves the offset within zero and that maximum. Each measure pass of the
 * SubcomposeLayout runs measureGrid, which scales grid units to pixels, recomputes the maximum and
 * clamps the offset again. It then composes and measures only the visible cards, and drawGridItems
 * places them shifted up by the offset. The maximum is written only during measurement, so any
 * scroll before the first pass is clamped to zero.
 */
@file:JvmName("DashboardGridKt")

package com.zoho.dashboards.zdfeature.dashboard.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import kotlin.math.max
import kotlin.math.roundToInt
import unnamed.ReportEvent as AbstractLocationSource
import unnamed.GridPosition
import unnamed.GridSlot
import unnamed.KeyedValue
import unnamed.ReportManager as ReportWidget
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.foundation.layout.fillMaxSize

/**
 * A slot at the origin with zero size, used when a card index has no slot.
 */
private val EMPTY_GRID_SLOT = GridSlot(0, 0, 0, 0)

/**
 * Vertically scrollable grid that composes and places only the report cards
 * intersecting the viewport, each at its own pixel position.
 */
@Composable
public fun DashboardGrid(
    cards: List<KeyedValue>,
    modifier: Modifier = Modifier,
    widgetFactory: (String) -> ReportWidget,
    onReportClicked: (Long) -> Unit = {},
    onOpenFullView: (AbstractLocationSource) -> Unit = {},
) {
    // Recomputed only when the cards list changes. It holds one position per card in card order,
    // which measureGrid pairs with cards by index.
    val sources = remember(cards) { cards.map { it.icon } }
    val scrollState = rememberSaveable { mutableFloatStateOf(0f) }
    // Stays 0 until the first measure pass writes it, and it is not saved across recreation.
    val maxScroll = remember { mutableFloatStateOf(0f) }
    val consume = rememberScrollableState { delta ->
        val before = scrollState.floatValue
        val after = before - delta
        // A drag with positive delta lowers the offset. For example, with offset 10, max 300 and
        // delta 30, after is -20 and is clamped to 0. The 10 consumed is returned, and 20 is left
        // for the parent.
        scrollState.floatValue = after.coerceIn(0f, maxScroll.floatValue)
        // Return the delta actually consumed.
        before - scrollState.floatValue
    }
    // Clipping stops partly visible cards, whose y can be negative or past the viewport, from
    // drawing outside the grid.
    val dashModifier = modifier.fillMaxSize(1f).clipToBounds()
        .scrollable(consume, Orientation.Vertical)
    SubcomposeLayout(
        modifier = dashModifier.testTag(CellGridTestTag),
        measurePolicy = { constraints ->
            measureGrid(sources, cards, maxScroll, scrollState, widgetFactory, onReportClicked, onOpenFullView, this, constraints)
        },
    )
}

private const val CellGridTestTag = "zd_dashboard_grid"

/** Card positions and sizes are given in units of 1/80 of the grid width. */
private const val CANVAS_COLS: Int = 80

/**
 * Converts the cards' grid positions to pixel slots, clamps the scroll offset
 * to the content height and measures the cards that intersect the viewport.
 */
private fun measureGrid(
    gridSlots: List<GridPosition>,
    cards: List<KeyedValue>,
    maxScroll: MutableFloatState,
    scrollState: MutableFloatState,
    widgetFactory: (String) -> ReportWidget,
    onReportClicked: (Long) -> Unit,
    onOpenFullView: (AbstractLocationSource) -> Unit,
    scope: SubcomposeMeasureScope,
    constraints: Constraints,
): MeasureResult {
    val containerWidth = constraints.maxWidth
    // Uses integer division. A width of 1000 gives a pitch of 12, so 960 px are used and 40 px
    // stay empty on the right. A width under 80 gives a pitch of 0 and zero-size slots.
    val pitch = containerWidth / CANVAS_COLS
    val slots = gridSlots.map { slot ->
        GridSlot(slot.x * pitch, slot.y * pitch, slot.width * pitch, slot.height * pitch)
    }
    if (cards.size != slots.size) {
        error("DashboardGrid: cards (${cards.size}) and slots (${slots.size}) must match 1:1")
    }
    // The content height is the lowest bottom edge, or 0 with no cards.
    val overflow = slots.maxOfOrNull { it.offsetY + it.height } ?: 0
    // With unbounded height the viewport equals the content height, so maxScroll is 0 and every
    // card counts as visible.
    val viewport = if (constraints.hasBoundedHeight) constraints.maxHeight else overflow
    // For example, 2000 px of content in an 800 px viewport gives a maxScroll of 1200.
    maxScroll.floatValue = max(0, overflow - viewport).toFloat()
    // The saved offset is re-clamped because the content may have shrunk or the width may have
    // changed since the last pass.
    val offset = scrollState.floatValue.coerceIn(0f, maxScroll.floatValue)
    scrollState.floatValue = offset
    val renderActions = ArrayList<Pair<Placeable, IntOffset>>()
    for (index in cards.indices) {
        // With offset 500 and viewport 800, a card spanning 400 to 500 is skipped, and so is one
        // starting at 1300.
        val slot = slots.getOrNull(index) ?: EMPTY_GRID_SLOT
        // Cards outside the viewport are neither composed nor placed.
        if (slot.offsetY + slot.height <= offset || slot.offsetY >= viewport + offset) continue

        val card = cards[index]
        val label = card.label
        // The label keys the subcomposition. .first() throws NoSuchElementException if the card
        // emits no layout node.
        val widget = scope.subcompose(label) {
            ZDDashboardReportCard(
                value = card,
                fillAvailableDashboardHeight = true,
                resolveValue = widgetFactory,
                onActionTriggered = onReportClicked,
                onReportEventTriggered = onOpenFullView,
            )
        }.first()
        // The card is forced to exactly its slot size.
        val cellConstraints = Constraints.fixed(slot.width, slot.height)
        val placeable = widget.measure(cellConstraints)
        val px = slot.offsetX
        // The y value is negative for a card scrolled partly above the top.
        val py = slot.offsetY - offset.roundToInt()
        val position = IntOffset(px, py)
        renderActions.add(placeable to position)
    }
    // The reported height is the viewport, which equals the content height when the height is
    // unbounded.
    return scope.layout(containerWidth, viewport) {
        drawGridItems(renderActions, this)
    }
}

/** Places each measured card at its own position, in card order. */
private fun drawGridItems(renderActions: ArrayList<Pair<Placeable, IntOffset>>, placementScope: Placeable.PlacementScope) {
    // place does not mirror positions in right-to-left layouts, unlike placeRelative.
    renderActions.forEach { (placeable, pos) -> with(placementScope) { placeable.place(pos.x, pos.y) } }
}
