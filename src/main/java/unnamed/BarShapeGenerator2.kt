/*
 * Turns the series of one bar-like chart type into positioned bar shapes, data labels, stack or
 * waterfall total labels, connector lines, level-marker segments and target markers for a PlotBase
 * renderer. generateBars drives the work: for each matching series it maps every point through the
 * category scale (plus the group scale when there are several groups) and the series' value scale
 * into a pixel rectangle. While doing so it accumulates per-category sums and waterfall running
 * totals, and it records the outermost bar of each category. It then calls buildLabel,
 * addLevelMarkers and addTargetLabel per bar. After the loop, generateStackLabels or the inline
 * waterfall pass turn the sums into total labels and connectors. The companion's tempSize and
 * tempShape are scratch objects that are overwritten on every call that uses them.
 */
package unnamed

import com.zoho.charts.plot.charts.SingleChart.DataLabelRenderingMode
import android.util.Log
import kotlin.jvm.internal.Ref
import android.graphics.RectF
import android.graphics.Paint

/**
 * Generates bar, waterfall and related shapes for a chart.
 */
abstract class BarShapeGenerator2 {

    /**
     * Every member is a static helper. The two fields are mutable scratch objects shared by every
     * caller, so they hold meaningful values only between a write and the call that consumes it.
     */
    companion object {
        @JvmField
        val tempSize: ChartSize = Density.createSize(0f, 0f)

        @JvmField
        val tempShape = BubbleStyle()

        @JvmStatic
        fun buildLabel(
            config: ChartConfig,
            series: DataGroup,
            shape: BarShape2,
            text: String,
            offset: Float,
            viewport: ZoomPanController,
            orientation: LabelOrientation,
            alignment: VerticalPosition,
            positive: Boolean,
            renderer: PlotBase
        ): LabelShape {
            val fontSize = series.labelFontSize * ChartConstants.density
            val textW = ChartUiHelpers.textWidth(text, fontSize, null)
            tempSize.width = textW
            // The height is measured with the same density-scaled size as the width, so the two
            // stay in the same units.
            tempSize.height = ChartUiHelpers.textHeight(text, series.labelFontSize * ChartConstants.density, null)

            // A style that is missing or not a BarStyle simply disables the outward placement
            // instead of failing.
            val style = config.options.styles[series.type] as? BarStyle
            // Stacked bars and bars with level markers place their labels on the other side of the edge
            val outward = style != null && (style.stacked || style.levelIndex >= 0)
            // Inversion comes from the value axis the series is bound to. The cast throws if that
            // config entry is not an AxisConfig.
            val axisInverted = (config.axisConfigs[ChartConstants.axisIndexOf(series)] as AxisConfig).inverted
            val isHorizontal = config.options.isHorizontal

            var rotationDeg = 0
            // Only vertical labels rotate. In a vertical chart the bounding box is recomputed for
            // -90 degrees; a horizontal chart just gets 90 degrees and keeps the unrotated size.
            if (orientation === LabelOrientation.VERTICAL) {
                if (!isHorizontal) {
                    // -90 degrees in radians, at float precision
                    val angle = -1.5707963705062866
                    val w = tempSize.width
                    val h = tempSize.height
                    // With this angle the cosine is nearly 0 and the sine nearly -1, so the box's
                    // width and height effectively swap: text 40 wide and 12 high becomes about 12
                    // wide and 40 high.
                    val rotW = Math.abs(Math.cos(angle).toFloat() * w)
                    tempSize.width = Math.abs(Math.sin(angle).toFloat() * h) + rotW
                    val rotH = Math.abs(w * Math.sin(angle).toFloat())
                    tempSize.height = Math.abs(h * Math.cos(angle).toFloat()) + rotH
                    rotationDeg = -90
                } else {
                    rotationDeg = 90
                }
            }

            val x: Float
            val y: Float
            val anchor: Anchor

            // CENTER ignores the offset and sign and pins the label's middle to the bar's middle.
            if (alignment === VerticalPosition.CENTER) {
                x = shape.centerX()
                y = shape.centerY()
                anchor = Anchor(0.5, 0.5)
            } else if (!isHorizontal) {
                // In a vertical chart, a positive bar on a normal axis or a negative bar on an
                // inverted axis grows upward, so its value end is the top edge shape.y.
                if (!axisInverted && positive || axisInverted && !positive) {
                    anchor = Anchor(0.5, 1.0)
                    val top = shape.y
                    var labelY = top - offset
                    if (alignment === VerticalPosition.BOTTOM) {
                        labelY += shape.height
                    } else if (outward) {
                        labelY = top + offset
                        anchor.y = 0.0
                    }
                    y = labelY
                } else {
                    // The bar grows downward here, so the label hangs below the bottom edge,
                    // anchored by its top.
                    anchor = Anchor(0.5, 0.0)
                    val top = shape.y
                    val height = shape.height
                    val bottom = top + height
                    var labelY = bottom + offset
                    // Moving by the full height puts the label at the opposite edge, the top, with
                    // the same anchor.
                    if (alignment === VerticalPosition.BOTTOM) {
                        labelY -= height
                    } else if (outward) {
                        labelY = bottom - offset
                        anchor.y = 1.0
                    }
                    y = labelY
                }
                x = shape.centerX()
            } else {
                // In a horizontal chart, a negative bar on a normal axis or a positive bar on an
                // inverted axis grows leftward, so the label goes left of shape.x, anchored by its
                // right side.
                if (!axisInverted && !positive || axisInverted && positive) {
                    anchor = Anchor(1.0, 0.5)
                    val left = shape.x
                    var labelX = left - offset
                    if (alignment === VerticalPosition.BOTTOM) {
                        labelX += shape.width
                    } else if (outward) {
                        labelX = left + offset
                        anchor.x = 0.0
                    }
                    x = labelX
                } else {
                    anchor = Anchor(0.0, 0.5)
                    val left = shape.x
                    val width = shape.width
                    val right = left + width
                    var labelX = right + offset
                    // Subtracting the width moves the label to the left edge, mirroring the BOTTOM
                    // case of the vertical branch.
                    if (alignment === VerticalPosition.BOTTOM) {
                        labelX -= width
                    } else if (outward) {
                        labelX = right - offset
                        anchor.x = 1.0
                    }
                    x = labelX
                }
                // Horizontal bars keep the label vertically centred on the bar; only x depends on
                // the edge.
                y = shape.centerY()
            }

            return TextPlacement.createDataLabel(
                text, x, y, anchor, rotationDeg, tempSize, isHorizontal,
                series, viewport
            )
        }

        @JvmStatic
        fun generateBars(renderer: PlotBase, type: ChartType): BarResult {
            val style = renderer.config.options.styles[type] as BarStyle?
            val waterfallStyle = style as? WaterfallBarStyle
            val stacked = style!!.stacked
            val seriesList = renderer.config.series!!.seriesOfType(type)
            val result = BarResult()
            val shapes = ArrayList<BarShape2>()
            val connectors = ArrayList<Any>()

            for (series in seriesList) {
                if (!series.isVisible()) continue
                try {
                    val categoryAxis = renderer.categoryAxis()
                    val categoryScale = categoryAxis.scale()
                    val stackGap = style.stackGap()
                    val axisGap = style.axisGap()
                    val isHorizontal = renderer.config.options.isHorizontal
                    val categoryInverted = categoryAxis.settings().isInverted()
                    val seriesPoints = renderer.seriesPoints
                    // Category of the previous point. When it changes, positiveSeen and
                    // negativeSeen are reset, so gaps and axis gaps restart for each category.
                    var lastCategory: Any? = Double.NaN
                    // Nested as axis index, group index, stack index, category, and holding the
                    // sum of positive values. negativeSums has the same layout for negative
                    // values. Both are filled only when totals or waterfall connectors are wanted.
                    val positiveSums = LinkedHashMap<Int, LinkedHashMap<Int, LinkedHashMap<Int, LinkedHashMap<Any?, Double>>>>()
                    val negativeSums = LinkedHashMap<Int, LinkedHashMap<Int, LinkedHashMap<Int, LinkedHashMap<Any?, Double>>>>()
                    // Remembers, in first-seen order, each summed category and the axis index it
                    // was first seen on; the waterfall total pass walks it in that order.
                    val stackCategories = LinkedHashMap<Any?, Int>()
                    // Categories whose point is a waterfall total bar. Their sums reset the
                    // running total instead of adding to it.
                    val totalCategories = LinkedHashSet<String>()
                    val isRange = style.isRange()
                    // Any mode other than SHOW_ALL lets the label placer drop overlapping labels,
                    // and ALIGN additionally asks for alignment; both flags go to the placer and
                    // lambdas.
                    val skipOverlapping = renderer.config.labelOverlapMode !== DataLabelRenderingMode.SHOW_ALL
                    val alignLabels = renderer.config.labelOverlapMode === DataLabelRenderingMode.ALIGN
                    val viewport = renderer.zoomPan
                    val labelOffset = ChartConstants.dp(4.0)
                    val labels = ArrayList<Any>()

                    // Stacked charts pass no practical limit, others pass 2; the value is only
                    // forwarded to each BarLabelLambda.
                    val maxLabels = if (stacked) Int.MAX_VALUE else 2

                    val contentRect = viewport.contentRect
                    // A mutable box starting at the content rectangle. Every BarLabelLambda
                    // receives the same box, so each later assignment of a bar's bounds replaces
                    // the rectangle seen through all of them.
                    val boundsRef = Ref.ObjectRef<RectF>()
                    boundsRef.element = RectF(
                        contentRect.left.toFloat(),
                        contentRect.top.toFloat(),
                        contentRect.right().toFloat(),
                        contentRect.bottom().toFloat()
                    )
                    val rounded = style.cornerRadius > 0f
                    // Per category, the lowest and highest end values and the shapes carrying
                    // them, used after the loop to round only the outermost bars.
                    val extents = HashMap<Any?, BarExtent>()
                    val grouped = renderer.config.series!!.groups().size > 1
                    val highlighter = renderer.highlighter(type)
                    // begin and end bracket all the addSelected and addUnselected calls made for
                    // this type.
                    highlighter?.begin()
                    val selected = renderer.selectedPoints
                    val highlight = selected != null && highlighter != null

                    val connectLines: Boolean
                    val showConnectors: Boolean
                    val totalIndex: Int
                    // Only waterfall charts draw per-point connectors, and only when not stacked;
                    // stacked waterfalls get theirs from the total pass after the loop instead.
                    if (type === ChartType.WATERFALL) {
                        connectLines = !style.stacked && waterfallStyle!!.showConnectors
                        showConnectors = waterfallStyle!!.showConnectors
                        totalIndex = waterfallStyle.totalIndex()
                    } else {
                        totalIndex = -1
                        connectLines = false
                        showConnectors = false
                    }
                    val seriesCount = renderer.config.series!!.seriesCount()

                    // Walks every series by index because the index also selects the point map and
                    // is passed to the label placer; series of other types, hidden series and
                    // series without data are skipped.
                    for (seriesIndex in 0 until seriesCount) {
                        val current = renderer.config.series!!.seriesAt(seriesIndex) ?: continue
                        if (current.chartType() !== type) continue
                        if (current.isHidden()) continue
                        val waterfallOptions = current.styleOptions() as? WaterfallStyle
                        val axis = renderer.axisAt(ChartConstants.axisIndexOf(current))!!
                        val baseline = axis.baseline()
                        val showLabels = current.showLabels
                        val inverted = axis.settings().isInverted()
                        if (!current.hasData()) continue
                        val valueScale = axis.scale()
                        // Point maps are looked up by the series' axis and then the series index;
                        // a missing entry at either level skips the series.
                        val axisPoints = seriesPoints[ChartConstants.axisIndexOf(current)] ?: continue
                        val points = axisPoints[seriesIndex] ?: continue
                        // No format means no formatter for labels, so the whole series is skipped,
                        // not just its labels.
                        val format = renderer.config.formats.formatFor(
                            ChartConstants.axisIndexOf(current),
                            ChartConstants.seriesIndexOf(current)
                        ) ?: continue
                        val formatter = format.valueFormat().formatter()
                        // Waterfall state for the series: the pixel of the previous bar's end, the
                        // far category edge of the previous bar, the cumulative value and whether
                        // a previous bar exists to connect from.
                        var previousEnd = -1f
                        var previousStart = -1f
                        var runningTotal = 0.0
                        var positiveSeen = false
                        var negativeSeen = false
                        var hasPrevious = false

                        // Negative keys and keys without a point, record, category or end value
                        // are skipped before any state changes.
                        for (pointIndex in points.keys) {
                            val point = points[pointIndex]
                            if (point == null || pointIndex < 0) continue
                            val record = current.pointAt(pointIndex) ?: continue
                            val values = record.values
                            if (ValueUtils.isMissing(point.category())) continue
                            if (ValueUtils.isMissing(point.end())) continue

                            // A non-zero entry in the total column marks a waterfall total bar
                            val isTotal = if (totalIndex >= 0) {
                                if (values.size > totalIndex) {
                                    values[totalIndex]?.let { ValueUtils.toDouble(it) != 0.0 } ?: false
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                            val shape = BarShape2()
                            if (ValueUtils.isMissing(point.category()) || point.category() != lastCategory) {
                                lastCategory = point.category()
                                positiveSeen = false
                                negativeSeen = false
                            }
                            var value: Any? = point.value
                            // A zero-valued total bar takes the running total as its value.
                            // Example: 10 then -3 give 7, so a following total bar is treated as
                            // 7.
                            if (isTotal && value == 0.0) {
                                value = runningTotal
                            }
                            // Range bars measure end minus start and never contribute to the sums
                            // or stack categories.
                            if (isRange) {
                                value = (point.end() as Double) - (point.start() as Double)
                            } else if (style.showTotals || showConnectors) {
                                // The sign decided by the axis picks the map. Each axis, group,
                                // stack and category cell adds this value to what is already
                                // there, starting from 0.
                                if (!axis.isPositive(value)) {
                                    val existing = negativeSums[ChartConstants.axisIndexOf(current)]
                                        ?.get(current.groupIndex)
                                        ?.get(current.stackIndex)
                                        ?.get(point.category()) ?: 0.0
                                    val sum = existing + ValueUtils.toDouble(value)
                                    negativeSums.getOrPut(ChartConstants.axisIndexOf(current)) { LinkedHashMap() }
                                        .getOrPut(current.groupIndex) { LinkedHashMap() }
                                        .getOrPut(current.stackIndex) { LinkedHashMap() }[point.category()] = sum
                                } else {
                                    val existing = positiveSums[ChartConstants.axisIndexOf(current)]
                                        ?.get(current.groupIndex)
                                        ?.get(current.stackIndex)
                                        ?.get(point.category()) ?: 0.0
                                    val sum = existing + ValueUtils.toDouble(value)
                                    positiveSums.getOrPut(ChartConstants.axisIndexOf(current)) { LinkedHashMap() }
                                        .getOrPut(current.groupIndex) { LinkedHashMap() }
                                        .getOrPut(current.stackIndex) { LinkedHashMap() }[point.category()] = sum
                                }
                                if (!stackCategories.containsKey(point.category())) {
                                    // containsKey keeps the first axis seen for a category, so
                                    // later series on other axes do not replace it.
                                    stackCategories[point.category() ?: ""] = ChartConstants.axisIndexOf(current)
                                }
                            }

                            val start = point.start()
                            val end = point.end()
                            var categoryPos = categoryScale.positionOf(point.category())
                            var bandWidth = categoryScale.bandWidth().toFloat()
                            // With several groups, the bar is moved to its group's slot inside the
                            // category band and narrowed to the group band width.
                            if (grouped) {
                                categoryPos += renderer.groupScale!!.positionOf(current.groupIndex)
                                bandWidth = renderer.groupScale!!.bandWidth().toFloat()
                            }
                            var catStart = categoryPos.toFloat()
                            var valueEnd = valueScale.pixelOf(end).toFloat()
                            var valueStart = valueScale.pixelOf(start).toFloat()
                            var catEnd = (categoryPos + bandWidth).toFloat()

                            if (type === ChartType.WATERFALL) {
                                // The connector runs from the previous bar's far category edge to
                                // this bar's near edge, at the pixel level where the previous bar
                                // ended. When the category axis is inverted the near edge is
                                // catStart plus the band width.
                                if (connectLines && hasPrevious) {
                                    val line = LineShape2()
                                    if (isHorizontal) {
                                        line.startX = previousEnd
                                        line.endX = previousEnd
                                        line.startY = previousStart
                                        line.endY = (if (categoryInverted) bandWidth else 0f) + catStart
                                    } else {
                                        line.startX = previousStart
                                        line.endX = (if (categoryInverted) bandWidth else 0f) + catStart
                                        line.startY = previousEnd
                                        line.endY = previousEnd
                                    }
                                    line.setColor(waterfallStyle!!.connectorColor)
                                    line.setDrawStyle(Paint.Style.STROKE)
                                    line.setStrokeWidth(waterfallStyle.connectorWidth)
                                    connectors.add(line)
                                }
                                if (value == 0.0) {
                                    waterfallStyle!!
                                }
                                if (categoryInverted) {
                                    // Zeroing the band width on an inverted category axis makes
                                    // previousStart the bar's catStart, which is its far edge in
                                    // that direction.
                                    bandWidth = 0f
                                }
                                previousStart = bandWidth + catStart
                                // A total bar resets the running total to its value; other bars
                                // add to it. Example: 10 then -3 gives 7, then a total of 7 gives
                                // 7.
                                runningTotal = if (isTotal) {
                                    ValueUtils.toDouble(value)
                                } else {
                                    ValueUtils.toDouble(runningTotal) + ValueUtils.toDouble(value)
                                }
                                hasPrevious = true
                                previousEnd = valueEnd
                            }

                            // Leave a gap between consecutive bars of the same stack
                            if (Math.abs(valueStart - valueEnd) != 0f && ((axis.isPositive(point.end()) && positiveSeen) ||
                                !axis.isPositive(point.end()) && negativeSeen)
                            ) {
                                // A bar shorter than the gap would vanish or flip, so it moves by
                                // 1 pixel instead. Example: stackGap 2 and a 1.5 pixel bar give a
                                // gap of 1.
                                val gap = if (Math.abs(valueEnd - valueStart) < stackGap) 1f else stackGap
                                if (valueEnd < valueStart) {
                                    // The start edge moves toward the end edge, whichever side
                                    // that is in pixels, so the bar shrinks by the gap.
                                    valueStart -= gap
                                } else {
                                    valueStart = gap + valueStart
                                }
                            }

                            if (type === ChartType.BAR) {
                                // For plain bars whose start is not the axis baseline, the first
                                // bar of each sign in a category has its start or end edge shifted
                                // by axisGap. The direction depends on inversion and the sign of
                                // the end value.
                                if (point.start() != baseline && (Math.abs(valueStart - valueEnd) != 0f && (!positiveSeen || !negativeSeen))) {
                                    if (isHorizontal && inverted || !isHorizontal && inverted) {
                                        if (axis.isPositive(point.end()) && !positiveSeen) {
                                            valueStart += axisGap
                                        } else if (!axis.isPositive(point.end()) && !negativeSeen) {
                                            valueEnd -= axisGap
                                        }
                                    } else if (!inverted) {
                                        if (axis.isPositive(point.end()) && !positiveSeen) {
                                            valueStart -= axisGap
                                        } else if (!axis.isPositive(point.end()) && !negativeSeen) {
                                            valueEnd += axisGap
                                        }
                                    }
                                }
                            }

                            // Swap without a temporary. Example: catStart 50, catEnd 20 give sum
                            // 70, then catEnd 50 and catStart 20, so catStart is the smaller edge.
                            if (catStart > catEnd) {
                                val sum = catStart + catEnd
                                catEnd = sum - catEnd
                                catStart = sum - catEnd
                            }
                            // The same swap makes valueEnd the smaller pixel, so valueLength below
                            // is never negative and valueEnd can serve as the rectangle's top or
                            // left.
                            if (valueStart < valueEnd) {
                                val sum = valueEnd + valueStart
                                valueStart = sum - valueStart
                                valueEnd = sum - valueStart
                            }
                            val catLength = catEnd - catStart
                            val valueLength = valueStart - valueEnd
                            val catMin = if (catLength < 0f) catStart + catLength else catStart
                            val catMax = if (catLength < 0f) catStart else catStart + catLength

                            // Bars whose category span lies outside the viewport are dropped here.
                            // The sums and running totals above were already updated, so totals
                            // still include off-screen bars.
                            val visible = if (isHorizontal) {
                                viewport.isBelowTop(catMax) && viewport.isAboveBottom(catMin)
                            } else {
                                viewport.isRightOfLeft(catMax) && viewport.isLeftOfRight(catMin)
                            }
                            if (!visible) continue

                            if (isHorizontal) {
                                shape.x = valueEnd
                                shape.y = catStart
                                shape.width = valueLength
                                shape.height = catLength
                            } else {
                                shape.x = catStart
                                shape.y = valueEnd
                                shape.width = catLength
                                shape.height = valueLength
                            }
                            shape.name = type.toString()
                            shape.setData(record)
                            // The renderer must return a color for every record and the style a
                            // border color; both are dereferenced with !!.
                            shape.setColor(renderer.colorFor(current, record)!!)
                            shape.setStrokeColor(style.borderColor()!!)
                            shape.setStrokeWidth(style.borderWidth)
                            shape.shading = style.shading()
                            shape.setDrawStyle(if (style.borderWidth > 0f) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL)

                            // Waterfall colors override the series color: totalColor for total
                            // bars, otherwise positiveColor for values of 0 or more and
                            // negativeColor below 0, each only when set.
                            if (type === ChartType.WATERFALL) {
                                if (isTotal) {
                                    // totalCategories holds strings, so the category of a total
                                    // bar is cast to String.
                                    totalCategories.add(point.category() as String)
                                    if (waterfallOptions?.totalColor != null) {
                                        shape.setColor(waterfallOptions!!.totalColor!!)
                                    }
                                } else {
                                    if (waterfallOptions?.positiveColor != null && ValueUtils.toDouble(point.value) >= 0.0) {
                                        shape.setColor(waterfallOptions!!.positiveColor!!)
                                    } else if (waterfallOptions?.negativeColor != null && ValueUtils.toDouble(point.value) < 0.0) {
                                        shape.setColor(waterfallOptions!!.negativeColor!!)
                                    }
                                }
                            }
                            shape.setFillAlpha(style.fillAlpha)

                            // Track the outermost bars of each category to round their ends later
                            if (rounded) {
                                val endValue = ValueUtils.toDouble(point.end())
                                if (extents.containsKey(point.category())) {
                                    val extent = extents[point.category()]
                                    val isMax = endValue > (extent?.max ?: -Double.MAX_VALUE)
                                    val isMin = endValue < (extent?.min ?: Double.MAX_VALUE)
                                    if (isMax || isMin) {
                                        if (isMax && extent != null) extent.max = endValue
                                        if (isMin && extent != null) extent.min = endValue
                                        if (inverted) {
                                            if (isMax && extent != null) extent.nearShape = shape
                                            if (isMin && extent != null) extent.farShape = shape
                                        } else {
                                            if (isMax && extent != null) extent.farShape = shape
                                            if (isMin && extent != null) extent.nearShape = shape
                                        }
                                    }
                                } else {
                                    val extent = BarExtent()
                                    if (endValue != baseline) {
                                        extent.max = endValue
                                        extent.min = endValue
                                        extent.farShape = shape
                                        extent.nearShape = shape
                                        extents[point.category()] = extent
                                    }
                                }
                            }

                            if (showLabels) {
                                // Total bars label their end value, the cumulative level, while
                                // other bars label their own value.
                                val labelValue = if (isTotal) point.end() else point.value
                                val positive = axis.isPositive(point.end())
                                // Derived from orientation, inversion and sign, and forwarded to
                                // the lambda. In a horizontal chart a positive value on a normal
                                // axis counts as inside; in a vertical chart a negative one does.
                                val inside = if (isHorizontal) {
                                    !inverted && positive || inverted && !positive
                                } else {
                                    !inverted && !positive || inverted && positive
                                }
                                val text = formatter.format(record, labelValue, "DATA", axis.scaleType())
                                val label = buildLabel(
                                    renderer.config, current, shape, text, labelOffset, viewport,
                                    style.labelOrientation(), style.labelAlignment(), positive, renderer
                                )
                                val fits: Boolean
                                // For stacked bars, unless overlap mode is SKIP, a label fits only
                                // if it is no wider than a horizontal bar or no taller than a
                                // vertical bar. Example: a vertical bar 12 high and a 14-high
                                // label give fits false.
                                if (renderer.config.labelOverlapMode !== DataLabelRenderingMode.SKIP && stacked) {
                                    boundsRef.element = shape.bounds()
                                    fits = if (!isHorizontal || !(label.bounds().width() > boundsRef.element.width())) {
                                        if (isHorizontal) {
                                            true
                                        } else {
                                            !(label.bounds().height() > boundsRef.element.height())
                                        }
                                    } else {
                                        false
                                    }
                                } else {
                                    fits = true
                                }
                                // The placer decides whether the label survives overlap handling;
                                // only accepted labels are kept.
                                if (renderer.labelPlacer.place(
                                        label, skipOverlapping, seriesIndex, pointIndex, LabelGroup.VALUE,
                                        BarLabelLambda(renderer, label, boundsRef, maxLabels, inside, alignLabels, 0),
                                        fits
                                    )
                                ) {
                                    labels.add(label)
                                }
                            }

                            if (type === ChartType.BAR) {
                                // Level markers are drawn only for bars that start on the
                                // baseline; target markers are added to every bar when enabled.
                                if (style.showLevelMarkers() && axis.baseline() == point.start()) {
                                    addLevelMarkers(renderer, current, shape)
                                }
                                if (style.showTargets()) {
                                    addTargetLabel(renderer, current, shape)
                                }
                            }

                            if (highlight) {
                                if (selected!!.contains(record)) {
                                    highlighter!!.addSelected(shape)
                                } else {
                                    highlighter!!.addUnselected(shape)
                                }
                            }

                            shapes.add(shape)
                            // Set after the bar is emitted, so only the next bar of that sign in
                            // the same category is treated as stacked on top of it.
                            if (axis.isPositive(point.end()) && !positiveSeen) {
                                positiveSeen = true
                            } else if (!axis.isPositive(point.end()) && !negativeSeen) {
                                negativeSeen = true
                            }
                        }
                    }

                    // Stack totals and waterfall connectors
                    if (style.stacked && (waterfallStyle != null && waterfallStyle.showConnectors || style.showTotals)) {
                        val totalFormat = renderer.config.formats.formatFor(0, 0)?.totalFormat()
                        val totalFormatter = if (totalFormat != null) {
                            totalFormat.customFormatter ?: totalFormat.defaultFormatter()
                        } else {
                            null
                        }
                        if (type === ChartType.BAR && style.showTotals) {
                            // Positive and negative sums are labelled in separate passes so each
                            // set is anchored on its own side of the baseline.
                            labels.addAll(generateStackLabels(renderer, style, categoryScale, positiveSums, true, labelOffset, skipOverlapping, alignLabels))
                            labels.addAll(generateStackLabels(renderer, style, categoryScale, negativeSums, false, labelOffset, skipOverlapping, alignLabels))
                        }
                        if (type === ChartType.WATERFALL) {
                            val waterfall = style as WaterfallBarStyle
                            val horizontal = renderer.config.options.isHorizontal
                            val totalLabels = ArrayList<LabelShape>()
                            val bandWidth = renderer.categoryAxis().scale().bandWidth().toFloat()
                            val halfBand = bandWidth / 2f
                            var started = false
                            var index = 0
                            var positiveSum = 0.0
                            var total = 0.0
                            var negativeSum = 0.0
                            var lastLevel = 0f
                            var lastEnd = 0f
                            // Walks the categories in first-seen order while keeping a running
                            // total across them, but reads only group 0, stack 0 of each sum map.
                            // The index counts every entry, including skipped ones, and identifies
                            // the label to the placer.
                            for (entry in stackCategories.entries) {
                                val nextIndex = index + 1
                                val axis = renderer.axisAt(entry.value)
                                if (axis == null) {
                                    index = nextIndex
                                    continue
                                }
                                val inverted = axis.settings().isInverted()
                                val position = categoryScale.positionOf(entry.key).toFloat()
                                val positiveValue = positiveSums[entry.value]?.get(0)?.get(0)?.get(entry.key)
                                if (positiveValue != null) {
                                    positiveSum = positiveValue
                                }
                                val previousLevel = lastLevel
                                // A category without positive sums contributes 0 from that side,
                                // so a stale value from the previous category never carries over.
                                if (positiveValue == null) {
                                    positiveSum = 0.0
                                } else if (waterfall.showTotals) {
                                    val text = totalFormatter?.format(entry.key, positiveSum, "STACK_LABEL", AxisTickMode.LINEAR) ?: ""
                                    val labelX = position + halfBand
                                    // A total category's label sits at its own sum; any other sits
                                    // at the running total so far plus its sum, the top of the
                                    // step.
                                    val labelY = axis.scale()
                                        .pixelOf(if (totalCategories.contains(entry.key)) positiveSum else total + positiveSum)
                                        .toFloat()
                                    val labelInverted = axis.settings().isInverted()
                                    val label = buildValueLabel(text, labelX, labelY, true, horizontal, labelInverted, labelOffset, viewport, waterfall, renderer)
                                    val positive = axis.isPositive(positiveSum)
                                    val inside = if (isHorizontal) {
                                        !inverted && positive || inverted && !positive
                                    } else {
                                        !inverted && !positive || inverted && positive
                                    }
                                    if (renderer.labelPlacer.place(
                                            label, skipOverlapping, 0, index, LabelGroup.POSITIVE_SUM,
                                            BarLabelLambda(renderer, label, boundsRef, maxLabels, inside, alignLabels, 1)
                                        )
                                    ) {
                                        totalLabels.add(label)
                                    }
                                }

                                val negativeValue = negativeSums[entry.value]?.get(0)?.get(0)?.get(entry.key)
                                if (negativeValue != null) {
                                    negativeSum = negativeValue
                                }
                                if (negativeValue == null) {
                                    negativeSum = 0.0
                                } else if (waterfall.showTotals) {
                                    val text = totalFormatter?.format(entry.key, negativeSum, "STACK_LABEL", AxisTickMode.LINEAR) ?: ""
                                    val label = buildValueLabel(
                                        text, position + halfBand,
                                        axis.scale().pixelOf(if (totalCategories.contains(entry.key)) negativeSum else total + negativeSum).toFloat(),
                                        false, horizontal, axis.settings().isInverted(), labelOffset, viewport, waterfall, renderer
                                    )
                                    val positive = axis.isPositive(negativeSum)
                                    val inside = if (isHorizontal) {
                                        !inverted && positive || inverted && !positive
                                    } else {
                                        !inverted && !positive || inverted && positive
                                    }
                                    if (renderer.labelPlacer.place(
                                            label, skipOverlapping, 0, index, LabelGroup.NEGATIVE_SUM,
                                            BarLabelLambda(renderer, label, boundsRef, maxLabels, inside, alignLabels, 2)
                                        )
                                    ) {
                                        totalLabels.add(label)
                                    }
                                }

                                if (totalCategories.contains(entry.key)) {
                                    // The larger side by magnitude wins. Example: positive 5,
                                    // negative -8 gives -8 because 8 is more than 5; a total
                                    // category replaces the running total with it, others add it.
                                    total = if (-negativeSum > positiveSum) negativeSum else positiveSum
                                } else {
                                    total += if (-negativeSum > positiveSum) negativeSum else positiveSum
                                }
                                // previousLevel was captured before this update, so the connector
                                // drawn below sits at the level reached after the previous
                                // category.
                                lastLevel = axis.scale().pixelOf(total).toFloat()
                                // The first category only records its far edge; each later one
                                // draws a connector from the previous category's far edge to its
                                // own near edge.
                                if (started) {
                                    val line = LineShape2()
                                    if (horizontal) {
                                        line.startX = previousLevel
                                        line.endX = previousLevel
                                        line.startY = lastEnd
                                        line.endY = position + (if (categoryInverted) bandWidth else 0f)
                                    } else {
                                        line.startX = lastEnd
                                        line.endX = position + (if (categoryInverted) bandWidth else 0f)
                                        line.startY = previousLevel
                                        line.endY = previousLevel
                                    }
                                    line.setColor(waterfall.connectorColor)
                                    line.setDrawStyle(Paint.Style.STROKE)
                                    line.setStrokeWidth(waterfall.connectorWidth)
                                    connectors.add(line)
                                } else {
                                    started = true
                                }
                                // The far edge of this category's band, which is catStart itself
                                // when the category axis is inverted.
                                lastEnd = position + (if (categoryInverted) 0f else bandWidth)
                                index = nextIndex
                            }
                            // Total labels are parked in the connector list, so for waterfalls
                            // they reach result.labels together with the lines.
                            connectors.addAll(totalLabels)
                        }
                    }

                    highlighter?.end()
                    if (type === ChartType.WATERFALL) {
                        labels.addAll(connectors)
                    }
                    // Far corners face the growth direction, right for horizontal charts and top
                    // for vertical ones; near corners face the opposite side.
                    if (rounded) {
                        val farCorners = if (isHorizontal) {
                            listOf(Corner.TOPRIGHT, Corner.BOTTOMRIGHT)
                        } else {
                            listOf(Corner.TOPLEFT, Corner.TOPRIGHT)
                        }
                        val nearCorners = if (isHorizontal) {
                            listOf(Corner.TOPLEFT, Corner.BOTTOMLEFT)
                        } else {
                            listOf(Corner.BOTTOMLEFT, Corner.BOTTOMRIGHT)
                        }
                        for (extent in extents.values) {
                            val far = extent.farShape
                            if (far != null) {
                                far.cornerRadius = style.cornerRadius
                            }
                            val near = extent.nearShape
                            if (near != null) {
                                near.cornerRadius = style.cornerRadius
                            }
                            // Every tracked shape gets the radius, but corners are chosen only
                            // when a category's end values differ. A category with a single bar
                            // keeps the radius and no corner list.
                            if (extent.min != extent.max) {
                                if (far != null) {
                                    far.roundedCorners = farCorners
                                }
                                if (near != null) {
                                    near.roundedCorners = nearCorners
                                }
                            }
                        }
                    }
                    result.labels = labels
                    extents.clear()
                } catch (e: Exception) {
                    Log.e("BarShapeGenerator", e.message ?: "")
                }
                // Also reached after a caught exception, so the shapes built before the failure
                // are still returned, possibly without labels.
                result.setShapes(shapes)
                return result
            }

            result.setShapes(shapes)
            return result
        }

        @JvmStatic
        fun generateWaterfall(renderer: PlotBase) {
            val groups = renderer.shapeFactories
            val type = ChartType.WATERFALL
            val group = groups[type] as ShapeGroup?
            group!!.result = generateBars(renderer, type)
        }

        @JvmStatic
        fun buildValueLabel(
            text: String,
            x: Float,
            y: Float,
            positive: Boolean,
            horizontal: Boolean,
            inverted: Boolean,
            offset: Float,
            viewport: ZoomPanController,
            style: BarStyle,
            renderer: PlotBase
        ): LabelShape {
            val textW = ChartUiHelpers.textWidth(text, style.totalFontSize * ChartConstants.density, null)
            tempSize.width = textW
            tempSize.height = ChartUiHelpers.textHeight(text, style.totalFontSize * ChartConstants.density, null)
            val labelPlacement = Anchor()
            var labelX = x
            val labelY: Float
            if (!horizontal) {
                // Vertical chart: a positive total on a normal axis sits above the point, anchored
                // at its bottom centre; otherwise it sits below, anchored at its top centre.
                if (!inverted && positive || inverted && !positive) {
                    labelY = y - offset
                    labelPlacement.x = 0.5
                    labelPlacement.y = 1.0
                } else {
                    labelY = y + offset
                    labelPlacement.x = 0.5
                    labelPlacement.y = 0.0
                }
            } else {
                // Swap the coordinates: the value runs along x in horizontal charts
                val sum = x + y
                labelY = sum - y
                val valuePos = sum - labelY
                // Example: x 120, y 300, offset 4, positive, not inverted gives labelY 120, labelX
                // 304 and anchor (0, 0.5), so the label starts just right of the value.
                if (!inverted && positive || inverted && !positive) {
                    labelX = valuePos + offset
                    labelPlacement.x = 0.0
                } else {
                    labelX = valuePos - offset
                    labelPlacement.x = 1.0
                }
                labelPlacement.y = 0.5
            }
            val label = TextPlacement.createStackLabel(text, labelX, labelY, labelPlacement, 0, tempSize, viewport, horizontal)
            // The font is measured scaled by density but stored unscaled, so the label shape is
            // given the style's raw size. The total color must be set, since it is dereferenced
            // with !!.
            label.textSize = style.totalFontSize
            label.font = null
            label.setColor(style.totalColor!!)
            return label
        }

        @JvmStatic
        fun generateStackLabels(
            renderer: PlotBase,
            style: BarStyle,
            categoryScale: ChartScale,
            sums: LinkedHashMap<Int, LinkedHashMap<Int, LinkedHashMap<Int, LinkedHashMap<Any?, Double>>>>,
            positive: Boolean,
            offset: Float,
            skipOverlapping: Boolean,
            alignLabels: Boolean
        ): ArrayList<LabelShape> {
            val axes = renderer.axes
            val labels = ArrayList<LabelShape>()
            val contentRect = renderer.zoomPan.contentRect
            // Unlike generateBars, the bounds given to every StackLabelLambda are fixed at the
            // content rectangle.
            val bounds = RectF(
                contentRect.left.toFloat(),
                contentRect.top.toFloat(),
                contentRect.right().toFloat(),
                contentRect.bottom().toFloat()
            )
            val format = renderer.config.formats.formatFor(0, 0)
            val stackFormat = format?.stackFormat
            val formatter = if (stackFormat != null) {
                stackFormat.customFormatter ?: stackFormat.defaultFormatter()
            } else {
                null
            }
            val group = if (positive) LabelGroup.POSITIVE_SUM else LabelGroup.NEGATIVE_SUM
            for ((axisIndex, groups) in sums) {
                val axis = axes.getOrNull(axisIndex) ?: continue
                val axisConfig = axis.config
                val valueScale = axis.scale()
                // Totals can be pinned to the axis extremes instead of the stack ends
                val pinnedPosition = if (style.pinTotals) {
                    (if (positive) valueScale.pixelOf(axis.maxTotal) else valueScale.pixelOf(axis.minTotal)).toFloat()
                } else {
                    0f
                }
                for ((groupIndex, stacks) in groups) {
                    for ((stackIndex, values) in stacks) {
                        for ((index, entry) in values.entries.withIndex()) {
                            var position = categoryScale.positionOf(entry.key).toFloat()
                            val y = if (style.pinTotals) pinnedPosition else valueScale.pixelOf(entry.value).toFloat()
                            var bandWidth = categoryScale.bandWidth().toFloat()
                            // With several groups the label is centred on its group's slot. A
                            // missing group scale contributes no offset and a band width of 0.
                            if (renderer.config.series!!.groupList.size > 1) {
                                val groupScale = renderer.groupScale
                                val groupOffset = if (groupScale != null) groupScale.positionOf(groupIndex).toFloat() else 0f
                                position += groupOffset
                                val groupScale2 = renderer.groupScale
                                bandWidth = if (groupScale2 != null) groupScale2.bandWidth().toFloat() else 0f
                            }
                            val x = bandWidth / 2f + position
                            val text = formatter?.format(entry.key, entry.value, "STACK_LABEL", AxisTickMode.LINEAR) ?: ""
                            val label = buildValueLabel(
                                text, x, y, positive, renderer.config.options.isHorizontal,
                                axisConfig.inverted, offset, renderer.zoomPan, style, renderer
                            )
                            val horizontal = renderer.config.options.isHorizontal
                            val inverted = axisConfig.inverted
                            val isPositive = axis.isPositive(entry.value)
                            val inside = if (horizontal) {
                                !inverted && isPositive || inverted && !isPositive
                            } else {
                                !inverted && !isPositive || inverted && isPositive
                            }
                            if (renderer.labelPlacer.place(
                                    label, skipOverlapping, stackIndex, index, group,
                                    StackLabelLambda(renderer, label, bounds, inside, alignLabels, 4),
                                    true
                                )
                            ) {
                                labels.add(label)
                            }
                        }
                    }
                }
            }
            return labels
        }

        @JvmStatic
        fun addLevelMarkers(renderer: PlotBase, series: DataGroup, shape: BarShape2) {
            val config = renderer.config
            val resolver = renderer.pointResolver
            val style = config.options.styles[ChartType.BAR]!! as BarStyle
            val levelIndex = style.levelIndex
            val record = shape.data!! as DataPoint
            val values = record.values
            // Returns early for records without values or with fewer values than levelIndex needs.
            if (values.isEmpty() || values.size - 1 < levelIndex) return
            val baselineValue = renderer.primaryAxis.baseline()
            val isHorizontal = renderer.config.options.isHorizontal
            val categoryScale = renderer.categoryScale ?: return
            val axis = renderer.axisAt(ChartConstants.axisIndexOf(series)) ?: return
            val valueScale = axis.scale()
            val basePixel = valueScale.pixelOf(axis.baseline()).toFloat()
            val levels: ArrayList<Double>
            if (levelIndex == -1) {
                // pinTotals selects the stacked extremes instead of the plain value extremes;
                // whichever is chosen must exist, as it is dereferenced with !!.
                val maxLevel: Double = if (style.pinTotals) axis.maxStacked!! else axis.maxValue!! as Double
                val minLevel: Double = if (style.pinTotals) axis.minStacked!! else axis.minValue!! as Double
                if (isHorizontal) {
                    val center = shape.centerX()
                    levels = ArrayList()
                    // In horizontal charts, a bar centred right of the baseline pixel takes the
                    // maximum; in vertical charts, one centred above it (smaller y) does.
                    levels.add(if (center > basePixel) maxLevel else minLevel)
                } else {
                    val center = shape.centerY()
                    levels = ArrayList()
                    levels.add(if (center < basePixel) maxLevel else minLevel)
                }
            } else {
                val found = resolver.levelsOf(record, levelIndex) ?: return
                levels = ArrayList(found)
            }

            if (levels.isEmpty()) return
            val markers = ArrayList<BarShape2>()
            val first = levels.first()
            val last = levels.last()
            val options = series.extraOptions
            val customColors = if (options != null) (options as BarSeriesOptions).levelColors else null
            var colorIndex = 0
            // An empty or missing level-color list falls back to one default color, so the modulo
            // below never divides by zero.
            val palette = (if ((customColors?.size ?: 0) > 0) customColors else null) ?: mutableListOf(Colors.defaultColor)
            val paletteSize = palette.size
            var previous: Double
            var next: Int
            // A segment from the baseline to the first level
            if (first > last && first < 0.0 || first < last && first > 0.0 || levels.size == 1) {
                val from = axis.baseline()
                val color = palette[0 % paletteSize]
                var catStart = categoryScale.positionOf(resolver.categoryOf(record)).toFloat()
                var valueStart = valueScale.pixelOf(first).toFloat()
                var valueEnd = valueScale.pixelOf(from).toFloat()
                var catEnd = categoryScale.bandWidth().toFloat() + catStart
                if (catStart > catEnd) {
                    val sum = catStart + catEnd
                    catEnd = sum - catEnd
                    catStart = sum - catEnd
                }
                // Unlike generateBars, this swap makes valueStart the smaller pixel, so
                // valueLength is valueEnd minus valueStart.
                if (valueEnd < valueStart) {
                    val sum = valueStart + valueEnd
                    valueEnd = sum - valueEnd
                    valueStart = sum - valueEnd
                }
                val catLength = catEnd - catStart
                val valueLength = valueEnd - valueStart
                val marker = BarShape2()
                if (isHorizontal) {
                    marker.x = valueStart
                    marker.y = catStart
                    marker.width = valueLength
                    marker.height = catLength
                } else {
                    marker.x = catStart
                    marker.y = valueStart
                    marker.width = catLength
                    marker.height = valueLength
                }
                marker.name = "levelMarker"
                marker.setColor(color!!)
                markers.add(marker)
                previous = first
                next = 1
                colorIndex = 1
            } else {
                previous = first
                next = 1
            }
            // Segments between consecutive levels
            while (next < levels.size) {
                val level = levels[next]
                val nextColorIndex = colorIndex + 1
                val color = palette[colorIndex % paletteSize]
                var catStart = categoryScale.positionOf(resolver.categoryOf(record)).toFloat()
                var valueStart = valueScale.pixelOf(level).toFloat()
                var valueEnd = valueScale.pixelOf(previous).toFloat()
                var catEnd = categoryScale.bandWidth().toFloat() + catStart
                if (catStart > catEnd) {
                    val sum = catStart + catEnd
                    catEnd = sum - catEnd
                    catStart = sum - catEnd
                }
                if (valueEnd < valueStart) {
                    val sum = valueStart + valueEnd
                    valueEnd = sum - valueEnd
                    valueStart = sum - valueEnd
                }
                val catLength = catEnd - catStart
                val valueLength = valueEnd - valueStart
                val marker = BarShape2()
                if (isHorizontal) {
                    marker.x = valueStart
                    marker.y = catStart
                    marker.width = valueLength
                    marker.height = catLength
                } else {
                    marker.x = catStart
                    marker.y = valueStart
                    marker.width = catLength
                    marker.height = valueLength
                }
                marker.name = "levelMarker"
                marker.setColor(color!!)
                markers.add(marker)
                next++
                colorIndex = nextColorIndex
                previous = level
            }
            // A segment from the last level back to the baseline
            if (last > first && last < 0.0 || last < first && last > 0.0) {
                val from: Any? = if (axis.hasBaselineValues()) {
                    axis.baselineValues.first()
                } else {
                    if (last > first && last < 0.0) {
                        Math.min(0.0, ValueUtils.toDouble(baselineValue))
                    } else {
                        Math.max(0.0, ValueUtils.toDouble(baselineValue))
                    }
                }
                val color = palette[colorIndex % paletteSize]
                var catStart = categoryScale.positionOf(resolver.categoryOf(record)).toFloat()
                var valueStart = valueScale.pixelOf(from).toFloat()
                var valueEnd = valueScale.pixelOf(last).toFloat()
                var catEnd = categoryScale.bandWidth().toFloat() + catStart
                if (catStart > catEnd) {
                    val sum = catStart + catEnd
                    catEnd = sum - catEnd
                    catStart = sum - catEnd
                }
                if (valueEnd < valueStart) {
                    val sum = valueStart + valueEnd
                    valueEnd = sum - valueEnd
                    valueStart = sum - valueEnd
                }
                val catLength = catEnd - catStart
                val valueLength = valueEnd - valueStart
                val marker = BarShape2()
                if (isHorizontal) {
                    marker.x = valueStart
                    marker.y = catStart
                    marker.width = valueLength
                    marker.height = catLength
                } else {
                    marker.x = catStart
                    marker.y = valueStart
                    marker.width = catLength
                    marker.height = valueLength
                }
                marker.name = "levelMarker"
                marker.setColor(color!!)
                markers.add(marker)
            }
            shape.levelMarkers = markers
        }

        @JvmStatic
        fun addTargetLabel(renderer: PlotBase, series: DataGroup, shape: BarShape2) {
            val style = renderer.config.options.styles[ChartType.BAR]!! as BarStyle
            val extra = series.extraOptions ?: return
            val options = extra as? BarSeriesOptions ?: return
            val targetIndex = style.targetIndex
            if (targetIndex == -1) return
            val data = shape.data ?: return
            val record = data as DataPoint
            val values = record.values
            if (values.isEmpty() || values.size - 1 < targetIndex) return

            val axis = renderer.axisAt(ChartConstants.axisIndexOf(series)) ?: return
            val target = ValueUtils.toDouble(values.getOrNull(targetIndex))
            // Without a category scale, the primary axis scale positions the category.
            val categoryScale = renderer.categoryScale ?: renderer.primaryAxis.scale()
            val valueScale = axis.scale()
            var x = categoryScale.pixelOf(renderer.pointResolver.categoryOf(record)).toFloat()
            var y = valueScale.pixelOf(target).toFloat()

            var marker = options.targetMarker
            val markerSize = marker.size
            // Markers without an explicit size are sized from the bar width
            if (markerSize.width == 0f || markerSize.height == 0f) {
                val copy = tempShape
                marker.copyTo(copy)
                val length = categoryScale.bandWidth().toFloat()
                if (copy.kind == ArrowKind.LINE || copy.icon is ImageShape) {
                    val size = copy.size
                    size.width = length - options.targetInset * ChartConstants.density * 2f
                    size.height = copy.thickness
                } else {
                    val side = Math.min(length, 30f * ChartConstants.density)
                    val size = copy.size
                    size.width = side
                    size.height = side
                }
                marker = copy
            }
            val horizontal = renderer.config.options.isHorizontal
            val size = marker.size
            val node = if (horizontal) {
                // In horizontal charts the marker is rotated 90 degrees and placed with the value
                // pixel and category pixel in swapped roles; vertical charts centre it on the
                // category and target pixels.
                ShapeFactory.createMarker(marker, size.height / 2f + y, x - size.width / 2f, 90f)
            } else {
                ShapeFactory.createMarker(marker, x - size.width / 2f, y - size.height / 2f, 0f)
            }
            if (style.showTargetLabel) {
                val text = renderer.config.formats.formatFor(
                    ChartConstants.axisIndexOf(series),
                    ChartConstants.seriesIndexOf(series)
                )?.valueFormat()?.formatter()?.format(record, target, "TARGET_LABEL_TYPE", axis.scaleType()) ?: ""
                val labelPlacement = Anchor(0.5, 0.5)
                val nodeSize = node.size
                var halfWidth = nodeSize.width / 2f
                var halfHeight = nodeSize.height / 2f
                // After the swap, x and y hold horizontal and vertical screen positions in both
                // orientations, and the half sizes follow the rotated marker.
                if (renderer.config.options.isHorizontal) {
                    val swapHalf = halfWidth
                    halfWidth = halfHeight
                    halfHeight = swapHalf
                    val swapPos = x
                    x = y
                    y = swapPos
                }
                var offset = style.targetLabelOffset * ChartConstants.density
                var offsetX: Float
                // LEFT and RIGHT move to the marker's side edge and push outward by the offset.
                // TOP and BOTTOM below then zero that horizontal push, so only one offset
                // direction applies at a time.
                val anchorX = when (style.targetLabelHorizontal) {
                    LabelPosition.LEFT -> {
                        x -= halfWidth
                        offsetX = -offset
                        1.0
                    }
                    LabelPosition.RIGHT -> {
                        x += halfWidth
                        offsetX = offset
                        0.0
                    }
                    LabelPosition.CENTER -> {
                        offsetX = 0f
                        0.5
                    }
                }
                labelPlacement.x = anchorX
                val anchorY = when (style.targetLabelVertical) {
                    // TOP anchors the label's bottom above the marker's top edge by the offset,
                    // BOTTOM anchors its top below the bottom edge, and CENTER drops the vertical
                    // offset.
                    VerticalEdge.TOP -> {
                        offset = -offset
                        y -= halfHeight
                        offsetX = 0f
                        1.0
                    }
                    VerticalEdge.BOTTOM -> {
                        y += halfHeight
                        offsetX = 0f
                        0.0
                    }
                    VerticalEdge.CENTER -> {
                        offset = 0f
                        0.5
                    }
                }
                labelPlacement.y = anchorY
                var labelX = x + offsetX
                var labelY = y + offset

                val plotArea = renderer.zoomPan
                // The limits start as zero and the plot's right and bottom. Each edge that has an
                // axis, the primary one included, is tightened to the content rectangle's matching
                // edge.
                var right = plotArea.right
                val contentRect = plotArea.contentRect
                var bottom = plotArea.bottom
                val axes = renderer.axes.toMutableList()
                axes.add(renderer.primaryAxis)
                var left = 0f
                var top = 0f
                // Keep the label inside the area not covered by the axes
                for (chartAxis in axes) {
                    when (chartAxis.config.position) {
                        AxisPosition.LEFT -> left = contentRect.left.toFloat()
                        AxisPosition.RIGHT -> right = contentRect.right().toFloat()
                        AxisPosition.TOP -> top = contentRect.top.toFloat()
                        AxisPosition.BOTTOM -> bottom = contentRect.bottom().toFloat()
                    }
                }

                val label = TextPlacement.createText(text, labelX, labelY, labelPlacement, 0f, Float.NaN)
                label.setColor(style.targetLabelColor)
                label.textSize = style.targetLabelSize
                label.font = null

                // Bounds are measured once at the initial position. Example: limit left 40 and
                // measured left 30 move labelX right by 10; overflow past right or bottom is
                // pulled back by the excess.
                val measurement = label.bounds()
                val measuredLeft = measurement.left
                if (measuredLeft < left) {
                    labelX = left - measuredLeft + labelX
                }
                val measuredRight = measurement.right
                val adjustedX = if (measuredRight > right) labelX - (measuredRight - right) else labelX
                val measuredTop = measurement.top
                if (measuredTop < top) {
                    labelY = top - measuredTop + labelY
                }
                val measuredBottom = measurement.bottom
                val adjustedY = if (measuredBottom > bottom) labelY - (measuredBottom - bottom) else labelY

                label.x = adjustedX
                label.y = adjustedY

                node.addLabel(label)
            }
            // The node is appended to the shape's existing overlays, or to a new list when there
            // are none.
            val overlays = shape.overlays ?: ArrayList()
            overlays.add(node)
            shape.overlays = overlays
        }
    }
}
