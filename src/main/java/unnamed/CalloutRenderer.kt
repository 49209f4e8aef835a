/*
 * Answers a touch on a chart graphic with an emphasis and a rounded callout. It first checks that
 * the touch falls near the graphic's hit bounds, then works out which data points and group the
 * graphic stands for. It rebuilds chart.legacyShapes from empty: an inset outline for bars, a
 * pulled-out slice for arcs, or ring markers plus a dashed vertical guide for lines, with the
 * callout container added last. chart.overrideShapes holds the points shown now, so touching the
 * same points again clears everything. The callout is measured from the tooltip text styles and
 * placed around the touch point inside the zoom/pan rect; its fonts shrink one unit per pass until
 * it fits, then go back to their original sizes.
 */
package unnamed


import unnamed.PathNode as LineShape
import android.graphics.RectF
import com.zoho.charts.shape.custom.PopupTooltipShape.PopupPosition as PopupAnchor
import android.graphics.Paint

/**
 * The roles are crossed on purpose in handle: fillColor becomes the callout's text colour and
 * strokeColor its background, so each theme gets contrasting text on the callout body.
 */
class CalloutRenderer(isDarkTheme: Boolean) : ActionHandler2 {
    val fillColor = if (isDarkTheme) Colors.dark else Colors.light
    val strokeColor = if (isDarkTheme) Colors.SECONDARY else Colors.PRIMARY

    /**
     * Every exit that clears the state also empties chart.legacyShapes, so no emphasis shape
     * outlives the call that removed it. A null holder, or points that cannot be resolved, return
     * early and leave the previous callout on screen.
     */
    override fun handle(graphic: Graphic?, chart: PlotBase, holder: AbstractHolder?) {
        val formatter = chart.layoutEngine
        val zoomPan = chart.zoomPan
        val shapes = chart.legacyShapes

        // With nothing under the pointer, each slice still in the shape list is animated back to
        // the viewport centre before the list is emptied. This path clears the override but does
        // not redraw, unlike the miss path below.
        if (graphic == null) {
            // none hovered
            for (shape in shapes) {
                if (shape is ArcSlice) {
                    IamHelper.animateCenterPie(
                        chart,
                        shape,
                        IamHelper.centerOf(zoomPan.rect)
                    )
                }
            }
            chart.setOverrideShapes(null)
            shapes.clear()
            return
        }

        // Without touch coordinates there is nothing to test against, so the current state is kept
        // as it is.
        val pos = holder ?: return
        val hitX = pos.getFirstX()
        val hitY = pos.getFirstY()
        // The hit box is widened by 4 dp on every side. At density 2 a touch up to 8 px outside
        // the graphic's hitTester rectangle still counts.
        val tolerance = DensityUtils.getDensity() * 4f
        // A touch outside the widened box is treated like no hover at all: slices recentre, the
        // override is cleared and the chart redraws.
        if (!(graphic.hitTester.left - tolerance <= hitX && graphic.hitTester.right + tolerance >= hitX
                    && graphic.hitTester.top - tolerance <= hitY && graphic.hitTester.bottom + tolerance >= hitY)
        ) {
            for (shape in shapes) {
                if (shape is ArcSlice) {
                    IamHelper.animateCenterPie(
                        chart,
                        shape,
                        IamHelper.centerOf(zoomPan.rect)
                    )
                }
            }
            chart.setOverrideShapes(null)
            shapes.clear()
            chart.redraw()
            return
        }

        // This is the same slot that resetHighlight sets to null. If it holds something other than
        // a Highlighter, selection is null and the line branch yields no data.
        val selection = chart.interactionHandlers.third as? Highlighter

        // The pair holds the points to emphasise and the group they belong to. Bars and arcs give
        // one point and its group, and yield null when there is no data set or no group for the
        // point. Lines give every point that shares the primary value of the last highlighted
        // point, paired with the line's own group.
        val data: Pair<List<DataPoint>, DataGroup>? = when (graphic) {
            is BarShape2 -> {
                // The cast throws if a bar's data is not a DataPoint. The arc branch below behaves
                // the same way.
                val qi = graphic.data as DataPoint

                val dataset = chart.config.dataSet
                val vq = dataset?.groupOf(qi)
                if (dataset != null && vq != null) {
                    Pair(listOf(qi), vq)
                } else null
            }
            is LineShape -> {
                val vq = graphic.data as DataGroup

                val key = selection?.getLastHighlight()
                if (key != null) {
                    val qi = selection?.findPoint(key)
                    if (qi != null) {
                        // The highlighted point's primary value is used as a key, so the hovered
                        // list can span several series at one position.
                        val list = formatter.findAllPoints(formatter.getPrimaryValue(qi))
                        Pair(list, vq)
                    } else null
                } else null
            }
            is ArcSlice -> {
                val qi = graphic.data as DataPoint

                val dataset = chart.config.dataSet
                val vq = dataset?.groupOf(qi)
                if (dataset != null && vq != null) {
                    Pair(listOf(qi), vq)
                } else null
            }
            else -> null
        }

        // Nothing could be resolved, so the earlier callout and emphasis stay as they are.
        if (data == null) return

        val (hovered, point) = data

        // This is a toggle: when the list equals the one already shown, a second touch on the same
        // points removes the callout instead of redrawing it.
        if (chart.overrideShapes == hovered) {
            ItemMapper.resetHighlight(chart)
            chart.setOverrideShapes(null)
            shapes.clear()
            chart.redraw()
            return
        }

        // The list is stored before drawing so that the next call can run the toggle comparison
        // above.
        chart.setOverrideShapes(hovered)

        // The highlight slot is cleared after it was read at the top. From here on
        // interactionHandlers.third reads null until something assigns it again.
        ItemMapper.resetHighlight(chart)

        shapes.clear()

        // The callout border takes the graphic's visible colour: its stroke when it is drawn as an
        // outline, otherwise its fill. For lines with more than two hovered points it is replaced
        // by a marker's fill further down.
        var graphicColor = if (graphic.fillRule == Paint.Style.STROKE) graphic.stroke else graphic.fill

        var showLine = false

        if (graphic is BarShape2) {
            // inset outline around the bar
            val offset = DensityUtils.getDensity() * 1f
            val halfOffset = offset / 2f
            val shapeCopy = BarShape2()

            shapeCopy.x = graphic.x + halfOffset
            shapeCopy.y = graphic.y + halfOffset
            shapeCopy.height = graphic.height - offset
            shapeCopy.width = graphic.width - offset

            shapeCopy.corners = graphic.corners
            shapeCopy.cornerRadius = graphic.cornerRadius
            shapeCopy.setFillRule(Paint.Style.STROKE)
            shapeCopy.setStroke(Colors.light)
            shapeCopy.opacity = 0.25f
            shapeCopy.strokeWidth = offset

            shapes.add(shapeCopy)
        } else if (graphic is ArcSlice) {
            // The middle angle equals end − sweep/2. With start 350, rotation 40 and sweep 20, end
            // is 390, mid is 380, and it wraps to 20. Only one wrap is applied, so values beyond
            // 720 or below −360 stay out of range.
            val rotation = graphic.rotation
            val sweep = graphic.sweepAngle
            val end = graphic.startAngle + rotation
            // middle angle of the arc, wrapped into 0..360
            var mid = (end - sweep + end) / 2f
            if (mid > 360f) {
                mid -= 360f
            } else if (mid < 0f) {
                mid += 360f
            }
            // The slice is animated 20 dp out from the centre along its middle angle.
            IamHelper.animateCenterPie(
                chart,
                graphic,
                IamHelper.pointAtAngle(zoomPan.rect, mid, 20f * DensityUtils.getDensity())
            )

            // The slice itself goes into the list, so a later miss or a null hover finds it there
            // as an ArcSlice and animates it back to the centre.
            shapes.add(graphic)
        } else if (graphic is LineShape) {
            // A set is used only for fast contains checks; duplicate points collapse, so its size
            // can be smaller than hovered.size.
            val dataMap = hovered.toSet()
            // With more than three distinct points, only the shape found for hovered[3] is used,
            // and only when it is a ChevronShape.
            val pns: List<ChevronShape> = if (dataMap.size > 3) {
                val node = chart.findShapeForObject(hovered[3])
                listOfNotNull(node as? ChevronShape)
            } else chart.config.dataSet?.points?.let {
                val allLines = it.mapNotNull { p ->
                    chart.findShapeForObject(p) as? LineShape
                }
                allLines.flatMap { line -> line.nodes?.filterIsInstance<ChevronShape>() ?: emptyList() }
                    .filter { node ->
                        dataMap.contains(node.data)
                    }
            } ?: emptyList()

            pns.forEach {
                val n1 = it
                // Hidden nodes get no ring and do not change the border colour.
                if (!n1.visible) return@forEach
                val nodeSize = n1.bounds.height
                // The ring has twice the node's height and is centred on the node. For a node at x
                // = 10 with height 6: half is 3, the diameter is 12, dot.x = 10 + 3 − 6 = 7, and
                // its centre at 13 matches the node's centre.
                val radius = nodeSize * 2f
                val halfSize = nodeSize / 2f
                // With more than two hovered points, the border colour ends up as the last visible
                // node's fill.
                if (hovered.size > 2) {
                    graphicColor = n1.fillColor
                }

                val dot = ChevronShape().apply {
                    x = n1.x + halfSize - radius / 2
                    y = n1.y + halfSize - radius / 2
                    bounds = ChartSize(radius, radius)
                    marker = LineType2.CIRCLE

                    setStyle(Paint.Style.STROKE)
                    setStrokeColor(n1.fillColor)
                    strokeWidth = DensityUtils.getDensity() * 1f
                }

                shapes.add(dot) // line points
            }

            // draw vertical line
            if (hovered.size == 2 && pns.size == 2) {
                showLine = true

                // The guide's x is the first node's x plus half its height, which centres it on a
                // square node.
                val dotX =
                    (pns.first().x + (pns.first().bounds.height / 2f))

                val ali =
                    zoomPan.rect.top.toFloat()
                val bli =
                    zoomPan.rect.bottom().toFloat()

                val dashSize = 4f * DensityUtils.getDensity()
                val gapSize = 3f * DensityUtils.getDensity()

                val l2 = LineShape()
                l2.setStyle(Paint.Style.STROKE)
                l2.setStrokeColor(Colors.neutral)
                l2.strokeWidth = 1f * DensityUtils.getDensity()
                // The guide is clipped to the viewport rect, so dashes never draw outside the plot
                // area.
                l2.clipRects = mutableListOf(
                    RectF(
                        zoomPan.rect.left.toFloat(),
                        ali,
                        zoomPan.rect.right().toFloat(),
                        bli,
                    )
                )

                // The dashes are 4 dp long with 3 dp gaps from top to bottom, and the last dash is
                // cut at the bottom. At density 1 with top 0 and bottom 10 this gives dashes 0–4
                // and 7–10; then i becomes 13 and the loop stops.
                var i = ali

                while (i < bli) {

                    val aa =
                        Math.min(i + dashSize, bli)

                    l2.moveTo(
                        dotX,
                        i
                    ) // first point
                    l2.lineTo(
                        dotX,
                        aa
                    ) // second point
                    i = aa + gapSize
                }

                shapes.add(l2) // draw vertical line
            }

            // The hovered line shape is added after its markers and guide.
            shapes.add(graphic)
        }

        // These options are the chart's own tooltip options and are changed in place. The arrow
        // width and length set to 0 remain in the config and make noArrow true further down.
        val options = chart.config.tooltipOptions
        options.arrowWidth = 0
        val valueStyle = options.valueStyle
        val keyStyle = options.labelStyle
        val titleStyle = options.headerStyle
        options.arrowLength = 0

        options.borderColor = graphicColor

        // The border width is truncated to whole pixels, so density 1.5 gives 1.
        options.borderWidth = (DensityUtils.getDensity() * 1f).toInt() // border/stroke size

        // With the guide, the text is built from all groups for the last hovered point. Otherwise
        // only the point's group is used, and a null result becomes an empty list.
        val parsed = if (showLine) {
            val d = chart.config.dataSet?.groups ?: emptyList()
            formatter.buildTooltipLines(d, hovered.last())
        } else {
            formatter.buildLabelParts(point, hovered.last()) ?: ArrayList()
        }

        // All three text styles get the same colour, and the background uses the other theme
        // colour.
        val colorP = fillColor
        titleStyle.setColor(colorP)
        keyStyle.color = colorP
        valueStyle.color = colorP
        options.backgroundColor = strokeColor

        val touchX = pos.getFirstX().toFloat()
        val touchY = pos.getFirstY().toFloat()
        val pp = zoomPan.rect
        // The anchor stays AUTO until the sizing loop commits a placement just before it breaks
        // out.
        var anchor = PopupAnchor.AUTO
        val padding = options.padding
        val pop = ContainerNode(1)

        // SIZING LOGIC
        val arrowLength = ChartConstants.dp(options.arrowLength)
        val arrowWidth = ChartConstants.dp(options.arrowWidth)
        val arrowOffset = ChartConstants.dp(options.arrowOffset)
        // The original sizes are saved because the loop below shrinks the shared styles; they are
        // written back after the path is built.
        val titleSize = titleStyle.textSize
        val titleTypeface = titleStyle.typeface
        val keySize = keyStyle.textSize
        val keyTypeface = keyStyle.typeface
        val valueSize = valueStyle.textSize
        val valueTypeface = valueStyle.typeface

        // The loop writes these and the drawing code reads them afterwards, so they keep the
        // values from the last pass.
        var halfHeight = 0
        var halfWidth = 0
        var roundRadius = 0
        var height = 0
        var width = 0
        var anchorX = 0f
        var anchorY = 0f

        // Each pass measures the text, picks a placement around the touch point, pushes the box
        // back into the viewport and checks the fit. If it still overflows, every font shrinks by
        // 1 and the whole pass runs again from the original touch point.
        while (true) {
            // Each maximum starts at −Float.MAX_VALUE, so the first measured width always replaces
            // it.
            var blockMaxWidth = -Float.MAX_VALUE
            var keyMaxWidth = -Float.MAX_VALUE
            var separatorMaxWidth = -Float.MAX_VALUE
            var valueMaxWidth = -Float.MAX_VALUE
            var ai = 0
            var bi = 0

            // Titles are counted in ai and key/value rows in bi. Other item types are not
            // measured, but they still count in parsed.size for the line spacing.
            for (ws in parsed) {
                when (ws) {
                    is TooltipText -> {
                        val w = ShaderPaintUtils.measureTextWidth(ws.text, titleStyle.textSize * ChartConstants.textScale, titleTypeface)
                        blockMaxWidth = Math.max(blockMaxWidth, w)
                        ai++
                    }
                    is KeyValuePair -> {
                        val cw = ShaderPaintUtils.measureTextWidth(ws.key, keyStyle.textSize * ChartConstants.textScale, keyTypeface)
                        val sw = ShaderPaintUtils.measureTextWidth(ws.separator, keyStyle.textSize * ChartConstants.textScale, keyTypeface)
                        val vw = ShaderPaintUtils.measureTextWidth(ws.value, valueStyle.textSize * ChartConstants.textScale, valueTypeface)
                        keyMaxWidth = Math.max(keyMaxWidth, cw)
                        separatorMaxWidth = Math.max(separatorMaxWidth, sw)
                        valueMaxWidth = Math.max(valueMaxWidth, vw)
                        bi++
                    }
                }
            }

            // One sample height per style is measured rather than one per row, so every row of a
            // kind gets the same height. A kind with no rows contributes 0.
            val keyHeightI = if (ai > 0) ShaderPaintUtils.measureTextHeight(
                "Mg",
                titleStyle.textSize * ChartConstants.textScale,
                titleTypeface
            ).toInt() else 0
            val valueType2 = if (bi > 0) ShaderPaintUtils.measureTextHeight("Mg", keyStyle.textSize * ChartConstants.textScale, keyTypeface).toInt() else 0
            val kvh = if (bi > 0) ShaderPaintUtils.measureTextHeight("Mg", valueStyle.textSize * ChartConstants.textScale, valueTypeface).toInt() else 0

            // The content width is the wider of the widest title and the sum of the widest key,
            // separator and value columns.
            val bh = Math.max(blockMaxWidth, keyMaxWidth + separatorMaxWidth + valueMaxWidth)

            // Each key/value row takes the taller of its key and value heights. Two rows at 14
            // plus one title at 16 give 44.
            val newHeightKvBlock = Math.max(valueType2, kvh) * bi + keyHeightI * ai

            val lineSpacing = ChartConstants.dp(options.lineSpacing)
            // n items have n − 1 gaps between them. With 3 items, a spacing of 4, a block of 44
            // and a padding of 8, the height is 16 + 44 + 8 = 68.
            val borderSum = (parsed.size - 1) * lineSpacing + newHeightKvBlock
            height = ChartConstants.dp(padding) * 2 + borderSum
            width = (bh + ChartConstants.dp(padding) * 2).toInt()
            val cornerRadius = ChartConstants.dp(options.cornerRadius)
            halfHeight = height / 2
            halfWidth = width / 2
            // The corner radius is capped at half the smaller side, so the rounded corners cannot
            // overlap.
            roundRadius = Math.min(cornerRadius, Math.min(halfHeight, halfWidth))

            if (anchor != PopupAnchor.AUTO) {
                anchorX = touchX
                anchorY = touchY
                break
            }

            val halfW = halfWidth.toFloat()
            val left = touchX - halfW
            val right = touchX + halfW
            val heightF = height.toFloat()
            val arrowLengthF = arrowLength.toFloat()
            val offset = arrowOffset.toFloat()
            val top = pp.top

            var placed: PopupAnchor
            // When the callout, its arrow and the offset would pass the viewport top, it goes
            // below the point (TOP_* has the arrow at its top). A left or right overflow picks the
            // side variant and moves the anchor by the offset.
            if (touchY - heightF - arrowLengthF - offset < top) {
                // no room above, place below the point
                placed = PopupAnchor.TOP_CENTER
                anchorY = touchY + offset
                if (left < pp.left) {
                    placed = PopupAnchor.TOP_LEFT
                    anchorX = touchX + offset
                } else if (right > pp.right()) {
                    placed = PopupAnchor.TOP_RIGHT
                    anchorX = touchX - offset
                } else {
                    anchorX = touchX
                }
            } else {
                val halfH = halfHeight.toFloat()
                val topEdge = (touchY - halfH).toDouble()
                // A side placement is chosen only when the box fits vertically at the touch
                // height. LEFT_CENTER is picked when the left edge overflows, and RIGHT_CENTER
                // only when the right edge does.
                if (topEdge > top && (touchY + halfH < pp.bottom() && left < pp.left)) {
                    placed = PopupAnchor.LEFT_CENTER
                    anchorX = touchX + offset
                    anchorY = touchY
                } else if (!(topEdge > pp.top) || !(touchY + halfH < pp.bottom()) || !(right > pp.right())) {
                    placed = PopupAnchor.BOTTOM_CENTER
                    anchorY = touchY - offset
                    if (left < pp.left) {
                        placed = PopupAnchor.BOTTOM_LEFT
                        anchorX = touchX + offset
                    } else if (right > pp.right()) {
                        placed = PopupAnchor.BOTTOM_RIGHT
                        anchorX = touchX - offset
                    } else {
                        anchorX = touchX
                    }
                } else {
                    placed = PopupAnchor.RIGHT_CENTER
                    anchorX = touchX - offset
                    anchorY = touchY
                }
            }

            // The rectangle covers body plus arrow for the chosen placement. The else case is the
            // centred callout above the point, which is also what the drawing code uses for AUTO.
            val rr1 = when (placed) {
                PopupAnchor.TOP_CENTER -> RectF(anchorX - halfW, anchorY, halfW + anchorX, anchorY + heightF + arrowLengthF)
                PopupAnchor.TOP_LEFT -> RectF(anchorX, anchorY, arrowWidth + anchorX + width, anchorY + arrowLengthF + heightF)
                PopupAnchor.TOP_RIGHT -> RectF(anchorX - arrowWidth - width, anchorY, anchorX, anchorY + arrowLengthF + heightF)
                PopupAnchor.BOTTOM_LEFT -> RectF(anchorX, anchorY - arrowLengthF - heightF, arrowWidth + anchorX + width, anchorY)
                PopupAnchor.BOTTOM_RIGHT -> RectF(anchorX - arrowWidth - width, anchorY - arrowLengthF - heightF, anchorX, anchorY)
                PopupAnchor.LEFT_CENTER -> {
                    val halfH = halfHeight.toFloat()
                    RectF(anchorX, anchorY - halfH, anchorX + arrowLengthF + width, anchorY + halfH)
                }
                PopupAnchor.RIGHT_CENTER -> {
                    val halfH = halfHeight.toFloat()
                    RectF(anchorX - arrowLengthF - width, anchorY - halfH, anchorX, halfH + anchorY)
                }
                else -> RectF(anchorX - halfW, anchorY - heightF - arrowLengthF, halfW + anchorX, anchorY)
            }

            // When the box already lies fully inside the viewport, nothing moves and the pass only
            // logs.
            if (rr1.left >= pp.left.toFloat()
                && (rr1.top >= pp.top.toFloat() && rr1.right <= pp.right().toFloat() && rr1.bottom <= pp.bottom().toFloat())
            ) {
                val logger = Logging.logger
                logger.tag("popup")
                logger.debug("inside bound")
            } else {
                // shift the popup back into the viewport
                if (rr1.top <= pp.top.toFloat() || rr1.bottom >= pp.bottom().toFloat()) {
                    val rectTop = rr1.top
                    val viewTop = pp.top.toFloat()
                    if (rectTop <= viewTop) {
                        val shift = viewTop - rectTop
                        anchorY += shift
                        rr1.top = rectTop + shift
                        rr1.bottom += shift
                    } else {
                        val shift = rr1.bottom - pp.bottom().toFloat()
                        anchorY -= shift
                        rr1.bottom -= shift
                        rr1.top -= shift
                    }
                }
                // The same shift is applied horizontally: the left edge is pushed right, or the
                // right edge pulled left.
                if (rr1.left <= pp.left.toFloat() || rr1.right >= pp.right().toFloat()) {
                    val rectLeft = rr1.left
                    val viewLeft = pp.left.toFloat()
                    if (rectLeft <= viewLeft) {
                        val shift = viewLeft - rectLeft
                        anchorX += shift
                        rr1.left = rectLeft + shift
                        rr1.right += shift
                    } else {
                        val shift = rr1.right - pp.right().toFloat()
                        anchorX -= shift
                        rr1.right -= shift
                        rr1.left -= shift
                    }
                }
                // It can still overflow after the shifts only when the box is larger than the
                // viewport in some direction.
                if (rr1.left >= pp.left.toFloat() && rr1.top >= pp.top.toFloat() && rr1.right <= pp.right().toFloat()
                    && rr1.bottom <= pp.bottom().toFloat()
                ) {
                    val logger = Logging.logger
                    logger.tag("popup")
                    logger.debug("inside bound 2")
                } else {
                    // dynamic font resize until the popup fits
                    val currentTitleSize = titleStyle.textSize
                    // The fonts keep shrinking while any style is above 1. Each step subtracts 1
                    // with a floor of 1, and continue reruns the measurement and placement.
                    if (!(currentTitleSize <= 1f) || !(keyStyle.textSize <= 1f) || !(valueStyle.textSize <= 1f)) {
                        titleStyle.textSize = Math.max(1f, currentTitleSize - 1f)
                        keyStyle.textSize = Math.max(1f, keyStyle.textSize - 1f)
                        valueStyle.textSize = Math.max(1f, valueStyle.textSize - 1f)
                        continue
                    }
                    // With all three sizes at 1 the callout is kept as it stands, even if it
                    // overflows.
                    val logger = Logging.logger
                    logger.tag("popup")
                    logger.debug("no more reducing")
                }
            }

            // Committing the placement here is the only way the anchor leaves AUTO before the path
            // is built.
            anchor = placed
            break
        }

        // END SIZING LOGIC

        val children = pop.children
        val core = pop.core
        // With both arrow sizes at 0, the corner placements start at a rounded corner and close
        // with a fourth arc instead of an arrow tip.
        val noArrow = arrowWidth == 0 && arrowLength == 0

        when (anchor) {
            // The body lies below the anchor and starts arrowLength down. The path runs from the
            // tip around the body with negative sweeps and ends back at the tip.
            PopupAnchor.TOP_CENTER -> {
                val halfW = halfWidth.toFloat()
                val left = anchorX - halfW
                val radius = roundRadius.toFloat()
                val leftInner = left + radius
                val right = halfW + anchorX
                val rightInner = right - radius
                val top = arrowLength + anchorY
                val bottom = height + arrowLength + anchorY
                core.moveTo(anchorX, anchorY)
                val arrowHalf = arrowWidth.toFloat()
                core.lineTo(anchorX - arrowHalf, top)
                core.lineTo(leftInner, top)
                val diameter = (roundRadius * 2).toFloat()
                core.arcTo(RectF(leftInner - radius, top, leftInner + radius, top + diameter), 270.0, -90.0)
                core.arcTo(RectF(leftInner - radius, bottom - diameter, leftInner + radius, bottom), 180.0, -90.0)
                core.lineTo(rightInner, bottom)
                core.arcTo(RectF(rightInner - radius, bottom - diameter, rightInner + radius, bottom), 90.0, -90.0)
                core.arcTo(RectF(rightInner - radius, top, rightInner + radius, top + diameter), 0.0, -90.0)
                core.lineTo(anchorX + arrowHalf, top)
                core.close()

                // add text block
                children.addAll(layoutTextItems(parsed, options, RectF(left, top, right, bottom)))
            }

            // The body starts arrowWidth to the right of the anchor and arrowLength below it.
            PopupAnchor.TOP_LEFT -> {
                val arrowHalf = arrowWidth.toFloat()
                val left = anchorX + arrowHalf
                val radius = roundRadius.toFloat()
                val rightInner = width + left - radius
                val top = arrowLength + anchorY
                val bottom = height + top
                // Without an arrow the path starts one radius in from the corner, so that the
                // final top-left arc closes the outline.
                if (noArrow) {
                    core.moveTo(anchorX + radius, anchorY)
                } else {
                    core.moveTo(anchorX, anchorY)
                    core.lineTo(left + arrowHalf, top)
                }
                core.lineTo(rightInner, top)
                val diameter = (roundRadius * 2).toFloat()

                // top-right curve
                core.arcTo(RectF(rightInner - radius, top, rightInner + radius, top + diameter), 270.0, 90.0)
                // bottom-right curve
                core.arcTo(RectF(rightInner - radius, bottom - diameter, rightInner + radius, bottom), 0.0, 90.0)
                val leftInner = left + radius
                core.lineTo(leftInner, bottom)
                // bottom-left curve
                core.arcTo(RectF(left, bottom - diameter, leftInner + radius, bottom), 90.0, 90.0)
                if (noArrow) {
                    // top-left curve
                    core.arcTo(RectF(left, top, leftInner + radius, top + diameter), 180.0, 90.0)
                } else {
                    core.lineTo(left, top + arrowHalf)
                    core.close()
                }

                // add text block
                children.addAll(layoutTextItems(parsed, options, RectF(left, top, rightInner + radius, bottom)))
            }

            // This mirrors TOP_LEFT: the body ends arrowWidth to the left of the anchor, and the
            // arcs run with negative sweeps.
            PopupAnchor.TOP_RIGHT -> {
                val arrowHalf = arrowWidth.toFloat()
                val right = anchorX - arrowHalf
                val left = right - width
                val top = arrowLength + anchorY
                val bottom = height + top
                if (noArrow) {
                    core.moveTo(anchorX - roundRadius, anchorY)
                } else {
                    core.moveTo(anchorX, anchorY)
                    core.lineTo(right - arrowHalf, top)
                }
                core.lineTo(left + roundRadius, top)
                val diameter = (roundRadius * 2).toFloat()
                core.arcTo(RectF(left, top, left + diameter, top + diameter), 270.0, -90.0)
                core.arcTo(RectF(left, bottom - diameter, left + diameter, bottom), 180.0, -90.0)
                core.arcTo(RectF(right - diameter, bottom - diameter, right, bottom), 90.0, -90.0)
                if (noArrow) {
                    core.arcTo(RectF(right - diameter, top, right, top + diameter), 0.0, -90.0)
                } else {
                    core.lineTo(right, top + arrowHalf)
                    core.close()
                }

                // add text block
                children.addAll(layoutTextItems(parsed, options, RectF(left, top, right, bottom)))
            }

            // The body sits above the anchor with its bottom at anchorY − arrowLength, and it
            // extends to the right.
            PopupAnchor.BOTTOM_LEFT -> {
                val arrowHalf = arrowWidth.toFloat()
                val left = anchorX + arrowHalf
                val radius = roundRadius.toFloat()
                val rightInner = width + left - radius
                val bottom = anchorY - arrowLength
                val top = bottom - height
                if (noArrow) {
                    core.moveTo(anchorX, anchorY - radius)
                } else {
                    core.moveTo(anchorX, anchorY)
                    core.lineTo(left, bottom - arrowHalf)
                }
                val diameter = (roundRadius * 2).toFloat()
                // top-left curve
                core.arcTo(RectF(left, top, left + diameter, top + diameter), 180.0, 90.0)
                // top-right curve
                core.arcTo(RectF(rightInner - radius, top, rightInner + radius, top + diameter), 270.0, 90.0)
                // bottom-right curve
                core.arcTo(RectF(rightInner - radius, bottom - diameter, rightInner + radius, bottom), 0.0, 90.0)
                if (noArrow) {
                    // bottom-left curve
                    core.arcTo(RectF(left, bottom - diameter, left + diameter, bottom), 90.0, 90.0)
                } else {
                    core.lineTo(left + arrowHalf, bottom)
                    core.close()
                }

                // text block
                children.addAll(layoutTextItems(parsed, options, RectF(left, top, rightInner + radius, bottom)))
            }

            // This mirrors BOTTOM_LEFT, with the body extending to the left of the anchor.
            PopupAnchor.BOTTOM_RIGHT -> {
                val arrowHalf = arrowWidth.toFloat()
                val widthF = width.toFloat()
                val left = anchorX - arrowHalf - widthF
                val right = widthF + left
                val bottom = anchorY - arrowLength
                val top = bottom - height
                if (noArrow) {
                    core.moveTo(anchorX, anchorY - roundRadius)
                } else {
                    core.moveTo(anchorX, anchorY)
                    core.lineTo(right, bottom - arrowHalf)
                }
                val diameter = (roundRadius * 2).toFloat()
                core.arcTo(RectF(right - diameter, top, right, top + diameter), 0.0, -90.0)
                core.arcTo(RectF(left, top, left + diameter, top + diameter), 270.0, -90.0)
                core.arcTo(RectF(left, bottom - diameter, left + diameter, bottom), 180.0, -90.0)
                if (noArrow) {
                    core.arcTo(RectF(right - diameter, bottom - diameter, right, bottom), 90.0, -90.0)
                } else {
                    core.lineTo(right - arrowHalf, bottom)
                    core.close()
                }

                // text block
                children.addAll(layoutTextItems(parsed, options, RectF(left, top, right, bottom)))
            }

            // The body is to the right of the anchor and centred vertically on it. The arrow's
            // base spans anchorY ± arrowWidth on the left edge.
            PopupAnchor.LEFT_CENTER -> {
                val left = arrowLength + anchorX
                val right = width + left
                val top = anchorY - halfHeight
                val bottom = height + top
                core.moveTo(anchorX, anchorY)
                val arrowHalf = arrowWidth.toFloat()
                core.lineTo(left, anchorY - arrowHalf)
                val diameter = (roundRadius * 2).toFloat()
                // top-left curve
                core.arcTo(RectF(left, top, left + diameter, top + diameter), 180.0, 90.0)
                // top-right curve
                core.arcTo(RectF(right - diameter, top, right, top + diameter), 270.0, 90.0)
                // bottom-right curve
                core.arcTo(RectF(right - diameter, bottom - diameter, right, bottom), 0.0, 90.0)
                // bottom-left curve
                core.arcTo(RectF(left, bottom - diameter, left + diameter, bottom), 90.0, 90.0)
                core.lineTo(left, anchorY + arrowHalf)
                core.close()

                // text block
                children.addAll(layoutTextItems(parsed, options, RectF(left, top, right, bottom)))
            }

            // This mirrors LEFT_CENTER, with the body to the left of the anchor and the arrow on
            // the right edge.
            PopupAnchor.RIGHT_CENTER -> {
                val widthF = width.toFloat()
                val left = anchorX - arrowLength - widthF
                val right = widthF + left
                val top = anchorY - halfHeight
                val bottom = height + top
                core.moveTo(anchorX, anchorY)
                val arrowHalf = arrowWidth.toFloat()
                core.lineTo(right, anchorY - arrowHalf)
                val diameter = (roundRadius * 2).toFloat()
                core.arcTo(RectF(right - diameter, top, right, top + diameter), 0.0, -90.0)
                core.arcTo(RectF(left, top, left + diameter, top + diameter), 270.0, -90.0)
                core.arcTo(RectF(left, bottom - diameter, left + diameter, bottom), 180.0, -90.0)
                core.arcTo(RectF(right - diameter, bottom - diameter, right, bottom), 90.0, -90.0)
                core.lineTo(right, anchorY + arrowHalf)
                core.close()

                // text block
                children.addAll(layoutTextItems(parsed, options, RectF(left, top, right, bottom)))
            }

            else -> {
                // center arrow with element, popup above the point
                val halfW = halfWidth.toFloat()
                // This draws the centred callout above the point, used for BOTTOM_CENTER and for
                // any other anchor value.
                val radius = roundRadius.toFloat()
                val leftInner = anchorX - halfW + radius
                val rightInner = halfW + anchorX - radius
                val top = anchorY - (height + arrowLength)
                val bottom = anchorY - arrowLength
                core.moveTo(anchorX, anchorY)
                val arrowHalf = arrowWidth.toFloat()
                core.lineTo(anchorX - arrowHalf, bottom)
                core.lineTo(leftInner, bottom)
                val diameter = (roundRadius * 2).toFloat()
                // bottom-left curve
                core.arcTo(RectF(leftInner - radius, bottom - diameter, leftInner + radius, bottom), 90.0, 90.0)
                // top-left curve
                core.arcTo(RectF(leftInner - radius, top, leftInner + radius, top + diameter), 180.0, 90.0)
                core.lineTo(rightInner, top)
                // top-right curve
                core.arcTo(RectF(rightInner - radius, top, rightInner + radius, top + diameter), 270.0, 90.0)
                // bottom-right curve
                core.arcTo(RectF(rightInner - radius, bottom - diameter, rightInner + radius, bottom), 0.0, 90.0)
                core.lineTo(anchorX + arrowHalf, bottom)
                core.close()

                // text block
                children.addAll(layoutTextItems(parsed, options, RectF(leftInner - radius, top, rightInner + radius, bottom)))
            }
        }

        // restore the font sizes shrunk while fitting
        titleStyle.textSize = titleSize
        keyStyle.textSize = keySize
        valueStyle.textSize = valueSize

        // Both colours are non-null asserted, so a missing background or border colour throws
        // here, after the shapes have already been built.
        core.setFill(options.background!!)
        core.fillPattern = options.fillPattern
        core.setStrokeColor(options.borderColor!!)
        core.strokeWidth = options.borderWidth.toFloat()
        core.opacity = options.opacity
        core.setStyle(options.style)
        // The callout is added after all emphasis shapes, and one redraw shows the rebuilt list.
        shapes.add(pop)
        chart.redraw()
    }
}

/**
 * Clears the chart's highlighted point: the series its last nearest-entry search picked (ChartEventBus kind 5's
 * third), so the next hover starts from none. Called as ItemMapper's (the hover steps above).
 */
fun ItemMapper.resetHighlight(chart: PlotBase) {
    // This is the slot handle reads as a Highlighter. Once it is null, the line branch there finds
    // no selection and returns without a callout until the slot is set again.
    chart.interactionHandlers.third = null
}
