/*
 * Supplies Compose modifier extensions for the reports screens: per-side borders, drop shadows,
 * click handlers that report where the element sits, a width override that lets a child spill over
 * its parent's padding, and fading vertical and horizontal scrollbars. The border modifier draws
 * each requested side as a closed path behind the content and tells each side which neighbours
 * exist, so that corners join on a diagonal. The offset-aware click modifiers pair an
 * onGloballyPositioned callback, which stores the latest position in local variables, with a click
 * handler that reads them. The position a click reports is therefore the one from the last layout
 * pass. The scrollbar modifiers draw the content first, then paint a rounded bar whose opacity
 * animates with the scroll state.
 */
package com.zoho.dashboards.zdfeature.reports.utils

import android.content.res.Resources
import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.pivot.LocalScrollViewColors
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * An interaction source that never records or publishes anything. Each read of interactions builds
 * a new shared flow with no replay and no buffer, so collectors never receive an item from it.
 */
val zdEmptyInteractionSource: MutableInteractionSource = object : MutableInteractionSource {
    override val interactions: Flow<Interaction>
        get() = MutableSharedFlow(0, 0, BufferOverflow.SUSPEND)

    override suspend fun emit(interaction: Interaction) {
        // No emitting
    }

    // Returning false tells callers that the interaction was not emitted.
    override fun tryEmit(interaction: Interaction): Boolean {
        // No emitting
        return false
    }
}

// ==================================================== Border modifier
fun Modifier.border(start: BorderProps? = null, top: BorderProps? = null, end: BorderProps? = null, bottom: BorderProps? = null): Modifier {
    // With no sides requested, the modifier chain is returned unchanged and no draw step is added.
    if (start == null && top == null && end == null && bottom == null) return this

    return this.drawBehind {
        val drawScope = this
        // Each side is told whether its two neighbours are drawn. A side pulls its inner corner in
        // by the stroke width only when that neighbour exists, so the square corner area is split
        // diagonally between the two sides.
        if (start != null) {
            drawScope.drawStartBorder(start, top != null, bottom != null)
        }
        if (top != null) {
            drawScope.drawTopBorder(top, start != null, end != null)
        }
        if (end != null) {
            drawScope.drawEndBorder(end, top != null, bottom != null)
        }
        if (bottom != null) {
            drawScope.drawBottomBorder(bottom, start != null, end != null)
        }
    }
}

fun Modifier.border(all: BorderProps): Modifier =
    border(all, all, all, all)

// Each border is drawn as a trapezoid so that adjacent borders meet on a diagonal
private fun DrawScope.drawStartBorder(border: BorderProps, shareTop: Boolean = true, shareBottom: Boolean = true) {
    // A zero stroke draws nothing. Any other width is converted from dp at the current density on
    // each draw.
    val strokeWidthPx = border.strokeWidth.toPx()
    if (strokeWidthPx == 0f) return
    val path = Path()
    // The path runs outer top, inner top, inner bottom, outer bottom. Example: with a 2 px stroke
    // and 100 px height, top drawn and bottom not, the points are (0,0), (2,2), (2,100), (0,100).
    path.moveTo(0f, 0f)
    path.lineTo(strokeWidthPx, if (shareTop) strokeWidthPx else 0f)
    val height = size.height
    path.lineTo(strokeWidthPx, if (shareBottom) height - strokeWidthPx else height)
    path.lineTo(0f, height)
    path.close()
    drawPath(path, border.color)
}

private fun DrawScope.drawTopBorder(border: BorderProps, shareStart: Boolean = true, shareEnd: Boolean = true) {
    val strokeWidthPx = border.strokeWidth.toPx()
    if (strokeWidthPx == 0f) return
    val path = Path()
    path.moveTo(0f, 0f)
    // Mirrors the start border along the top edge. With a start border present, the inner left
    // corner moves to (stroke, stroke), where it meets the start side's diagonal.
    path.lineTo(if (shareStart) strokeWidthPx else 0f, strokeWidthPx)
    val width = size.width
    path.lineTo(if (shareEnd) width - strokeWidthPx else width, strokeWidthPx)
    path.lineTo(width, 0f)
    path.close()
    drawPath(path, border.color)
}

private fun DrawScope.drawEndBorder(border: BorderProps, shareTop: Boolean = true, shareBottom: Boolean = true) {
    val strokeWidthPx = border.strokeWidth.toPx()
    if (strokeWidthPx == 0f) return
    val path = Path()
    val width = size.width
    val height = size.height
    path.moveTo(width, 0f)
    // The inner edge sits one stroke width in from the right. Example: a 200 px width and a 4 px
    // stroke give an inner x of 196.
    val innerX = width - strokeWidthPx
    path.lineTo(innerX, if (shareTop) strokeWidthPx else 0f)
    path.lineTo(innerX, if (shareBottom) height - strokeWidthPx else height)
    path.lineTo(width, height)
    path.close()
    drawPath(path, border.color)
}

private fun DrawScope.drawBottomBorder(border: BorderProps, shareStart: Boolean, shareEnd: Boolean) {
    val strokeWidthPx = border.strokeWidth.toPx()
    if (strokeWidthPx == 0f) return
    val path = Path()
    val width = size.width
    val height = size.height
    path.moveTo(0f, height)
    // The inner edge sits one stroke above the bottom. Example: in a 100 px by 50 px box with a 2
    // px stroke and both neighbours drawn, the points are (0,50), (2,48), (98,48), (100,50).
    val innerY = height - strokeWidthPx
    path.lineTo(if (shareStart) strokeWidthPx else 0f, innerY)
    path.lineTo(if (shareEnd) width - strokeWidthPx else width, innerY)
    path.lineTo(width, height)
    path.close()
    drawPath(path, border.color)
}

// ==================================================== Border modifier

// ==================================================== ZDShadow

@Composable
fun Modifier.zdLowShadow(shape: Shape? = null) = zdCustomShadow(
    color = LocalThemeColors.current.mediumZDShadowColor,
    offsetX = 0F,
    offsetY = 2F,
    spread = 8F
)

/**
 * This level and the low and high levels share the colour and the 2 dp downward offset; only
 * spread differs. zdCustomShadow uses spread as the corner radius of the shadowed rectangle, so
 * the levels differ in corner rounding while keeping the default 8 dp blur.
 */
@Composable
fun Modifier.zdMediumShadow(shape: Shape? = null) = zdCustomShadow(
    color = LocalThemeColors.current.mediumZDShadowColor,
    offsetX = 0F,
    offsetY = 2F,
    spread = 16F
)

@Composable
fun Modifier.zdHighShadow(shape: Shape? = null) = zdCustomShadow(
    color = LocalThemeColors.current.mediumZDShadowColor,
    offsetX = 0F,
    offsetY = 2F,
    spread = 24F
)

// ==================================================== ZDShadow
@Composable
fun Modifier.addMorePopupShadow(morePopupRadius: Float = 24F,
                                shadowFillColor: Color = LocalThemeColors.current.popupShadowColor,
                                shadowBorderColor: Color = LocalThemeColors.current.popupShadowColor): Modifier =
    this.shadow(
        elevation = morePopupRadius.dp,
        shape = RoundedCornerShape(morePopupRadius.dp),
        ambientColor = shadowBorderColor,
        spotColor = shadowFillColor,
    )

/**
 * The block runs from onGloballyPositioned, so the callback fires again each time the element is
 * placed, for example after a scroll or resize.
 */
fun Modifier.getDpOffset(localDensity: Density,
                         dpOffset : (left: DpOffset, top : DpOffset) -> Unit): Modifier =
    this.onGloballyPositioned { coordinates -> getDpOffsetBlock(localDensity, dpOffset, coordinates) }

// Reports the window position and the root position of the element, both shifted down by its height
private fun getDpOffsetBlock(localDensity: Density,
                             dpOffset : (left: DpOffset, top : DpOffset) -> Unit,
                             ib: LayoutCoordinates
) {
    // The element's height in pixels, converted to dp; here it is named left.
    val left = with(localDensity) { ib.size.height.toDp() }.value
    val window = ib.positionInWindow()
    val horizontal = window.x.pixelsToDp()
    // Adding the height gives the element's bottom-left corner. Example: a window y that
    // pixelsToDp turns into 150, with a 40 dp height, gives a top of 190.
    val top = window.y.pixelsToDp() + left
    val offset = DpOffset(horizontal.dp, top.dp)
    // The root position differs from the window position when the compose root is not at the
    // window's origin, which is why both are passed to the callback.
    val root = ib.positionInRoot()
    val size = root.x.pixelsToDp()
    val height = root.y.pixelsToDp() + left
    dpOffset.invoke(offset, DpOffset(size.dp, height.dp))
}

/**
 * Reports raw pixels with no conversion: the offset is relative to the compose root and the size
 * is the measured IntSize.
 */
fun Modifier.getOffsetAndSize(callBack: (offset: Offset, size: IntSize) -> Unit): Modifier =
    this.onGloballyPositioned { coordinates ->
        // The root position and the size in pixels.
        val offset = coordinates.positionInRoot()
        val size = coordinates.size
        callBack.invoke(offset, size)
    }

/**
 * Wraps getOffsetAndSize, so it fires on the same layout passes and converts both values before
 * the callback sees them.
 */
fun Modifier.getOffsetAndSizeAsDp(callBack: (left: DpOffset, top: DpSize) -> Unit): Modifier =
    this.getOffsetAndSize { ib, uu -> getOffsetAndSizeAsDp(callBack, ib, uu) }


private fun getOffsetAndSizeAsDp(dpOffset: (left: DpOffset, top: DpSize) -> Unit, ib: Offset, uu: IntSize){
    // x and y go through the Float version of pixelsToDp, while width and height go through the
    // Int version.
    val horizontal = ib.x.pixelsToDp()
    val top = ib.y.pixelsToDp()
    val offset = DpOffset(horizontal.dp, top.dp)
    // The size holds pixel ints, so its halves are converted as ints.
    val size = uu.width.pixelsToDp()
    val file = uu.height.pixelsToDp()
    dpOffset.invoke(offset, DpSize(size.dp, file.dp))
}

/**
 * Forwards to clickable with its arguments in the same order. By default it passes a fresh
 * MutableInteractionSource and a null indication, so no press indication is drawn unless one is
 * given.
 */
fun Modifier.zdClickable(interactionSource: MutableInteractionSource = MutableInteractionSource(),
                         indication: Indication? = null,
                         enabled: Boolean = true,
                         onClickLabel: String? = null,
                         role: Role? = null,
                         onClick: () -> Unit = {}): Modifier =
    this.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

@Composable
fun Modifier.zdClickableWithOffset(
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: (clickLeft: DpOffset,clickTop : DpOffset) -> Unit,
    ): Modifier {
    // These are plain local variables, not remembered state. Both lambdas below capture them, so a
    // position written by the layout callback is read by the click callback of the same
    // composition. They stay DpOffset.Zero until the first placement.
    var x = DpOffset.Zero
    var y = DpOffset.Zero
    val offsetAndSize : (DpOffset, DpOffset) -> Unit  = {a,b ->
        // This will be called before the actual click
        x = a
        y = b
    }
    val callBack : () -> Unit = {
        // This will be called after the click action
        onClick.invoke(x, y)
    }
    // getDpOffset receives the current LocalDensity for the height conversion. The click callback
    // reads x and y only when a click happens, which is after layout has run.
    return this.getDpOffset(LocalDensity.current, offsetAndSize)
        .zdClickable(interactionSource, indication, enabled, onClickLabel, role = role, onClick = callBack)
}


/**
 * Follows the same pattern as zdClickableWithOffset, with one stored position shared by the tap
 * and long-press handlers.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Modifier.zdCombineClickableWithOffset(
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    indication: Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: (clickLeft: DpOffset,clickTop : DpOffset) -> Unit,
    onLongClick: (clickLeft: DpOffset,clickTop : DpOffset) -> Unit
): Modifier {
    var x = DpOffset.Zero
    var y = DpOffset.Zero

    val offsetAndSize : (DpOffset, DpOffset) -> Unit = {a,b ->
        // This will be called before the actual click
        x = a
        y = b
    }
    val onLongClickAction : () -> Unit = {
        onLongClick.invoke(x, y)
    }
    val callBack : () -> Unit = {
        onClick.invoke(x, y)
    }
    // The ExperimentalFoundationApi opt-in on this function is what permits the combinedClickable
    // call.
    return this.getDpOffset(LocalDensity.current, offsetAndSize).combinedClickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onLongClick = onLongClickAction,
        onClick = callBack,
    )
}

/**
 * Draws an offset, blurred shadow behind the content by painting a rounded rectangle whose fill is
 * fully transparent, so only the shadow layer set on the framework paint shows.
 */
fun Modifier.zdCustomShadow(color: Color = Color.Black, offsetX: Float = 0f,
                            offsetY: Float = 4f, blurRadius: Float = 8f, spread: Float = 0f) : Modifier {
    return this.then(Modifier.drawBehind {
        val drawScope = this
        // This is the same colour with alpha 0, so the rectangle itself draws nothing visible.
        val transparentColor = color.copy(alpha = 0f).toArgb()
        val shadowColor = color.toArgb()
        drawScope.drawIntoCanvas { canvas ->
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = transparentColor
            // Blur and offsets are given in dp and turned into pixels at the draw scope's density.
            // Example: offsetY 2 at density 3 shifts the shadow 6 px down.
            frameworkPaint.setShadowLayer(
                blurRadius.dp.toPx(),
                offsetX.dp.toPx(),
                offsetY.dp.toPx(),
                shadowColor
            )
            // The rectangle covers the whole element, and spread, in dp, is used as both corner
            // radii.
            canvas.drawRoundRect(
                0f,
                0f,
                drawScope.size.width,
                drawScope.size.height,
                spread.dp.toPx(),
                spread.dp.toPx(),
                paint
            )
        }
    })
}

/**
 * Measures the child as if the parent lacked parentPadding dp of horizontal padding on each side.
 */
fun Modifier.fillWidthOfParent(parentPadding: Float): Modifier {
    return this.then(Modifier.layout { measurable, constraints ->
        val maxWidth = constraints.maxWidth
        // Widen the max width by the parent's padding on both sides
        val singleChildConstraints = constraints.copy(
            maxWidth = parentPadding.dp.roundToPx() * 2 + maxWidth
        )
        // Example: maxWidth 300 px and parentPadding 16 at density 2 give 32 * 2 + 300 = 364 px as
        // the new maximum. minWidth and the height limits stay as given.
        val placeable = measurable.measure(singleChildConstraints)
        val width = placeable.width
        val height = placeable.height
        // The layout reports the child's own size and places it at its own origin, without
        // shifting it left by the padding.
        layout(width, height) {
            placeable.place(0, 0, 0f)
        }
    })
}

// ==================================================== CustomModifiers

@Composable
fun Modifier.simpleVerticalScrollbar(layoutDirection: LazyListState, bounds: ScrollState? = null): Modifier {
    // Three dp in pixels, taken from the system display density rather than the composition's
    // LocalDensity. It pulls the bar in from the right edge.
    val minThumb = Resources.getSystem().displayMetrics.density * 3f
    // While the list scrolls, alpha animates to 1 in 150 ms; after scrolling stops it fades to 0
    // over 500 ms, so the bar shows only around scrolling.
    val targetValue = if (layoutDirection.isScrollInProgress) 1f else 0f
    val duration = if (layoutDirection.isScrollInProgress) 150 else 500
    val color = LocalScrollViewColors.current.tableScrollBarColor
    // The screen width in dp, converted through toFloatPixels. It caps the bar's x position when
    // the list is wider than the screen.
    val widthDp = LocalConfiguration.current.screenWidthDp.dp.toFloatPixels()
    val alpha = animateFloatAsState(targetValue, tween(durationMillis = duration), label = "alpha")
    val thickness = 3f
    // Values read here during composition are captured by the draw lambda. alpha is passed as a
    // State so that its animated value is read at draw time.
    return this.drawWithContent {
        simpleVerticalScrollbarDraw(bounds, thickness, minThumb, widthDp, layoutDirection, color, alpha, this)
    }
}

/**
 * Draws a thumb whose length follows the share of items that are visible and whose bottom follows
 * how far through the list the last visible item is.
 */
private fun simpleVerticalScrollbarDraw(
    bounds: ScrollState?,
    thickness: Float,
    minThumb: Float,
    widthDp: Float,
    layoutDirection: LazyListState,
    color: Color,
    alpha: State<Float>,
    ie: ContentDrawScope
) {
    // The content is drawn first so that the bar is painted on top of it.
    ie.drawContent()
    // The horizontal scroll offset of bounds in pixels, or 0 when there is no horizontal scroller,
    // moves the bar's x limit along with horizontally scrolled content.
    val padding = if (bounds != null) {
        bounds.value.toFloat()
    } else {0f}
    val drawWidth = ie.size.width
    // Example: at density 2, with widthDp at 720 px and a horizontal scroll of 100, the limit is
    // 820. In a 1000 px wide scope the bar's x becomes 820 - 6 - 6 = 808.
    val limit = widthDp + padding
    // The bar stays inside the screen width, shifted by the horizontal scroll
    val sizeFixedStartYCentre = (if (drawWidth > limit) limit else drawWidth) - with(ie) { thickness.dp.toPx() } - minThumb

    val layoutInfo = layoutDirection.layoutInfo
    // The first visible index plus the visible count is one past the last visible item, so percent
    // is the share of items up to the end of the viewport.
    val totalHeight = layoutDirection.firstVisibleItemIndex + layoutInfo.visibleItemsInfo.size
    // With a totalItemsCount of 0, both ratios are float divisions by zero and are not finite.
    val percent = totalHeight.toFloat() / layoutInfo.totalItemsCount
    // Three dp in pixels from the system density, used only as the corner radius.
    val width = Resources.getSystem().displayMetrics.density * 3f
    // The thumb length is the scope height times the share of items visible. Example: 100 items,
    // 10 visible, first index 40 and a 1000 px height give percent 0.5 and a 100 px thumb. With a
    // 1000 px viewport, top = 1000 * 0.5 - 100 = 400.
    val height = ie.size.height * layoutInfo.visibleItemsInfo.size / layoutInfo.totalItemsCount
    // Logs the thumb height on every draw.
    Log.d("Scroll Bar State", "height = $height")
    // The same value goes in both directions, so the x and y corner radii are equal.
    val cornerRadius = CornerRadius(width, width)
    val top = layoutInfo.viewportSize.height * percent - height
    // The animated alpha scales the opacity of the whole bar.
    ie.drawRoundRect(
        color = color,
        topLeft = Offset(sizeFixedStartYCentre, top),
        size = Size(with(ie) { thickness.dp.toPx() }, height),
        cornerRadius = cornerRadius,
        alpha = alpha.value,
    )
}

/**
 * Draws a horizontal thumb along the bottom of the element for a ScrollState. start is the full
 * content width in pixels, as the logged text shows, and it sets the thumb's scale.
 */
@Composable
fun Modifier.simpleHorizontalScrollBar(
    bounds: ScrollState, start: Int
): Modifier {
    val minThumb = Resources.getSystem().displayMetrics.density * 3f
    // Uses the same fade timing as the vertical bar: in over 150 ms while scrolling, out over 500
    // ms afterwards.
    val targetValue = if (bounds.isScrollInProgress) 1f else 0f
    val duration = if (bounds.isScrollInProgress) 150 else 500
    val color = LocalScrollViewColors.current.tableScrollBarColor
    // Three dp in pixels from the system display density, used as the corner radius.
    val width = Resources.getSystem().displayMetrics.density * 3f
    val alpha = animateFloatAsState(targetValue, tween(durationMillis = duration), label = "alpha")
    val thickness = 3f
    return this.drawWithContent {
        horizontalScrollBarDraw(bounds, thickness, minThumb, start, color, width, alpha, this)
    }
}

private fun horizontalScrollBarDraw(
    bounds: ScrollState,
    thickness: Float,
    minThumb: Float,
    start: Int,
    color: Color,
    width: Float,
    alpha: State<Float>,
    ie: ContentDrawScope
) {
    // The content is drawn before the early return, so it still appears when nothing can scroll.
    ie.drawContent()
    val viewport = bounds.viewportSize
    val padding = bounds.maxValue
    // A maxValue of 0 means the content fits the viewport, so no bar is drawn.
    if (padding == 0) return
    // The bar's y sits above the bottom edge by its thickness plus minThumb.
    val widthTopThumb = ie.size.height - with(ie) { thickness.dp.toPx() } - minThumb
    // The ratio of viewport to content width maps both the scroll value and the viewport length
    // onto the bar. Example: viewport 500, content 2000 and scroll 800 give a ratio of 0.25, so
    // the bar starts at x 200 and is 125 px long.
    val height = viewport.toFloat() / start
    // Logs these values on every draw.
    Log.d("Horizontal Scroll Bar", "max value = ${bounds.maxValue} viewport size = $viewport")
    Log.d("Horizontal Scroll Bar", "content Width = $start percent = $height")
    val cornerRadius = CornerRadius(width, width)
    val topLeft = Offset(bounds.value * height, widthTopThumb)
    val barWidth = viewport * height
    val barHeight = with(ie) { thickness.dp.toPx() }
    ie.drawRoundRect(
        color = color,
        topLeft = topLeft,
        size = Size(barWidth, barHeight),
        cornerRadius = cornerRadius,
        alpha = alpha.value,
    )
}
