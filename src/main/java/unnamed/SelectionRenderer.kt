package unnamed

import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min
import com.zoho.charts.shape.custom.PopupTooltipShape.PopupPosition as PopupPlacement

/**
 * Action handler whose only fields are the two colours picked at construction from isDark;
 * everything else is read from and written to the renderer passed to handle.
 */
class SelectionRenderer(isDark: Boolean) : ActionHandler2 {

    /**
     * Text colour for the tooltip header, label and value styles: PRIMARY_DARK on a dark theme,
     * PRIMARY otherwise.
     */
    val primaryColor = if (isDark) PRIMARY_DARK else PRIMARY
    /**
     * Fill colour of the tooltip body: NEAR_BLACK on a dark theme, WHITE otherwise.
     */
    val secondaryColor = if (isDark) NEAR_BLACK else WHITE

    /**
     * Every path that changes the overlay list ends in renderer.redraw(), except the null-shape
     * reset, which clears state without redrawing. When holder is null or the shape cannot be
     * resolved, everything is left unchanged.
     */
    override fun handle(shape: Graphic?, renderer: PlotBase, holder: AbstractHolder?) {
        val model = renderer.model
        val formatter = renderer.labelFormatter
        val zoomController = renderer.zoomController
        // shapes is the renderer's overlay list; it is cleared before each new selection is built,
        // so it only ever holds the overlays of one selection.
        val shapes = renderer.shapes
        if (shape == null) {
            shapes.forEach {
                if (it is ArcSlice) {
                    // Each arc slice still in the overlay list gets the centre of
                    // zoomController.rect, the counterpart of the outward point passed when a
                    // slice is selected below.
                    animateCenterPie(renderer, it, zoomController.rect.centerOf())
                }
            }
            // Resetting overrideShapes and emptying the list drops the selection; no redraw is
            // requested on this path.
            renderer.overrideShapes = null
            shapes.clear()
            return
        }

        // Without a holder there is no touch position to test or to anchor the popup at, so
        // nothing happens.
        if (holder != null) {
            // The first touch position is both the hit-test point and, later, the anchor the popup
            // is placed around.
            val x = holder.firstX
            val y = holder.firstY
            // Touches slightly outside the shape still count as a hit
            val margin = density() * 4.0f
            // Each edge of the hit box is widened by the margin. For example, with density() 2 the
            // margin is 8, so a box spanning x 100 to 150 accepts taps from 92 to 158.
            if (!(shape.hitTester.left - margin <= x) || !(shape.hitTester.right + margin >= x) ||
                !(shape.hitTester.top - margin <= y) || !(shape.hitTester.bottom + margin >= y)
            ) {
                // A miss performs the same reset as a null shape and then redraws.
                shapes.forEach {
                    if (it is ArcSlice) {
                        animateCenterPie(renderer, it, zoomController.rect.centerOf())
                    }
                }
                renderer.overrideShapes = null
                shapes.clear()
                renderer.redraw()
                return
            }

            val payload = renderer.payload
            // Resolves the tap to a pair of the selected objects and pd. It is null when the model
            // has no dataSet, getPoints yields null, the highlighter has no current key or
            // resolves nothing, or the shape is of another type. The casts require shape.value to
            // be a DataPoint for bars and slices and a PointGroup for polylines.
            val pair = when (shape) {
                is BarShape2 -> {
                    val dp = shape.value as DataPoint
                    model.dataSet?.getPoints(dp)?.let { pd ->
                        listOf(dp) to pd
                    }
                }

                is PolylineShape -> {
                    // For a polyline the selection is not the tapped point itself but every object
                    // formatter.pointsAt returns for the key of the highlighter's resolved item;
                    // payload.state must be a Highlighter or null.
                    val pd = shape.value as PointGroup
                    (payload.state as Highlighter?)?.currentKey()?.let { ld ->
                        (payload.state as Highlighter?)?.resolve(ld)?.let { dp ->
                            formatter.pointsAt(formatter.keyOf(dp)) to pd
                        }
                    }
                }

                is ArcSlice -> {
                    val dp = shape.value as DataPoint
                    model.dataSet?.getPoints(dp)?.let { pd ->
                        listOf(dp) to pd
                    }
                }

                else -> null
            }
            // When nothing was resolved the method returns with the overlays and the selection
            // untouched.
            if (pair != null) {
                val (list, pd) = pair
                // Tapping the current selection again clears it
                if (renderer.pointerState == list) {
                    // updateSelection runs here before overrideShapes is cleared, whereas the
                    // selecting path below sets overrideShapes first and then calls it.
                    updateSelection(renderer)
                    renderer.overrideShapes = null
                    shapes.clear()
                    renderer.redraw()
                    return
                }
                // Publishes the new selection before updateSelection runs and before the overlay
                // list is rebuilt.
                renderer.overrideShapes = list
                updateSelection(renderer)
                // The previous overlays are discarded before this selection's overlays are added.
                shapes.clear()
                // Border colour for the tooltip: the stroke of stroke-only shapes and the fill of
                // all others. A polyline selection of more than two objects replaces it with a
                // marker fill below.
                var color = if (shape.fillRule == ShapeFillRule.STROKE) shape.stroke else shape.fill
                val popToParent = (shape is BarShape2)
                var useAllEntries = false

                // Bars get an outlined copy of themselves instead of the original shape being
                // added.
                if (popToParent) {
                    val inset = density() * 1.0f
                    // The copy is shifted by fractions of a one-density inset. With density() 2
                    // the inset is 2, so radius and centerX grow by 1, sweepAngle and centerY
                    // shrink by 2, and the stroke is 2 wide.
                    val highlight = BarShape2().apply {
                        radius = (shape as BarShape2).radius + inset / 2
                        centerX = shape.centerX + inset / 2
                        sweepAngle = shape.sweepAngle - inset
                        centerY = shape.centerY - inset
                        startAngle = shape.startAngle
                        points = shape.points
                        setFillRule(ShapeFillRule.STROKE)
                        setStroke(PRIMARY)
                        scale = .25
                        strokeWidth = inset
                    }
                    shapes.add(highlight)
                } else if (shape is ArcSlice) {
                    val arc = shape
                    val sweep = arc.sweepAngle
                    val start = arc.startAngle
                    val end = arc.rotation + start
                    // Example: rotation 30, sweep 60 and start 30 give end 60 and mid (60 - 60 +
                    // 60) / 2 = 30.
                    val mid = (end - sweep + end) / 2f
                    // Folds the mid angle back into range by one turn only: 380 becomes 20 and -30
                    // becomes 330.
                    val angle = (if (mid > 360) mid - 360 else if (mid < 0) 360 + mid else mid)
                    // The slice receives the point zoomController.rect.pointAtAngle gives for that
                    // angle at twenty times density(), instead of the centre used when
                    // deselecting.
                    animateCenterPie(renderer, arc, zoomController.rect.pointAtAngle(angle, density() * 20.0f))
                    // The slice itself is kept in the overlay list, which is what lets the
                    // null-shape and miss paths find it again and pass it the centre point.
                    shapes.add(shape)
                } else if (shape is PolylineShape) {
                    // A set, so duplicates in list do not count toward the size test, and the
                    // filter below tests membership.
                    val selected = list.toSet()
                    // With more than three distinct objects, list holds at least four items, so
                    // list[3] is in range. Only the shape found for that fourth item is ringed,
                    // and only if it is a ChevronShape.
                    val chevrons = if (selected.size > 3) {
                        val found: Graphic? = renderer.findShapeForObject(list[3])
                        listOfNotNull(found as? ChevronShape)
                    } else {
                        // Otherwise every entry's polyline is searched for ChevronShape points
                        // whose value is in the selection; a missing dataSet or an entry without a
                        // PolylineShape contributes nothing.
                        model.dataSet?.entries
                            ?.map { renderer.findShapeForObject(it) as? PolylineShape }
                            ?.filterNotNull()
                            ?.map {
                                it.points?.filterIsInstance<ChevronShape>().orEmpty()
                            }
                            ?.flatten()
                            ?.filter {
                                selected.contains(it.value)
                            }
                            .orEmpty()
                    }
                    // Ring around every visible marker of the selection
                    for (chevron in chevrons) {
                        // Hidden markers get neither a ring nor a colour change.
                        if (!chevron.visible) continue
                        // The ring is twice the marker height and shares its centre. For height
                        // 10, half is 5 and diameter is 20, so the ring starts 5 left of and 5
                        // above the marker's x and y, spans 20, and is centred at x + 5, y + 5.
                        val extent = chevron.size.height
                        val diameter = extent * 2f
                        val half = extent / 2
                        // With more than two selected objects the tooltip border takes the marker
                        // fill; when several markers are visible the last one wins.
                        if (list.size > 2) {
                            color = chevron.fill
                        }

                        // Each ring is a new stroke-only circle in the marker's own fill colour,
                        // one density wide, added to the overlay list.
                        ChevronShape().apply {
                            x = chevron.x + half - diameter / 2
                            y = chevron.y + half - diameter / 2
                            size = ChartSize(diameter, diameter)
                            kind = ArrowKind.CIRCLE
                            setFillRule(ShapeFillRule.STROKE)
                            setStroke(chevron.fill)
                            strokeWidth = density() * 1.0f
                            shapes.add(this)
                        }
                    }
                    // Two selected markers get a dashed vertical line through the first one
                    if (list.size == 2 && chevrons.size == 2) {
                        // The line sits at the horizontal centre of the first marker, computed
                        // from its height, and spans the full zoom rect vertically.
                        val first = chevrons.first()
                        val xCenter = first.size.height / 2 + first.x
                        val rect = zoomController.rect
                        val colorLineSelected = ACCENT
                        // A stroke-only PolylineShape in ACCENT, one density wide, bounded by the
                        // zoom rect.
                        val line = PolylineShape()
                        line.setFillRule(ShapeFillRule.STROKE)
                        line.setStroke(colorLineSelected)
                        line.strokeWidth = density() * 1.0f
                        line.bounds = mutableListOf(
                            RectF(
                                rect.left.toFloat(),
                                rect.top.toFloat(),
                                rect.right().toFloat(),
                                rect.bottom().toFloat()
                            )
                        )
                        var dashStart = rect.top.toFloat()
                        val bottom: Float = rect.bottom().toFloat()
                        val dash = density() * 4.0f
                        val skip = density() * 3.0f
                        // Draws 4-density dashes separated by 3-density gaps and clips the last
                        // dash at the bottom. With density() 2, top 0 and bottom 20, this gives
                        // dashes 0 to 8 and 14 to 20, then stops at 26.
                        while (dashStart < bottom) {
                            val to = min(dashStart + dash, bottom)
                            line.moveTo(xCenter, dashStart)
                            line.lineTo(xCenter, to)
                            dashStart = to + skip
                        }
                        shapes.add(line)
                        // Marks that the tooltip rows must come from every entry's group instead
                        // of from pd.
                        useAllEntries = true
                    }
                    // The tapped polyline is added after its rings and dashed line.
                    shapes.add(shape)
                }

                // options is the model's own tooltipOptions, so the arrow sizes, stroke colour and
                // stroke width written here, and the style colours set below, remain on the model
                // after this call.
                val options = model.tooltipOptions
                options.arrowWidth = 0
                val valueStyle = options.valueStyle
                val labelStyle = options.labelStyle
                val headerStyle = options.headerStyle
                options.arrowHeight = 0
                options.strokeColor = color
                // The one-density width is truncated to an Int, so density() 1.5 gives 1.
                options.strokeWidth = (density() * 1.0f).toInt()

                // Rows are built for the first selected object, so list must not be empty. They
                // span all entries when the two-marker case set useAllEntries, and come from pd
                // otherwise.
                val points = if (useAllEntries) {
                    formatter.tooltipRowsForGroups(model.dataSet?.entries ?: emptyList(), list.first())
                } else {
                    formatter.tooltipRows(pd, list.first())
                }

                // All three text styles use primaryColor, while the popup body uses
                // secondaryColor.
                val contentFillColor = primaryColor
                headerStyle.applyColor(contentFillColor)
                labelStyle.color = contentFillColor
                valueStyle.color = contentFillColor
                options.fillColor = secondaryColor

                val touchX = holder.firstX.toFloat()
                val touchY = holder.firstY.toFloat()
                val rect = zoomController.rect
                // The requested placement is AUTO, so the loop below chooses it from the space
                // around the touch point.
                val requested = PopupPlacement.AUTO
                val paddingDp = options.padding
                val popupShape = PopupShape(0)
                // Arrow and pointer-gap sizes are converted to pixels once, before the loop, so
                // shrinking the text never changes them; the arrow sizes come from the zeros
                // written above.
                val arrowHeight = ChartThemeApplier.dpToPx(options.arrowHeight)
                val arrowWidth = ChartThemeApplier.dpToPx(options.arrowWidth)
                val pointerGap = ChartThemeApplier.dpToPx(options.pointerOffset)
                // The starting text sizes are saved so the shared styles can be restored after the
                // shrinking loop has changed them.
                val headerSize = headerStyle.textSize
                val headerTypeface = headerStyle.typeface
                val labelSize = labelStyle.textSize
                val labelTypeface = labelStyle.typeface
                val valueSize = valueStyle.textSize
                val valueTypeface = valueStyle.typeface

                // These hold the result of the loop's last pass and are read when the outline is
                // traced.
                var halfHeight = 0
                var halfWidth = 0
                var cornerRadius = 0
                var boundsY = touchY
                var positioning = requested
                var popupHeight = 0
                var popupWidth = 0
                var boundsX = touchX
                // Shrinks the text until the popup fits into the chart area
                while (true) {
                    // Maxima start at -Float.MAX_VALUE so the first measured width always replaces
                    // them.
                    var maxLabel = -Float.MAX_VALUE
                    var maxDetail = -Float.MAX_VALUE
                    var maxHeader = -Float.MAX_VALUE
                    var maxValue = -Float.MAX_VALUE
                    var headerCount = 0
                    var valueCount = 0
                    // Only HeaderRow and ValueRow are measured, each with its style's size scaled
                    // by ChartThemeApplier.textScale.
                    for (row in points) {
                        when (row) {
                            is HeaderRow -> {
                                maxHeader = max(
                                    maxHeader,
                                    ShaderPaintUtils.measureTextWidth(
                                        row.text,
                                        headerStyle.textSize * ChartThemeApplier.textScale,
                                        headerTypeface
                                    )
                                )
                                headerCount++
                            }

                            is ValueRow -> {
                                val labelWidth = ShaderPaintUtils.measureTextWidth(
                                    row.label,
                                    labelStyle.textSize * ChartThemeApplier.textScale,
                                    labelTypeface
                                )
                                val detailWidth = ShaderPaintUtils.measureTextWidth(
                                    row.detail,
                                    labelStyle.textSize * ChartThemeApplier.textScale,
                                    labelTypeface
                                )
                                val valueWidth = ShaderPaintUtils.measureTextWidth(
                                    row.value,
                                    valueStyle.textSize * ChartThemeApplier.textScale,
                                    valueTypeface
                                )
                                maxLabel = max(maxLabel, labelWidth)
                                maxDetail = max(maxDetail, detailWidth)
                                maxValue = max(maxValue, valueWidth)
                                valueCount++
                            }
                        }
                    }

                    // Line heights are measured from the sample text "Mg" for each style, and are
                    // zero when there are no rows of that kind.
                    val labelPortionHeight = if (headerCount > 0) {
                        ShaderPaintUtils.measureFontMetrics(
                            "Mg",
                            headerStyle.textSize * ChartThemeApplier.textScale,
                            headerTypeface
                        ).toInt()
                    } else {
                        0
                    }
                    val textHeightForEmphasis = if (valueCount > 0) {
                        ShaderPaintUtils.measureFontMetrics(
                            "Mg",
                            labelStyle.textSize * ChartThemeApplier.textScale,
                            labelTypeface
                        ).toInt()
                    } else {
                        0
                    }
                    val secondaryPortionHeight = if (valueCount > 0) {
                        ShaderPaintUtils.measureFontMetrics(
                            "Mg",
                            valueStyle.textSize * ChartThemeApplier.textScale,
                            valueTypeface
                        ).toInt()
                    } else {
                        0
                    }

                    // The widest label, widest detail and widest value are summed even when they
                    // come from different rows, like columns. Example: a header 100 wide with
                    // label, detail and value maxima of 40, 30 and 50 gives textWidth 120, and
                    // with 8 px padding popupWidth is 136.
                    val textWidth = max(maxHeader, maxLabel + maxDetail + maxValue)
                    // Each value row counts the taller of the label and value line heights: two
                    // value rows at 20 and one header at 24 give 64.
                    val contentHeight =
                        max(textHeightForEmphasis, secondaryPortionHeight) * valueCount + labelPortionHeight * headerCount
                    val gap = ChartThemeApplier.dpToPx(options.rowGap)
                    // There is one gap between each pair of adjacent rows, counted over all rows.
                    // Three rows with a 4 px gap add 8, so 64 becomes 72, and 8 px of padding
                    // above and below makes popupHeight 88.
                    val rowsHeight = (points.size - 1) * gap + contentHeight
                    popupHeight = ChartThemeApplier.dpToPx(paddingDp) * 2 + rowsHeight
                    popupWidth = (textWidth + ChartThemeApplier.dpToPx(paddingDp) * 2).toInt()
                    val cornerPx = ChartThemeApplier.dpToPx(options.cornerRadius)
                    halfHeight = popupHeight / 2
                    halfWidth = popupWidth / 2
                    // The corner radius cannot exceed half the smaller side: for a 136 by 88
                    // popup, a 60 px radius is cut to 44.
                    cornerRadius = min(cornerPx, min(halfHeight, halfWidth))
                    if (requested != PopupPlacement.AUTO) {
                        boundsX = touchX
                        boundsY = touchY
                        positioning = requested
                        break
                    }

                    // Each pass chooses a placement afresh from the touch point, because every
                    // branch below reassigns boundsX and boundsY and so undoes any nudge from the
                    // previous pass.
                    val halfW = halfWidth.toFloat()
                    val leftEdge = touchX - halfW
                    val rightEdge = touchX + halfW
                    val heightF = popupHeight.toFloat()
                    val arrowSize = arrowHeight.toFloat()
                    val offset = pointerGap.toFloat()
                    val rectTop = rect.top
                    // If the popup, its arrow and the pointer gap fit above the touch point, a
                    // side or above placement is used; otherwise a TOP placement puts the popup
                    // below the touch point.
                    if (!(touchY - heightF - arrowSize - offset < rectTop)) {
                        val halfH = halfHeight.toFloat()
                        val above = (touchY - halfH).toDouble()
                        // LEFT_CENTER puts the popup to the right of the touch point, vertically
                        // centred on it, when centring fits vertically but a centred popup would
                        // cross the left edge. Example: with a zoom rect of 0 to 400 by 0 to 600,
                        // a touch at (20, 300), a 136 by 88 popup, and no arrow or gap, the left
                        // edge would be -48, so the popup spans x 20 to 156 and y 256 to 344.
                        if (above > rectTop && (touchY + halfH < rect.bottom() && leftEdge < rect.left)) {
                            positioning = PopupPlacement.LEFT_CENTER
                            boundsX = touchX + offset
                            boundsY = touchY
                        } else if (!(above > rect.top) || !(touchY + halfH < rect.bottom()) || !(rightEdge > rect.right())) {
                            positioning = PopupPlacement.BOTTOM_CENTER
                            boundsY = touchY - offset
                            if (leftEdge < rect.left) {
                                positioning = PopupPlacement.BOTTOM_LEFT
                                boundsX = touchX + offset
                            } else if (rightEdge > rect.right()) {
                                positioning = PopupPlacement.BOTTOM_RIGHT
                                boundsX = touchX - offset
                            } else {
                                boundsX = touchX
                            }
                        } else {
                            // RIGHT_CENTER, with the popup to the left of the touch point, covers
                            // the case where centring fits vertically and only the right edge
                            // would be crossed.
                            positioning = PopupPlacement.RIGHT_CENTER
                            boundsX = touchX - offset
                            boundsY = touchY
                        }
                    } else {
                        // TOP placements hang the popup below the touch point by the pointer gap,
                        // shifting it sideways when a centred popup would cross the left or right
                        // edge.
                        positioning = PopupPlacement.TOP_CENTER
                        boundsY = touchY + offset
                        if (!(leftEdge < rect.left)) {
                            if (rightEdge > rect.right()) {
                                positioning = PopupPlacement.TOP_RIGHT
                                boundsX = touchX - offset
                            } else {
                                boundsX = touchX
                            }
                        } else {
                            positioning = PopupPlacement.TOP_LEFT
                            boundsX = touchX + offset
                        }
                    }

                    // Bounds add the arrow height on the side facing the touch point, and the
                    // corner placements also add the arrow width horizontally; the else branch is
                    // BOTTOM_CENTER, with the popup centred above the touch point.
                    val bounds = when (positioning) {
                        PopupPlacement.TOP_CENTER ->
                            RectF(boundsX - halfW, boundsY, halfW + boundsX, boundsY + heightF + arrowSize)

                        PopupPlacement.TOP_LEFT ->
                            RectF(boundsX, boundsY, arrowWidth + boundsX + popupWidth, boundsY + arrowSize + heightF)

                        PopupPlacement.TOP_RIGHT ->
                            RectF(boundsX - arrowWidth - popupWidth, boundsY, boundsX, boundsY + arrowSize + heightF)

                        PopupPlacement.BOTTOM_LEFT ->
                            RectF(boundsX, boundsY - arrowSize - heightF, arrowWidth + boundsX + popupWidth, boundsY)

                        PopupPlacement.BOTTOM_RIGHT ->
                            RectF(boundsX - arrowWidth - popupWidth, boundsY - arrowSize - heightF, boundsX, boundsY)

                        PopupPlacement.LEFT_CENTER -> {
                            val halfH = halfHeight.toFloat()
                            RectF(boundsX, boundsY - halfH, boundsX + arrowSize + popupWidth, boundsY + halfH)
                        }

                        PopupPlacement.RIGHT_CENTER -> {
                            val halfH = halfHeight.toFloat()
                            RectF(boundsX - arrowSize - popupWidth, boundsY - halfH, boundsX, halfH + boundsY)
                        }

                        else ->
                            RectF(boundsX - halfW, boundsY - heightF - arrowSize, halfW + boundsX, boundsY)
                    }
                    // Edges are compared inclusively, so a popup lying exactly on the zoom rect's
                    // edge still counts as inside.
                    if (bounds.left >= rect.left.toFloat() &&
                        (bounds.top >= rect.top.toFloat() && bounds.right <= rect.right().toFloat() && bounds.bottom <= rect.bottom().toFloat())
                    ) {
                        val logger = AppLog.tree
                        logger.tag("popup")
                        logger.debug("inside bound")
                        break
                    }

                    // Slides the box and its anchor back inside vertically. An overflow at the top
                    // is handled first, so a box taller than the rect ends up aligned to the top
                    // and still overflows at the bottom.
                    if (bounds.top <= rect.top.toFloat() || bounds.bottom >= rect.bottom().toFloat()) {
                        val boxTop = bounds.top
                        val limit = rect.top.toFloat()
                        if (boxTop <= limit) {
                            val shift = limit - boxTop
                            boundsY += shift
                            bounds.top = boxTop + shift
                            bounds.bottom += shift
                        } else {
                            val shift = bounds.bottom - rect.bottom().toFloat()
                            boundsY -= shift
                            bounds.bottom -= shift
                            bounds.top -= shift
                        }
                    }
                    // The same clamp horizontally, with the left edge taking priority: a box 500
                    // wide in a rect 400 wide is moved to start at rect.left and still spills 100
                    // past the right.
                    if (bounds.left <= rect.left.toFloat() || bounds.right >= rect.right().toFloat()) {
                        val boxLeft = bounds.left
                        val limit = rect.left.toFloat()
                        if (boxLeft <= limit) {
                            val shift = limit - boxLeft
                            boundsX += shift
                            bounds.left = boxLeft + shift
                            bounds.right += shift
                        } else {
                            val shift = bounds.right - rect.right().toFloat()
                            boundsX -= shift
                            bounds.right -= shift
                            bounds.left -= shift
                        }
                    }
                    // A second check after the nudge; if the box is still too tall or too wide,
                    // the text is shrunk and the loop measures again.
                    if (bounds.left >= rect.left.toFloat() && bounds.top >= rect.top.toFloat() &&
                        bounds.right <= rect.right().toFloat() && bounds.bottom <= rect.bottom().toFloat()
                    ) {
                        val logger = AppLog.tree
                        logger.tag("popup")
                        logger.debug("inside bound 2")
                        break
                    }

                    val currentHeaderSize = headerStyle.textSize
                    // Stops once every style is at 1 or less, leaving the popup at its last size
                    // and position even if it still overflows.
                    if (currentHeaderSize <= 1.0f && labelStyle.textSize <= 1.0f && valueStyle.textSize <= 1.0f) {
                        val logger = AppLog.tree
                        logger.tag("popup")
                        logger.debug("no more reducing")
                        break
                    }
                    // Each pass lowers every text size by one unit with a floor of 1, so a style
                    // already at 1 stays there while the others keep shrinking.
                    headerStyle.textSize = max(1.0f, currentHeaderSize - 1.0f)
                    labelStyle.textSize = max(1.0f, labelStyle.textSize - 1.0f)
                    valueStyle.textSize = max(1.0f, valueStyle.textSize - 1.0f)
                }

                // Outline with rounded corners and the arrow pointing at the touch point
                val children = popupShape.children
                val outline = popupShape.outline
                // Each placement traces the outline starting at the anchor (boundsX, boundsY) and
                // builds the body rect that the rows are laid out in; the body excludes the arrow.
                when (positioning) {
                    // TOP_CENTER points the arrow tip up at the anchor, with its base spanning
                    // arrowWidth either side on the body's top edge; the corners are traced
                    // top-left, bottom-left, bottom-right, top-right with negative sweeps.
                    PopupPlacement.TOP_CENTER -> {
                        val hw = halfWidth.toFloat()
                        val left = boundsX - hw
                        val r = cornerRadius.toFloat()
                        val innerLeft = left + r
                        val right = hw + boundsX
                        val innerRight = right - r
                        val top = arrowHeight + boundsY
                        val bottom = popupHeight + arrowHeight + boundsY
                        outline.moveTo(boundsX, boundsY)
                        val aw = arrowWidth.toFloat()
                        outline.lineTo(boundsX - aw, top)
                        outline.lineTo(innerLeft, top)
                        val d = (cornerRadius * 2).toFloat()
                        val arcLeft = innerLeft - r
                        val arcRight = innerLeft + r
                        val arcBottom = top + d
                        outline.arcTo(RectF(arcLeft, top, arcRight, arcBottom), 270.0, -90.0)
                        val lowerTop = bottom - d
                        outline.arcTo(RectF(arcLeft, lowerTop, arcRight, bottom), 180.0, -90.0)
                        outline.lineTo(innerRight, bottom)
                        val rightArcLeft = innerRight - r
                        val rightArcRight = innerRight + r
                        outline.arcTo(RectF(rightArcLeft, lowerTop, rightArcRight, bottom), 90.0, -90.0)
                        outline.arcTo(RectF(rightArcLeft, top, rightArcRight, arcBottom), 0.0, -90.0)
                        outline.lineTo(boundsX + aw, top)
                        outline.close()
                        // Rows are laid out in the body rect while the styles still carry the
                        // sizes the shrinking loop left.
                        children.addAll(layoutTooltipRows(points, options, RectF(left, top, right, bottom)))
                    }

                    // TOP_LEFT places the body arrowWidth right of the anchor and arrowHeight
                    // below it; corners are traced top-right, bottom-right, bottom-left with
                    // positive sweeps.
                    PopupPlacement.TOP_LEFT -> {
                        val aw = arrowWidth.toFloat()
                        val left = boundsX + aw
                        val r = cornerRadius.toFloat()
                        val innerRight = popupWidth + left - r
                        val top = arrowHeight + boundsY
                        val bottom = popupHeight + top
                        // With both arrow sizes at zero pixels, the path starts on the top edge
                        // one radius in from the anchor and ends with the top-left corner arc
                        // instead of an arrow.
                        if (arrowWidth == 0 && arrowHeight == 0) {
                            outline.moveTo(boundsX + r, boundsY)
                        } else {
                            outline.moveTo(boundsX, boundsY)
                            outline.lineTo(left + aw, top)
                        }
                        outline.lineTo(innerRight, top)
                        val d = (cornerRadius * 2).toFloat()
                        val arcLeft = innerRight - r
                        val arcRight = innerRight + r
                        val arcBottom = top + d
                        outline.arcTo(RectF(arcLeft, top, arcRight, arcBottom), 270.0, 90.0)
                        val lowerTop = bottom - d
                        outline.arcTo(RectF(arcLeft, lowerTop, arcRight, bottom), 0.0, 90.0)
                        val innerLeft = left + r
                        outline.lineTo(innerLeft, bottom)
                        val leftArcRight = innerLeft + r
                        outline.arcTo(RectF(left, lowerTop, leftArcRight, bottom), 90.0, 90.0)
                        if (arrowWidth == 0 && arrowHeight == 0) {
                            outline.arcTo(RectF(left, top, leftArcRight, arcBottom), 180.0, 90.0)
                        } else {
                            outline.lineTo(left, top + aw)
                            outline.close()
                        }
                        children.addAll(layoutTooltipRows(points, options, RectF(left, top, arcRight, bottom)))
                    }

                    // TOP_RIGHT mirrors TOP_LEFT. The body ends arrowWidth left of the anchor and
                    // its corners are traced top-left, bottom-left, bottom-right with negative
                    // sweeps, with the top-right corner traced only when there is no arrow.
                    PopupPlacement.TOP_RIGHT -> {
                        val aw = arrowWidth.toFloat()
                        val right = boundsX - aw
                        val left = right - popupWidth
                        val top = arrowHeight + boundsY
                        val bottom = popupHeight + top
                        if (arrowWidth == 0 && arrowHeight == 0) {
                            outline.moveTo(boundsX - cornerRadius, boundsY)
                        } else {
                            outline.moveTo(boundsX, boundsY)
                            outline.lineTo(right - aw, top)
                        }
                        outline.lineTo(left + cornerRadius, top)
                        val r = cornerRadius.toFloat()
                        val arcLeft = left
                        val arcRight = left + r * 2
                        val d = (cornerRadius * 2).toFloat()
                        val arcBottom = top + d
                        outline.arcTo(RectF(arcLeft, top, arcRight, arcBottom), 270.0, -90.0)
                        val lowerTop = bottom - d
                        outline.arcTo(RectF(arcLeft, lowerTop, arcRight, bottom), 180.0, -90.0)
                        val rightArcLeft = right - d
                        outline.arcTo(RectF(rightArcLeft, lowerTop, right, bottom), 90.0, -90.0)
                        if (arrowWidth == 0 && arrowHeight == 0) {
                            outline.arcTo(RectF(rightArcLeft, top, right, arcBottom), 0.0, -90.0)
                        } else {
                            outline.lineTo(right, top + aw)
                            outline.close()
                        }
                        children.addAll(layoutTooltipRows(points, options, RectF(arcLeft, top, right, bottom)))
                    }

                    // BOTTOM_LEFT places the body above the anchor, with its bottom arrowHeight
                    // above it. Corners are traced top-left, top-right, bottom-right, and
                    // bottom-left only when there is no arrow.
                    PopupPlacement.BOTTOM_LEFT -> {
                        val aw = arrowWidth.toFloat()
                        val left = boundsX + aw
                        val r = cornerRadius.toFloat()
                        val innerRight = popupWidth + left - r
                        val bottom = boundsY - arrowHeight
                        val top = bottom - popupHeight
                        if (arrowWidth == 0 && arrowHeight == 0) {
                            outline.moveTo(boundsX, boundsY - r)
                        } else {
                            outline.moveTo(boundsX, boundsY)
                            outline.lineTo(left, bottom - aw)
                        }
                        val d = (cornerRadius * 2).toFloat()
                        val leftArcRight = left + d
                        val arcBottom = top + d
                        outline.arcTo(RectF(left, top, leftArcRight, arcBottom), 180.0, 90.0)
                        val arcLeft = innerRight - r
                        val arcRight = innerRight + r
                        outline.arcTo(RectF(arcLeft, top, arcRight, arcBottom), 270.0, 90.0)
                        val lowerTop = bottom - d
                        outline.arcTo(RectF(arcLeft, lowerTop, arcRight, bottom), 0.0, 90.0)
                        if (arrowWidth == 0 && arrowHeight == 0) {
                            outline.arcTo(RectF(left, lowerTop, leftArcRight, bottom), 90.0, 90.0)
                        } else {
                            outline.lineTo(left + aw, bottom)
                            outline.close()
                        }
                        children.addAll(layoutTooltipRows(points, options, RectF(left, top, arcRight, bottom)))
                    }

                    // BOTTOM_RIGHT places the body above the anchor, ending arrowWidth left of it.
                    // Corners are traced top-right, top-left, bottom-left, and bottom-right only
                    // when there is no arrow.
                    PopupPlacement.BOTTOM_RIGHT -> {
                        val aw = arrowWidth.toFloat()
                        val w = popupWidth.toFloat()
                        val left = boundsX - aw - w
                        val right = w + left
                        val bottom = boundsY - arrowHeight
                        val top = bottom - popupHeight
                        if (arrowWidth == 0 && arrowHeight == 0) {
                            outline.moveTo(boundsX, boundsY - cornerRadius)
                        } else {
                            outline.moveTo(boundsX, boundsY)
                            outline.lineTo(right, bottom - aw)
                        }
                        val d = (cornerRadius * 2).toFloat()
                        val rightArcLeft = right - d
                        val arcBottom = top + d
                        outline.arcTo(RectF(rightArcLeft, top, right, arcBottom), 0.0, -90.0)
                        val leftArcRight = left + d
                        outline.arcTo(RectF(left, top, leftArcRight, arcBottom), 270.0, -90.0)
                        val lowerTop = bottom - d
                        outline.arcTo(RectF(left, lowerTop, leftArcRight, bottom), 180.0, -90.0)
                        if (arrowWidth == 0 && arrowHeight == 0) {
                            outline.arcTo(RectF(rightArcLeft, lowerTop, right, bottom), 90.0, -90.0)
                        } else {
                            outline.lineTo(right - aw, bottom)
                            outline.close()
                        }
                        children.addAll(layoutTooltipRows(points, options, RectF(left, top, right, bottom)))
                    }

                    // LEFT_CENTER starts the body arrowHeight right of the anchor and centres it
                    // vertically on it; the arrow base spans arrowWidth above and below the anchor
                    // on the body's left edge.
                    PopupPlacement.LEFT_CENTER -> {
                        val left = arrowHeight + boundsX
                        val right = popupWidth + left
                        val top = boundsY - halfHeight
                        val bottom = popupHeight + top
                        outline.moveTo(boundsX, boundsY)
                        val aw = arrowWidth.toFloat()
                        outline.lineTo(left, boundsY - aw)
                        val d = (cornerRadius * 2).toFloat()
                        val leftArcRight = left + d
                        val arcBottom = top + d
                        outline.arcTo(RectF(left, top, leftArcRight, arcBottom), 180.0, 90.0)
                        val rightArcLeft = right - d
                        outline.arcTo(RectF(rightArcLeft, top, right, arcBottom), 270.0, 90.0)
                        val lowerTop = bottom - d
                        outline.arcTo(RectF(rightArcLeft, lowerTop, right, bottom), 0.0, 90.0)
                        outline.arcTo(RectF(left, lowerTop, leftArcRight, bottom), 90.0, 90.0)
                        outline.lineTo(left, boundsY + aw)
                        outline.close()
                        children.addAll(layoutTooltipRows(points, options, RectF(left, top, right, bottom)))
                    }

                    // RIGHT_CENTER mirrors LEFT_CENTER: the body ends arrowHeight left of the
                    // anchor and the arrow sits on its right edge.
                    PopupPlacement.RIGHT_CENTER -> {
                        val w = popupWidth.toFloat()
                        val left = boundsX - arrowHeight - w
                        val right = w + left
                        val top = boundsY - halfHeight
                        val bottom = popupHeight + top
                        outline.moveTo(boundsX, boundsY)
                        val aw = arrowWidth.toFloat()
                        outline.lineTo(right, boundsY - aw)
                        val d = (cornerRadius * 2).toFloat()
                        val rightArcLeft = right - d
                        val arcBottom = top + d
                        outline.arcTo(RectF(rightArcLeft, top, right, arcBottom), 0.0, -90.0)
                        val leftArcRight = left + d
                        outline.arcTo(RectF(left, top, leftArcRight, arcBottom), 270.0, -90.0)
                        val lowerTop = bottom - d
                        outline.arcTo(RectF(left, lowerTop, leftArcRight, bottom), 180.0, -90.0)
                        outline.arcTo(RectF(rightArcLeft, lowerTop, right, bottom), 90.0, -90.0)
                        outline.lineTo(right, boundsY + aw)
                        outline.close()
                        children.addAll(layoutTooltipRows(points, options, RectF(left, top, right, bottom)))
                    }

                    else -> {
                        // BOTTOM_CENTER centres the body above the anchor, with the arrow tip at
                        // the anchor below it; corners are traced bottom-left, top-left,
                        // top-right, bottom-right.
                        val hw = halfWidth.toFloat()
                        val r = cornerRadius.toFloat()
                        val innerLeft = boundsX - hw + r
                        val innerRight = hw + boundsX - r
                        val top = boundsY - (popupHeight + arrowHeight)
                        val bottom = boundsY - arrowHeight
                        outline.moveTo(boundsX, boundsY)
                        val aw = arrowWidth.toFloat()
                        outline.lineTo(boundsX - aw, bottom)
                        outline.lineTo(innerLeft, bottom)
                        val d = (cornerRadius * 2).toFloat()
                        val left = innerLeft - r
                        val lowerTop = bottom - d
                        val leftArcRight = innerLeft + r
                        outline.arcTo(RectF(left, lowerTop, leftArcRight, bottom), 90.0, 90.0)
                        val arcBottom = d + top
                        outline.arcTo(RectF(left, top, leftArcRight, arcBottom), 180.0, 90.0)
                        outline.lineTo(innerRight, top)
                        val rightArcLeft = innerRight - r
                        val right = innerRight + r
                        outline.arcTo(RectF(rightArcLeft, top, right, arcBottom), 270.0, 90.0)
                        outline.arcTo(RectF(rightArcLeft, lowerTop, right, bottom), 0.0, 90.0)
                        outline.lineTo(boundsX + aw, bottom)
                        outline.close()
                        children.addAll(layoutTooltipRows(points, options, RectF(left, top, right, bottom)))
                    }
                }
                // Restores the sizes saved before the loop. This comes after layoutTooltipRows has
                // read the shrunk sizes, and it returns the shared styles to their starting sizes
                // so the next popup is measured from them.
                headerStyle.textSize = headerSize
                labelStyle.textSize = labelSize
                valueStyle.textSize = valueSize
                // The outline takes its fill, shadow, stroke, width, scale and fill rule from
                // options, including the border colour and width written above.
                val popupOutline: Graphic = popupShape.outline
                popupOutline.setFill(options.fillColor)
                popupOutline.shadow = options.shadow
                popupOutline.setStroke(options.strokeColor)
                popupOutline.strokeWidth = options.strokeWidth.toFloat()
                popupOutline.scale = options.scale
                popupOutline.setFillRule(options.fillRule)
                // The popup is added after every highlight overlay of this selection.
                shapes.add(popupShape)
                renderer.redraw()
                return
            }
        }
    }
}
