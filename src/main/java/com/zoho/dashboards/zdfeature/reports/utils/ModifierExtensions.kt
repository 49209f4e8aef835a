package com.zoho.dashboards.zdfeature.reports.utils

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.zoho.dashboards.zdfeature.reports.pivot.LocalScrollViewColors
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import kotlin.jvm.internal.Ref
import unnamed.AnimatedState
import unnamed.AnimationAlpha
import unnamed.AnimationSpecFactory
import unnamed.AppLog
import unnamed.Bounds
import unnamed.BoxedIntValue
import unnamed.ByteStrings
import unnamed.ChartUiHelpers
import unnamed.CollectableFlow
import unnamed.CompositionLocals
import unnamed.ContentDrawing
import unnamed.CornerShapeFactory
import unnamed.DateSelection
import unnamed.DebugLog
import unnamed.DensityScale
import unnamed.DrawModifiers
import unnamed.DrawingScope
import unnamed.EmptyAlignmentLines
import unnamed.EventFlowEmitter
import unnamed.IndicationEffect
import unnamed.InteractionEmitter
import unnamed.InteractionEvent
import unnamed.ItemLoader
import unnamed.LayoutChangeEvent
import unnamed.LayoutHelpers
import unnamed.ListScrollState
import unnamed.Modifier2
import unnamed.ModifierUtils
import unnamed.OverflowStrategy
import unnamed.PackedConstraints
import unnamed.PackedDpSize
import unnamed.PackedSize
import unnamed.PathFactory
import unnamed.SemanticRole
import unnamed.ShadowModifiers
import unnamed.ShadowShape

val zdEmptyInteractionSource: InteractionEmitter = object : InteractionEmitter {
    // Each read returns a new flow, and emit and tryEmit never put anything into it, so collectors
    // see no interactions.
    override val interactions: CollectableFlow
        get() = ChartUiHelpers.createSharedFlowDefaults(0, 0, OverflowStrategy.SUSPEND, 1)

    override suspend fun emit(interaction: InteractionEvent) {
        // No emitting
    }

    // This always reports that the interaction was not accepted.
    override fun tryEmit(interaction: InteractionEvent): Boolean {
        // No emitting
        return false
    }
}

// ==================================================== Border modifier
fun Modifier2.border(start: BorderProps? = null, top: BorderProps? = null, end: BorderProps? = null, bottom: BorderProps? = null): Modifier2 {
    // With no sides given, the modifier is returned as is and no draw layer is added.
    if (start == null && top == null && end == null && bottom == null) return this

    return DrawModifiers.drawBehind(this) { drawScope ->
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

fun Modifier2.border(all: BorderProps): Modifier2 =
    border(all, all, all, all)

// Each border is drawn as a trapezoid so that adjacent borders meet on a diagonal
private fun DrawingScope.drawStartBorder(border: BorderProps, shareTop: Boolean = true, shareBottom: Boolean = true) {
    val strokeWidthPx = toPixels(border.strokeWidth)
    // A zero-width border draws nothing and leaves its neighbours' shapes unchanged.
    if (strokeWidthPx == 0f) return
    val path = PathFactory.newPath()
    path.moveTo(0f, 0f)
    // When the top border is also drawn, the inner corner moves in by the stroke width so the two
    // borders meet on a diagonal. With a 100x50 area and a 4px stroke on all sides, this shape is
    // (0,0),(4,4),(4,46),(0,50).
    path.lineTo(strokeWidthPx, if (shareTop) strokeWidthPx else 0f)
    // The low 32 bits of the packed size hold the height and the high 32 bits hold the width, both
    // as float bits.
    val height = Float.fromBits((drawSize() and 0xffffffffL).toInt())
    path.lineTo(strokeWidthPx, if (shareBottom) height - strokeWidthPx else height)
    path.lineTo(0f, height)
    path.close()
    DrawingScope.drawPathDefault(this, path, border.color, 0f, null, 60)
}

private fun DrawingScope.drawTopBorder(border: BorderProps, shareStart: Boolean = true, shareEnd: Boolean = true) {
    val strokeWidthPx = toPixels(border.strokeWidth)
    if (strokeWidthPx == 0f) return
    val path = PathFactory.newPath()
    path.moveTo(0f, 0f)
    path.lineTo(if (shareStart) strokeWidthPx else 0f, strokeWidthPx)
    val width = Float.fromBits((drawSize() shr 32).toInt())
    path.lineTo(if (shareEnd) width - strokeWidthPx else width, strokeWidthPx)
    path.lineTo(width, 0f)
    path.close()
    DrawingScope.drawPathDefault(this, path, border.color, 0f, null, 60)
}

private fun DrawingScope.drawEndBorder(border: BorderProps, shareTop: Boolean = true, shareBottom: Boolean = true) {
    val strokeWidthPx = toPixels(border.strokeWidth)
    if (strokeWidthPx == 0f) return
    val path = PathFactory.newPath()
    val width = Float.fromBits((drawSize() shr 32).toInt())
    val height = Float.fromBits((drawSize() and 0xffffffffL).toInt())
    path.moveTo(width, 0f)
    val innerX = width - strokeWidthPx
    path.lineTo(innerX, if (shareTop) strokeWidthPx else 0f)
    path.lineTo(innerX, if (shareBottom) height - strokeWidthPx else height)
    path.lineTo(width, height)
    path.close()
    DrawingScope.drawPathDefault(this, path, border.color, 0f, null, 60)
}

private fun DrawingScope.drawBottomBorder(border: BorderProps, shareStart: Boolean, shareEnd: Boolean) {
    val strokeWidthPx = toPixels(border.strokeWidth)
    if (strokeWidthPx == 0f) return
    val path = PathFactory.newPath()
    val width = Float.fromBits((drawSize() shr 32).toInt())
    val height = Float.fromBits((drawSize() and 0xffffffffL).toInt())
    path.moveTo(0f, height)
    val innerY = height - strokeWidthPx
    path.lineTo(if (shareStart) strokeWidthPx else 0f, innerY)
    path.lineTo(if (shareEnd) width - strokeWidthPx else width, innerY)
    path.lineTo(width, height)
    path.close()
    DrawingScope.drawPathDefault(this, path, border.color, 0f, null, 60)
}

// ==================================================== Border modifier

// ==================================================== ZDShadow

@Composable
fun Modifier2.zdLowShadow(shape: ShadowShape? = null) = zdCustomShadow(
    color = LocalThemeColors.current.mediumZDShadowColor,
    offsetX = 0F,
    offsetY = 2F,
    spread = 8F
)

/**
 * The low, medium and high shadows differ only in spread. All three use mediumZDShadowColor and
 * ignore shape.
 */
@Composable
fun Modifier2.zdMediumShadow(shape: ShadowShape? = null) = zdCustomShadow(
    color = LocalThemeColors.current.mediumZDShadowColor,
    offsetX = 0F,
    offsetY = 2F,
    spread = 16F
)

@Composable
fun Modifier2.zdHighShadow(shape: ShadowShape? = null) = zdCustomShadow(
    color = LocalThemeColors.current.mediumZDShadowColor,
    offsetX = 0F,
    offsetY = 2F,
    spread = 24F
)

// ==================================================== ZDShadow
@Composable
fun Modifier2.addMorePopupShadow(morePopupRadius: Float = 24F,
                                 shadowFillColor: Long = LocalThemeColors.current.popupShadowColor,
                                 shadowBorderColor: Long = LocalThemeColors.current.popupShadowColor): Modifier2 =
    ShadowModifiers.shadowWithDefaults(this, morePopupRadius, CornerShapeFactory.roundedCorner(morePopupRadius), shadowBorderColor, shadowFillColor, 4)

fun Modifier2.getDpOffset(localDensity: DensityScale,
                          dpOffset : (left: DateSelection, top : DateSelection) -> Unit): Modifier2 =
    ChartUiHelpers.onPositioned(this) { coordinates -> getDpOffsetBlock(localDensity, dpOffset, coordinates) }

// Reports the window position and the root position of the element, both shifted down by its height
private fun getDpOffsetBlock(localDensity: DensityScale,
                             dpOffset : (left: DateSelection, top : DateSelection) -> Unit,
                             ib: LayoutChangeEvent
) {
    // The size is packed as two ints, not float bits, so the low half is read with toInt and gives
    // the element's height in pixels, converted to dp; here it is named left.
    val left = localDensity.pxToDp((ib.sizePacked() and 0xffffffffL).toInt())
    val horizontal = pixelsToDp(Float.fromBits((ib.positionToWindow(0L) shr 32).toInt()))
    // Both reported positions are moved down by that height. For example, an element at window y
    // 100dp with height 40dp reports a top of 140dp.
    val top = pixelsToDp(Float.fromBits((ib.positionToWindow(0L) and 0xffffffffL).toInt())) + left
    // The window position is repacked as dp, with x in the high 32 bits and y in the low 32 bits.
    val offset = DateSelection(horizontal.toRawBits().toLong() shl 32 or (top.toRawBits().toLong() and 0xffffffffL))
    val size = pixelsToDp(Float.fromBits((ib.positionToRoot(0L) shr 32).toInt()))
    val height = pixelsToDp(Float.fromBits((ib.positionToRoot(0L) and 0xffffffffL).toInt())) + left
    val boundsSize = (size.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    dpOffset.invoke(offset, DateSelection(boundsSize))
}

fun Modifier2.getOffsetAndSize(callBack: (offset: ItemLoader, size: PackedSize) -> Unit): Modifier2 =
    ChartUiHelpers.onPositioned(this) { coordinates ->
        val x = Float.fromBits((coordinates.positionToRoot(0L) shr 32).toInt())
        val y = Float.fromBits((coordinates.positionToRoot(0L) and 0xffffffffL).toInt())
        // Root x and y are repacked as float bits, with x in the high half and y in the low half.
        val offset = ItemLoader(x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xffffffffL))
        val size = coordinates.sizePacked()
        callBack.invoke(offset, PackedSize(size))
    }

fun Modifier2.getOffsetAndSizeAsDp(callBack: (left: DateSelection, top: PackedDpSize) -> Unit): Modifier2 =
    this.getOffsetAndSize { ib, uu -> getOffsetAndSizeAsDp(callBack, ib, uu) }


private fun getOffsetAndSizeAsDp(dpOffset: (left: DateSelection, top: PackedDpSize) -> Unit, ib: ItemLoader, uu: PackedSize){
    val horizontal = pixelsToDp(Float.fromBits((ib.packedValue shr 32).toInt()))
    val top = pixelsToDp(Float.fromBits((ib.packedValue and 0xffffffffL).toInt()))
    val offset = DateSelection(horizontal.toRawBits().toLong() shl 32 or (top.toRawBits().toLong() and 0xffffffffL))
    // The size holds pixel ints, so its halves are converted without Float.fromBits.
    val size = pixelsToDp((uu.packedValue shr 32).toInt())
    val file = pixelsToDp((uu.packedValue and 0xffffffffL).toInt())
    val boundsSize = ByteStrings.packDpSize(size, file)
    dpOffset.invoke(offset, PackedDpSize(boundsSize))
}

fun Modifier2.zdClickable(interactionSource: InteractionEmitter = EventFlowEmitter(),
                          indication: IndicationEffect? = null,
                          enabled: Boolean = true,
                          onClickLabel: String? = null,
                          role: SemanticRole? = null,
                          onClick: () -> Unit = {}): Modifier2 =
    ModifierUtils.clickable(this, interactionSource, indication, enabled, onClickLabel, role, onClick)

@Composable
fun Modifier2.zdClickableWithOffset(
    interactionSource: InteractionEmitter = EventFlowEmitter(),
    indication: IndicationEffect? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: SemanticRole? = null,
    onClick: (clickLeft: DateSelection,clickTop : DateSelection) -> Unit,
    ): Modifier2 {
    val x = Ref.LongRef().also { it.element = 0L }
    // These two holders are shared by both lambdas. The positioning callback overwrites them on
    // every layout, and the click reads whatever was stored last. A click before any layout
    // reports 0 for both.
    val y = Ref.LongRef().also { it.element = 0L }
    val offsetAndSize : (DateSelection, DateSelection) -> Unit  = {a,b ->
        // This will be called before the actual click
        x.element = a.packedValue
        y.element = b.packedValue
    }
    val callBack : () -> Unit = {
        // This will be called after the click action
        val a = x.element
        val b = y.element
        onClick.invoke(DateSelection(a),DateSelection(b))
    }
    return this.getDpOffset(CompositionLocals.localDensity.current, offsetAndSize)
        .zdClickable(interactionSource, indication, enabled, onClickLabel, role = role, onClick = callBack)
}


@Composable
fun Modifier2.zdCombineClickableWithOffset(
    interactionSource: InteractionEmitter = EventFlowEmitter(),
    indication: IndicationEffect? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: SemanticRole? = null,
    onClick: (clickLeft: DateSelection,clickTop : DateSelection) -> Unit,
    onLongClick: (clickLeft: DateSelection,clickTop : DateSelection) -> Unit
): Modifier2 {
    val x = Ref.LongRef().also { it.element = 0L }
    // The same holders feed both the click and the long-click callbacks, so both report the same
    // last positioned values.
    val y = Ref.LongRef().also { it.element = 0L }

    val offsetAndSize : (DateSelection, DateSelection) -> Unit = {a,b ->
        // This will be called before the actual click
        x.element = a.packedValue
        y.element = b.packedValue
    }
    val onLongClick : () -> Unit = {
        val a = x.element
        val b = y.element
        onLongClick.invoke(DateSelection(a),DateSelection(b))
    }
    val callBack : () -> Unit = {
        val a = x.element
        val b = y.element
        onClick.invoke(DateSelection(a),DateSelection(b))
    }
    return ModifierUtils.combinedClickableDefault(
        this.getDpOffset(CompositionLocals.localDensity.current, offsetAndSize),
        interactionSource, indication, enabled, onClickLabel, role, onLongClick, callBack, 416)
}

fun Modifier2.zdCustomShadow(color: Long = BoxedIntValue.black, offsetX: Float = 0f,
                             offsetY: Float = 4f, blurRadius: Float = 8f, spread: Float = 0f) : Modifier2 {
    return this.then(DrawModifiers.drawBehind(this) { drawScope ->
        val transparentColor = LayoutHelpers.colorToArgb(BoxedIntValue.withAlpha(0f, color))
        val shadowColor = LayoutHelpers.colorToArgb(color)
        val canvas = drawScope.drawContext().canvas()
        val paint = DrawModifiers.newPaint()
        val frameworkPaint = paint.frameworkPaint
        // The paint itself is fully transparent, so only its shadow layer is visible.
        frameworkPaint.color = transparentColor
        frameworkPaint.setShadowLayer(
            drawScope.toPixels(blurRadius),
            drawScope.toPixels(offsetX),
            drawScope.toPixels(offsetY),
            shadowColor
        )
        // Spread is used as both corner radii of the shadowed rectangle, converted from dp.
        canvas.drawRoundRect(
            0f,
            0f,
            Float.fromBits((drawScope.drawSize() shr 32).toInt()),
            Float.fromBits((drawScope.drawSize() and 0xffffffffL).toInt()),
            drawScope.toPixels(spread),
            drawScope.toPixels(spread),
            paint
        )
    })
}

fun Modifier2.fillWidthOfParent(parentPadding: Float): Modifier2 {
    return this.then(LayoutHelpers.layoutWith(this) { scope, measurable, constraints ->
        val maxWidth = PackedConstraints.maxWidthOf(constraints.packedValue)
        // Widen the max width by the parent's padding on both sides
        val singleChildConstraints = PackedConstraints.copyDefault(
            constraints.packedValue, 0, scope.roundToPixels(parentPadding) * 2 + maxWidth, 0, 0, 13
        )
        val placeable = measurable.measure(singleChildConstraints)
        val width = placeable.measuredWidth
        val height = placeable.measuredHeight
        scope.layout(width, height, EmptyAlignmentLines.instance) { ps ->
            ps.placeAt(placeable, 0, 0, 0f)
        }
    })
}

// ==================================================== CustomModifiers

@Composable
fun Modifier2.simpleVerticalScrollbar(layoutDirection: ListScrollState, bounds: Bounds? = null): Modifier2 {
    val scrollActivity = layoutDirection.scrollActivity
    val minThumb = Resources.getSystem().displayMetrics.density * 3f
    // The bar fades in over 150ms while scrolling and fades out over 500ms once scrolling stops.
    val targetValue = if (scrollActivity.isInProgress()) 1f else 0f
    val duration = if (scrollActivity.isInProgress()) 150 else 500
    val color = LocalScrollViewColors.current.tableScrollBarColor
    // This converts the screen width to pixels, despite the dp in the name.
    val widthDp = toFloatPixels(LocalConfiguration.current.screenWidthDp.toFloat())
    val alpha = AnimationAlpha.animate(targetValue, AnimationSpecFactory.tweenDefault(duration, 0, null, 6), "alpha")
    val thickness = 3f
    return DrawModifiers.drawWithContent(this) { ie ->
        simpleVerticalScrollbarDraw(bounds, thickness, minThumb, widthDp, layoutDirection, color, alpha, ie)
    }
}

private fun simpleVerticalScrollbarDraw(
    bounds: Bounds?,
    thickness: Float,
    minThumb: Float,
    widthDp: Float,
    layoutDirection: ListScrollState,
    color: Long,
    alpha: AnimatedState<Float>,
    ie: ContentDrawing
) {
    ie.drawContent()
    // The horizontal scroll value is used to shift the bar, and is 0 when bounds is null.
    val padding = if (bounds != null) {
        bounds.valueState.currentValue().toFloat()
    } else {0f}
    val drawWidth = Float.fromBits((ie.drawSize() shr 32).toInt())
    val limit = widthDp + padding
    // The bar stays inside the screen width, shifted by the horizontal scroll
    val sizeFixedStartYCentre = (if (drawWidth > limit) limit else drawWidth) - ie.toPixels(thickness) - minThumb

    val totalHeight = layoutDirection.scrollPosition.indexState.currentValue() + layoutDirection.layoutInfo().visibleItems.size
    // These are float divisions, so an empty list yields NaN or Infinity instead of throwing.
    val percent = totalHeight.toFloat() / layoutDirection.layoutInfo().totalItemsCount
    val width = Resources.getSystem().displayMetrics.density * 3f
    val height = Float.fromBits((ie.drawSize() and 0xffffffffL).toInt()) * layoutDirection.layoutInfo().visibleItems.size / layoutDirection.layoutInfo().totalItemsCount
    val logger = AppLog.instance
    logger.tag("Scroll Bar State")
    logger.debug("height = $height")
    // The same value goes in both halves, so the x and y corner radii are equal.
    val cornerRadius = width.toRawBits().toLong() shl 32 or (width.toRawBits().toLong() and 0xffffffffL)
    // The thumb's bottom tracks the last visible item. With 100 items, first index 45, 10 visible
    // and a 1000px viewport, percent is 0.55, height is 100 and top is 450.
    val top = (layoutDirection.layoutInfo().viewportSize() and 0xffffffffL).toInt() * percent - height
    DrawingScope.drawRoundRectDefault(
        ie,
        color,
        sizeFixedStartYCentre.toRawBits().toLong() shl 32 or (top.toRawBits().toLong() and 0xffffffffL),
        ie.toPixels(thickness).toRawBits().toLong() shl 32 or (height.toRawBits().toLong() and 0xffffffffL),
        cornerRadius,
        null,
        alpha.value,
        208
    )
}

@Composable
fun Modifier2.simpleHorizontalScrollBar(
    bounds: Bounds, start: Int
): Modifier2 {
    val minThumb = Resources.getSystem().displayMetrics.density * 3f
    val scrollActivity = bounds.scrollActivity
    val targetValue = if (scrollActivity.isInProgress()) 1f else 0f
    val duration = if (scrollActivity.isInProgress()) 150 else 500
    val color = LocalScrollViewColors.current.tableScrollBarColor
    val width = Resources.getSystem().displayMetrics.density * 3f
    val alpha = AnimationAlpha.animate(targetValue, AnimationSpecFactory.tweenDefault(duration, 0, null, 6), "alpha")
    val thickness = 3f
    return DrawModifiers.drawWithContent(this) { ie ->
        horizontalScrollBarDraw(bounds, thickness, minThumb, start, color, width, alpha, ie)
    }
}

private fun horizontalScrollBarDraw(
    bounds: Bounds,
    thickness: Float,
    minThumb: Float,
    start: Int,
    color: Long,
    width: Float,
    alpha: AnimatedState<Float>,
    ie: ContentDrawing
) {
    ie.drawContent()
    val maxValue = bounds.maxValueState
    val viewport = bounds.viewportState
    val padding = maxValue.currentValue()
    // Nothing is scrollable, so the bar is skipped. The content was already drawn above.
    if (padding == 0) return
    // The bar sits just above the bottom edge, inset by its thickness and a 3dp gap.
    val widthTopThumb = Float.fromBits((ie.drawSize() and 0xffffffffL).toInt()) - ie.toPixels(thickness) - minThumb
    // This is the ratio of viewport to content width. With a viewport of 400 and content of 1600
    // it is 0.25, so a scroll of 600 puts the thumb at x 150 with width 100. A start of 0 gives
    // Infinity.
    val height = viewport.currentValue().toFloat() / start
    DebugLog.log("Horizontal Scroll Bar", "max value = ${bounds.maxValueState.currentValue()} viewport size = ${viewport.currentValue()}")
    DebugLog.log("Horizontal Scroll Bar", "content Width = $start percent = $height")
    val cornerRadius = width.toRawBits().toLong() shl 32 or (width.toRawBits().toLong() and 0xffffffffL)
    val topLeft = (bounds.valueState.currentValue() * height).toRawBits().toLong() shl 32 or (widthTopThumb.toRawBits().toLong() and 0xffffffffL)
    val barWidth = viewport.currentValue() * height
    val barHeight = ie.toPixels(thickness)
    DrawingScope.drawRoundRectDefault(
        ie,
        color,
        topLeft,
        barWidth.toRawBits().toLong() shl 32 or (barHeight.toRawBits().toLong() and 0xffffffffL),
        cornerRadius,
        null,
        alpha.value,
        208
    )
}
