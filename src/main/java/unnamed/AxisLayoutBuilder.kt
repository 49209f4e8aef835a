/*
 * Builds, for one chart axis, the shapes a renderer draws: the axis line, tick labels, grid lines,
 * title, ticks, limit lines with their captions and segment regions, and an axis range line.
 * buildAxisRenderData reads the axis's chartOptions and the renderer's zoomPan rectangle, and maps
 * label values to pixel positions through the axis scale. It stores each group in its own slot of
 * one ShapeContainer. createAxisLabels places the tick labels, either as formatted text or, when
 * custom labels are on, as stacked text-and-arrow blocks from the options' arrowFactory.
 * createLimitLabel builds a single limit-line caption. Most positions are offsets from zoom.rect
 * by axis.minSpacing, insets and tick length, so the layout follows the rectangle the zoom state
 * holds at call time.
 */
package unnamed
import android.graphics.Paint
import com.zoho.charts.plot.utils.MPPointF

/**
 * The object keeps only two constant zero sizes; each method takes what it needs from its
 * arguments.
 */
object AxisLayoutBuilder {
    private val EMPTY_LABEL_SIZE = CanvasKt.sizeOf(0.0f, 0.0f)

    private val EMPTY_MARKER_SIZE = CanvasKt.sizeOf(0.0f, 0.0f)

    /**
     * Each section below fills one slot of the returned container: headShape for the axis line,
     * pathShapes for labels, rectShapes for grid lines, startShape for the title, lineShapes for
     * ticks, tailShapes for limit lines and endShape for the range line. A slot whose section is
     * skipped keeps whatever a new ShapeContainer starts with, so callers must expect any of them
     * to be unset.
     */
    fun buildAxisRenderData(renderer: PlotBase, axis: ChartAxis2): ShapeContainer {
        val zoom = renderer.zoomPan
        val renderData = ShapeContainer()
        val options = axis.chartOptions
        val isEnabled = options.enabled
        // insets is options.spacing; the label and limit-line sections use it to push text outward
        // from the plot rectangle.
        val insets = options.spacing

        // Line
        if (isEnabled) {
            val showLine = options.showLine
            // The line runs along one edge of zoom.rect, moved by axis.minSpacing, with equal
            // start and end on the cross axis, so it has zero thickness and is drawn as a stroke.
            // Example: BOTTOM with rect bottom 300 and minSpacing 4 gives a horizontal segment at
            // y = 304 from rect.left to rect.right.
            val lineRenderData = if (showLine && isEnabled) {
                // The position must be one of the four sides; any other value gives null, and the
                // !! below then throws before any style is applied.
                when (options.position) {
                    AxisPosition.TOP -> StrokeBoundsShape().apply {
                        left = zoom.rect.left.toFloat()
                        top = (zoom.rect.top + axis.minSpacing).toFloat()
                        right = zoom.rect.right().toFloat()
                        bottom = (zoom.rect.top + axis.minSpacing).toFloat()
                    }
                    AxisPosition.BOTTOM -> StrokeBoundsShape().apply {
                        left = zoom.rect.left.toFloat()
                        top = (zoom.rect.bottom() + axis.minSpacing).toFloat()
                        right = zoom.rect.right().toFloat()
                        bottom = (zoom.rect.bottom() + axis.minSpacing).toFloat()
                    }
                    AxisPosition.LEFT -> StrokeBoundsShape().apply {
                        left = (zoom.rect.left + axis.minSpacing).toFloat()
                        top = zoom.rect.top.toFloat()
                        right = (zoom.rect.left + axis.minSpacing).toFloat()
                        bottom = zoom.rect.bottom().toFloat()
                    }
                    AxisPosition.RIGHT -> StrokeBoundsShape().apply {
                        left = (zoom.rect.right() + axis.minSpacing).toFloat()
                        top = zoom.rect.top.toFloat()
                        right = (zoom.rect.right() + axis.minSpacing).toFloat()
                        bottom = zoom.rect.bottom().toFloat()
                    }
                    else -> null
                }!!.apply {
                    // lineColor must be non-null whenever the line is shown; the axis object
                    // itself is stored as the shape's value.
                    fill = options.lineColor!!
                    fillOpacity = options.lineOpacity
                    pattern = options.points2
                    value = axis
                    drawStyle = Paint.Style.STROKE
                }
            } else null

            // With the axis enabled but showLine off, headShape is set to null; with the axis
            // disabled, headShape is not touched at all.
            renderData.headShape = lineRenderData
        }

        // Labels
        val showLabels = options.showLabels || options.showEdgeLabels
        if (showLabels) {
            // Labels are laid out only when showLine is also on; with labels requested but no
            // line, pathShapes is set to null. Edge-only labels count as a request here.
            val axisRenderData = if (options.showLine && (options.showLabels || options.showEdgeLabels)) {
                val labelRenderData = ArrayList<TextShape2>()
                val labelAnchor = MPPointF(0.0f, 0.0f)
                val labelRotation = axis.rotationDegrees
                if (options.position.isHorizontal()) {
                    // Label rotation calculations to determine anchorX
                    if (labelRotation != 0.0f) {
                        // Horizontal axes derive the x pivot from the rotation in 45-degree steps:
                        // angle is the fraction into the current step, odd steps count down from
                        // 0.5 and even steps count up to it. Examples: 30 gives angle 0.667 in
                        // step 1, so x = 0.5 × 0.333 = 0.167; 60 gives angle 0.333 in step 2, so x
                        // = 0.167; exactly 45 gives angle 0, treated as 1, so x = 0; exactly 90
                        // gives x = 0.5.
                        val angle = (labelRotation % 45) / 45
                        if (Math.ceil((labelRotation / 45).toDouble()) % 2 != 0.0) {
                            labelAnchor.x = 0.5f * (1 - (if (angle > 0) angle else 1.0f))
                        } else {
                            labelAnchor.x = 0.5f * (if (angle > 0) angle else 1.0f)
                        }
                    } else {
                        labelAnchor.x = 0.5f * (1.0f)
                    }

                    // Rotations outside (0, 90] and (180, 270] mirror the pivot, so an unrotated
                    // label's 0.5 stays 0.5, while 120 degrees (angle 0.667, step 3, x 0.167)
                    // becomes 0.833.
                    if (!(labelRotation > 0.0f && labelRotation <= 90.0f) && !(labelRotation > 180.0f && labelRotation <= 270.0f)) {
                        labelAnchor.x = 1 - labelAnchor.x
                    }

                    // TOP mirrors once more, so at 30 degrees a TOP axis uses 0.833 where BOTTOM
                    // uses 0.167.
                    if (options.position == AxisPosition.TOP) {
                        labelAnchor.x = 1 - labelAnchor.x
                    }
                } else {
                    // Label rotation calculations to determine anchorY
                    labelAnchor.y = 0.5f * (1.0f)
                    // Vertical axes apply the same step formula to the y pivot but mirror it
                    // inside (0, 90] and (180, 270] rather than outside, and mirror again for
                    // RIGHT. Example: 30 degrees gives 0.167, mirrored to 0.833 on LEFT and back
                    // to 0.167 on RIGHT.
                    if (labelRotation != 0.0f) {
                        val angle = (labelRotation % 45) / 45
                        if (Math.ceil((labelRotation / 45).toDouble()) % 2 != 0.0) {
                            labelAnchor.y = 0.5f * (1 - (if (angle > 0) angle else 1.0f))
                        } else {
                            labelAnchor.y = 0.5f * (if (angle > 0) angle else 1.0f)
                        }
                    } else {
                        labelAnchor.y = 0.5f * (1.0f)
                    }

                    if ((labelRotation > 0.0f && labelRotation <= 90.0f) ||
                        (labelRotation > 180.0f && labelRotation <= 270.0f)
                    ) {
                        labelAnchor.y = 1 - labelAnchor.y
                    }

                    if (options.position == AxisPosition.RIGHT) {
                        labelAnchor.y = 1 - labelAnchor.y
                    }
                }
                // Labels sit beyond the ticks when ticks are shown, so gap is the tick length, or
                // zero without ticks.
                val gap = if (options.showTicks) 0.0f + options.tickLength else 0.0f
                when (options.position) {
                    // Horizontal axes combine the rotation-derived x pivot with a y pivot fixed by
                    // side. On TOP, y pivot 1 puts the label's bottom at position. Example:
                    // rect.top 100, insets.top 4, tickLength 6 with ticks shown and minSpacing 0
                    // give position 90.
                    AxisPosition.TOP -> {
                        labelAnchor.y = 1.0f
                        val position =
                            (zoom.rect.top).toFloat() - insets.top - gap + axis.minSpacing
                        labelRenderData.addAll(createAxisLabels(renderer, axis, position, labelAnchor))
                    }
                    // BOTTOM mirrors TOP: y pivot 0 hangs the label below position, which adds the
                    // inset, gap and minSpacing to rect.bottom.
                    AxisPosition.BOTTOM -> {
                        labelAnchor.y = 0.0f
                        val position =
                            zoom.rect.bottom().toFloat() + insets.bottom + gap + axis.minSpacing
                        labelRenderData.addAll(createAxisLabels(renderer, axis, position, labelAnchor))
                    }
                    // On LEFT, textAlignment picks the x pivot and how far the anchor moves left
                    // by rangePadding. Example: rect.left 60, insets.left 4, gap 6, rangePadding
                    // 40, minSpacing 0. LEFT alignment gives position 10 with pivot 0, so text
                    // starts there. CENTER gives 30 with pivot 0.5. Any other alignment gives 50
                    // with pivot 1, so text ends there.
                    AxisPosition.LEFT -> {
                        val offset: Float
                        when (options.textAlignment) {
                            TextAlignment2.LEFT -> {
                                labelAnchor.x = 0.0f
                                offset = axis.rangePadding.toFloat()
                            }
                            TextAlignment2.CENTER -> {
                                labelAnchor.x = 0.5f
                                offset = axis.rangePadding / 2
                            }
                            else -> {
                                labelAnchor.x = 1.0f
                                offset = 0.0f
                            }
                        }
                        val position = zoom.rect.left.toFloat() - insets.left - gap + axis.minSpacing - offset
                        labelRenderData.addAll(createAxisLabels(renderer, axis, position, labelAnchor))
                    }
                    // RIGHT mirrors LEFT. RIGHT alignment moves the anchor a full rangePadding
                    // outward with pivot 1, and CENTER half of it with pivot 0.5. Any other
                    // alignment keeps it at inset plus gap with pivot 0.
                    AxisPosition.RIGHT -> {
                        val offset: Float
                        when (options.textAlignment) {
                            TextAlignment2.CENTER -> {
                                labelAnchor.x = 0.5f
                                offset = axis.rangePadding / 2
                            }
                            TextAlignment2.RIGHT -> {
                                labelAnchor.x = 1.0f
                                offset = axis.rangePadding.toFloat()
                            }
                            else -> {
                                labelAnchor.x = 0.0f
                                offset = 0.0f
                            }
                        }
                        val position =
                            zoom.rect.right().toFloat() + insets.right + gap + axis.minSpacing + offset
                        labelRenderData.addAll(createAxisLabels(renderer, axis, position, labelAnchor))
                    }
                }
                labelRenderData
            } else null
            renderData.pathShapes = axisRenderData
        }

        // Grid lines
        if (options.showGrid && options.showLabels) {
            val gridLineRenderData = ArrayList<StrokeBoundsShape>()
            // The outer test needs showLabels and this one needs showLine, so with grid and labels
            // on but no line the slot receives an empty list rather than being left alone.
            if (options.showLine && options.showGrid) {
                val scale = axis.getScale()
                // One zero-width stroke per label at its mapped position: vertical axes get
                // horizontal lines across the rect's width, horizontal axes get vertical lines
                // across its height. gridColor must be non-null.
                axis.labels.forEach { label ->
                    val position = (scale.mapValue(label)).toFloat()
                    gridLineRenderData.add(StrokeBoundsShape().apply {
                        if (options.position != AxisPosition.TOP && options.position != AxisPosition.BOTTOM) {
                            top = position
                            bottom = position
                            left = zoom.rect.left.toFloat()
                            right = zoom.rect.right().toFloat()
                        } else {
                            left = position
                            right = position
                            top = zoom.rect.top.toFloat()
                            bottom = zoom.rect.bottom().toFloat()
                        }
                        fill = options.gridColor!!
                        fillOpacity = options.gridOpacity
                        pattern = options.gridPoints2
                        value = label
                    })
                }
            }
            renderData.rectShapes = gridLineRenderData
        }

        if (options.showTitle) {
            // length is the span the title may use: the rect width, replaced by the rect height
            // for LEFT and RIGHT.
            var length = zoom.rect.width
            val titleInsets = axis.measureLimits(renderer)
            val labelSize = options.showLabels
            val titleMargin = options.titleSpacing
            // The title is pushed beyond the larger of the measured limits from measureLimits and
            // the outer label size from ArrayUtils; with labels off, the label size counts as
            // zero. Horizontal sides compare the limits' height with the outer width, and vertical
            // sides compare the limits' width with the outer height.
            val labelHeight = if (labelSize) ArrayUtils.getOuterHeight(axis) else 0.0f
            val labelWidth = if (labelSize) ArrayUtils.getOuterWidth(axis) else 0.0f

            // Unpack position and orientation
            var x = 0.0f
            var y = 0.0f
            var rotation = 0.0f
            val anchor: Anchor

            when (options.position) {
                AxisPosition.TOP -> {
                    // TOP centres the title on the rect's horizontal midpoint with pivot (0.5, 1),
                    // so its bottom edge sits titleSpacing.top plus that larger size above the
                    // axis line.
                    y = (zoom.rect.top + axis.minSpacing - titleMargin.top).toFloat() - Math.max(
                        titleInsets.height,
                        labelWidth
                    )
                    x = (zoom.rect.left + zoom.rect.right()).toFloat() / 2.0f
                    anchor = Anchor(0.5, 1.0)
                    rotation = 0.0f
                }
                AxisPosition.BOTTOM -> {
                    y = (zoom.rect.bottom() + axis.minSpacing + titleMargin.bottom).toFloat() + Math.max(
                        titleInsets.height,
                        labelWidth
                    )
                    x = (zoom.rect.left + zoom.rect.right()).toFloat() / 2.0f
                    anchor = Anchor(0.5, 0.0)
                    rotation = 0.0f
                }
                // LEFT and RIGHT rotate the title by 270 degrees and centre it vertically; the
                // pivot's x of 1 on LEFT and 0 on RIGHT keeps it on the outer side of x.
                AxisPosition.LEFT -> {
                    x = (zoom.rect.left + axis.minSpacing - titleMargin.left).toFloat() - Math.max(
                        titleInsets.width,
                        labelHeight
                    )
                    y = (zoom.rect.top + zoom.rect.bottom()).toFloat() / 2.0f
                    anchor = Anchor(1.0, 0.5)
                    length = zoom.rect.height
                    rotation = 270.0f
                }
                AxisPosition.RIGHT -> {
                    x = (zoom.rect.right() + axis.minSpacing + titleMargin.right).toFloat() + Math.max(
                        titleInsets.width,
                        labelHeight
                    )
                    y = (zoom.rect.top + zoom.rect.bottom()).toFloat() / 2.0f
                    anchor = Anchor(0.0, 0.5)
                    length = zoom.rect.height
                    rotation = 270.0f
                }
            }

            val titleSize = ShaderPaintUtils.measureTextWidth(
                options.title,
                options.titleFontSize * ChartConstants.scale,
                null
            )
            // Titles wider than 75% of length are capped: length 400 and a measured width of 350
            // exceed 300, so fixedWidth becomes 300, while a width of 250 leaves NaN. The
            // measurement uses titleFontSize times ChartConstants.scale, but the shape receives
            // the unscaled size. titleColor must be non-null.
            val width = if (titleSize > 0.75 * length) (0.75 * length).toFloat() else Float.NaN

            renderData.startShape =
                TextShape2().apply {
                    typeface = ChartConstants.defaultTypeface
                    updateText(options.title)
                    fontSize = options.titleFontSize
                    originX = x
                    originY = y
                    this.rotation = rotation
                    fixedWidth = width
                    fill = options.titleColor!!
                    pivot = anchor
                    name = "AXIS_TITLE"
                }
        }

        // Axis ticks
        if (options.showTicks) {
            val axisTickRenderData = ArrayList<StrokeBoundsShape>()
            val scale = axis.getScale()
            // outerOffset is zero, so each tick starts on the rect edge itself, ignoring
            // minSpacing, and runs tickLength outward. Example: BOTTOM with rect bottom 300 and
            // tickLength 6 yields a vertical segment from 300 to 306 at the label's mapped x.
            val outerOffset = 0.0f
            val tickLength = 0.0f + options.tickLength
            // tickColor must be non-null whenever ticks are shown.
            val tickColor = options.tickColor!!
            val tickOpacity = options.tickOpacity
            val top = zoom.rect.top.toFloat()
            val bottom = zoom.rect.bottom().toFloat()
            val left = zoom.rect.left.toFloat()
            val right = zoom.rect.right().toFloat()
            axis.labels.forEach { label ->
                val value = scale.mapValue(label)
                val rectShape = StrokeBoundsShape()
                when (options.position) {
                    AxisPosition.TOP -> {
                        rectShape.left = value.toFloat()
                        rectShape.right = value.toFloat()
                        rectShape.top = top - outerOffset
                        rectShape.bottom = top - tickLength
                    }
                    AxisPosition.BOTTOM -> {
                        rectShape.left = value.toFloat()
                        rectShape.right = value.toFloat()
                        rectShape.top = bottom + outerOffset
                        rectShape.bottom = bottom + tickLength
                    }
                    AxisPosition.LEFT -> {
                        rectShape.left = left - outerOffset
                        rectShape.right = left - tickLength
                        rectShape.top = value.toFloat()
                        rectShape.bottom = value.toFloat()
                    }
                    AxisPosition.RIGHT -> {
                        rectShape.left = right + outerOffset
                        rectShape.right = right + tickLength
                        rectShape.top = value.toFloat()
                        rectShape.bottom = value.toFloat()
                    }
                }
                with(rectShape) {
                    fill = tickColor
                    fillOpacity = tickOpacity
                    // The qualifier is needed because the local value, the mapped position, would
                    // otherwise be written; the label itself is stored on the shape.
                    this@with.value = label
                }
                axisTickRenderData.add(rectShape)
            }
            renderData.lineShapes = axisTickRenderData
        }

        // axis limit lines
        val limitLines = options.limitLines
        if (limitLines != null && limitLines.isNotEmpty()) {
            val limitLineRenderData = ArrayList<StrokeBoundsShape>()
            // Values shared by every limit line are set once here. lineOffset is the axis line's
            // coordinate (rect edge plus minSpacing). labelOffset is the inset pushed outward,
            // negative on LEFT and TOP. anchor is the caption pivot facing the outer side.
            val position = options.position
            val anchor: MPPointF
            val lineOffset: Float
            val labelOffset: Float
            if (position.isVertical()) {
                if (position == AxisPosition.LEFT) {
                    lineOffset = (zoom.rect.left + axis.minSpacing).toFloat()
                    labelOffset = -insets.left
                    anchor = MPPointF(1.0f, 0.5f)
                } else {
                    lineOffset = (zoom.rect.right() + axis.minSpacing).toFloat()
                    labelOffset = insets.right
                    anchor = MPPointF(0.0f, 0.5f)
                }
            } else {
                if (position == AxisPosition.TOP) {
                    lineOffset = (zoom.rect.top + axis.minSpacing).toFloat()
                    labelOffset = -insets.top
                    anchor = MPPointF(0.5f, 1.0f)
                } else {
                    lineOffset = (zoom.rect.bottom() + axis.minSpacing).toFloat()
                    labelOffset = insets.bottom
                    anchor = MPPointF(0.5f, 0.0f)
                }
            }

            // For rotated labels whose labelScale exceeds maxExtent, the extent becomes
            // ReportUtils.subtractAbsProduct over markerScale, the rotation's cosine and the
            // extent, divided by the rotation's sine. The rotation is scaled by the same constant
            // before cos and sin as in createAxisLabels.
            var labelMaxExtent = options.maxExtent
            val labelRotation = axis.rotationDegrees
            if (labelRotation != 0.0f && axis.labelScale > labelMaxExtent) {
                labelMaxExtent = ReportUtils.subtractAbsProduct(
                    axis.markerScale,
                    Math.cos(
                        (labelRotation * 0.017453292f).toDouble()
                    ).toFloat(), labelMaxExtent
                ) / Math.sin(
                    (labelRotation * 0.017453292f).toDouble()
                ).toFloat()
            }

            limitLines.forEach { limitLine ->
                val lineVisible = limitLine.visible
                val hasSegment = limitLine.hasSegment
                if (lineVisible) {
                    // Lines with a segment start at lineOffset + labelOffset, so on a LEFT axis
                    // with rect.left 60, minSpacing 0 and insets.left 4 the line begins at 56 and
                    // the segment region ends there.
                    val lineStart = if (hasSegment) lineOffset + labelOffset else lineOffset
                    val value = limitLine.value
                    val scale = axis.getScale()
                    val lineAxisPosition = options.position
                    // For ordinal axes the value is truncated to Int and replaced by its index in
                    // scale.domain, and that index is what gets mapped: value 7 at domain position
                    // 2 maps like 2.
                    val domainValue: Number = if (axis.isOrdinal()) scale.domain.indexOf(value.toInt()) else value
                    val mappedValue = scale.mapValue(domainValue).toFloat()
                    // A line only gets a shape when its mapped value lies within the rect along
                    // the axis direction; other lines are dropped.
                    val ruleShape = if (if (lineAxisPosition.isHorizontal()) mappedValue >= zoom.rect.left && mappedValue <= zoom.rect.right() else mappedValue >= zoom.rect.top && mappedValue <= zoom.rect.bottom()) {
                        StrokeBoundsShape().apply {
                            if (lineAxisPosition.isHorizontal()) {
                                left = mappedValue
                                right = mappedValue
                            } else {
                                top = mappedValue
                                bottom = mappedValue
                            }
                            fill = limitLine.lineColor!!
                            fillOpacity = limitLine.opacity
                            pattern = limitLine.points2
                            drawStyle = limitLine.fillRule
                        }
                    } else null
                    if (ruleShape != null) {
                        if (axis.isOrdinal()) {
                            axis.formatLabel(
                                scale.domain[domainValue.toInt()],
                                "LIMITLINE",
                                AxisTickMode.ORDINAL
                            )
                        } else {
                            axis.formatLabel(value, "LIMITLINE", axis.getAxisType())
                        }
                        // The segment's size gives the region's core width and height.
                        // underlayPadding is the line's offset times ChartConstants.scale and pads
                        // the region on every side.
                        val bounds = limitLine.segment.size
                        val width = if (bounds.width != 0.0f) bounds.width else 0.0f
                        val height = if (bounds.height != 0.0f) bounds.height else 0.0f
                        val underlayPadding = limitLine.offset * ChartConstants.scale
                        // Bounds of the segment region placed next to the line
                        val regionLeft: Float
                        val regionTop: Float
                        val regionRight: Float
                        val regionBottom: Float

                        // On LEFT, the rule spans from lineStart to rect.right at the mapped y,
                        // and the region lies left of lineStart. Example: lineStart 56, segment 30
                        // × 12, offset 2, scale 1, mapped 150 give a region from 22 to 56 across
                        // and 142 to 158 down, so 34 × 16.
                        if (lineAxisPosition.isVertical()) {
                            if (lineAxisPosition == AxisPosition.LEFT) {
                                ruleShape.left = lineStart
                                ruleShape.right = (zoom.rect.right()).toFloat()
                                regionBottom = mappedValue + height / 2.0f + underlayPadding
                                regionLeft = lineStart - width - 2.0f * underlayPadding
                                regionTop = mappedValue - height / 2.0f - underlayPadding
                                regionRight = lineStart
                            } else {
                                // On RIGHT, the rule runs from rect.left to lineStart, and the
                                // region starts at lineStart and extends outward by width plus
                                // twice the padding.
                                ruleShape.left = (zoom.rect.left).toFloat()
                                ruleShape.right = lineStart
                                regionTop = mappedValue - height / 2.0f - underlayPadding
                                regionBottom = mappedValue + height / 2.0f + underlayPadding
                                regionLeft = lineStart
                                regionRight = 2.0f * underlayPadding + (width + lineStart)
                            }
                        } else if (lineAxisPosition != AxisPosition.TOP) {
                            ruleShape.top = (zoom.rect.top).toFloat()
                            ruleShape.bottom = lineStart
                            regionLeft = mappedValue - width / 2.0f - underlayPadding
                            regionBottom = underlayPadding * 2.0f + (height + lineStart)
                            regionTop = lineStart
                            regionRight = mappedValue + width / 2.0f + underlayPadding
                        } else {
                            ruleShape.top = lineStart
                            ruleShape.bottom = (zoom.rect.bottom()).toFloat()
                            regionLeft = mappedValue - width / 2.0f - underlayPadding
                            regionRight = mappedValue + width / 2.0f + underlayPadding
                            regionTop = lineStart - height - underlayPadding * 2.0f
                            regionBottom = lineStart
                        }

                        // labelRegion is the padded size. With hasSegment, it overwrites
                        // limitLine.segment.size before the segment shape is built at (regionLeft,
                        // regionTop) and attached as a child of the rule.
                        val labelRegion = CanvasKt.sizeOf(
                            (regionRight - regionLeft),
                            (regionBottom - regionTop)
                        )

                        if (hasSegment) {
                            limitLine.segment.apply {
                                size = labelRegion
                                ruleShape.addChild(StringResourcesKt.createSegmentShape(this, regionLeft, regionTop, 0f))
                            }
                        }

                        // A caption needs both hasText and non-empty text; its measured width and
                        // height use fontSize times ChartConstants.scale.
                        val hasText = limitLine.hasText && limitLine.text != ""
                        if (hasText) {
                            val text = limitLine.text
                            val textWidth = ShaderPaintUtils.measureTextWidth(
                                text,
                                limitLine.fontSize * ChartConstants.scale,
                                null
                            )
                            val textHeight = ShaderPaintUtils.measureTextHeight(
                                text,
                                limitLine.fontSize * ChartConstants.scale,
                                null
                            )
                            // Horizontal axes turn the caption 270 degrees beside the vertical
                            // rule; originX centres it on mappedValue by half the text height. The
                            // alignment picks the value passed as originY: rect bottom minus text
                            // width for LEFT, RIGHT and BOTTOM, centre minus half the width for
                            // CENTER, rect.top for TOP.
                            val label = if (lineAxisPosition.isHorizontal()) {
                                var labelStartX2 = 0.0f
                                when (limitLine.alignment) {
                                    LabelAlignment.LEFT, LabelAlignment.RIGHT, LabelAlignment.BOTTOM -> labelStartX2 =
                                        zoom.rect.bottom().toFloat() - textWidth
                                    LabelAlignment.CENTER -> labelStartX2 =
                                        zoom.rect.center().y.toFloat() - textWidth / 2.0f
                                    LabelAlignment.TOP -> labelStartX2 = zoom.rect.top.toFloat()
                                }
                                createLimitLabel(
                                    text, mappedValue - textHeight / 2 + 0.0f, labelStartX2 + 0.0f,
                                    anchor, 270.0f, labelMaxExtent, limitLine
                                )
                            } else {
                                // Vertical axes keep the axis rotation, and originY is mappedValue
                                // raised by the full text height. originX comes from the
                                // alignment: rect.right for RIGHT, centre plus half the text width
                                // for CENTER, rect.left plus the text width otherwise.
                                var labelStartY2 = 0.0f
                                when (limitLine.alignment) {
                                    LabelAlignment.RIGHT -> labelStartY2 =
                                        zoom.rect.right().toFloat()
                                    LabelAlignment.CENTER -> labelStartY2 =
                                        textWidth / 2.0f + zoom.rect.center().x.toFloat()
                                    LabelAlignment.LEFT, LabelAlignment.TOP, LabelAlignment.BOTTOM -> labelStartY2 =
                                        zoom.rect.left.toFloat() + textWidth
                                }
                                createLimitLabel(
                                    text,
                                    labelStartY2 + 0.0f,
                                    mappedValue - textHeight + 0.0f,
                                    anchor,
                                    axis.rotationDegrees,
                                    labelMaxExtent,
                                    limitLine
                                )
                            }
                            // The caption is stored only as a child of the rule shape, so lines
                            // that got no shape also get no caption.
                            label.value = text
                            ruleShape.addChild(label)
                        }
                    }
                    if (ruleShape != null) {
                        limitLineRenderData.add(ruleShape)
                    }
                }
            }
            // Invisible lines and lines outside the rect add nothing. tailShapes is assigned only
            // when at least one shape remains; otherwise it is left as it was.
            if (limitLineRenderData.isNotEmpty()) {
                renderData.tailShapes = ArrayList(limitLineRenderData)
            }
        }

        // Axis range
        val axisRange = options.axisRange
        // The range line needs a non-null range, positive opacity and the visible flag. Like a
        // grid line, it is one zero-width stroke at the mapped value across the whole rect, and
        // its color must be non-null.
        if (axisRange != null && axisRange.opacity > 0 && axisRange.visible) {
            val rangeShape = StrokeBoundsShape()
            val scale = axis.getScale()
            val tickValue = (scale.mapValue(axisRange.value)).toFloat()
            if (options.position != AxisPosition.TOP && options.position != AxisPosition.BOTTOM) {
                rangeShape.top = tickValue
                rangeShape.bottom = tickValue
                rangeShape.left = zoom.rect.left.toFloat()
                rangeShape.right = zoom.rect.right().toFloat()
            } else {
                rangeShape.left = tickValue
                rangeShape.right = tickValue
                rangeShape.top = zoom.rect.top.toFloat()
                rangeShape.bottom = zoom.rect.bottom().toFloat()
            }
            rangeShape.fill = axisRange.color!!
            rangeShape.fillOpacity = axisRange.opacity
            rangeShape.value = axisRange
            renderData.endShape = rangeShape
        }
        return renderData
    }

    /**
     * Builds one limit caption with the given origin, pivot and rotation, using the limit's
     * fontSize and labelColor; the text doubles as the shape's name. Unlike axis labels, typeface
     * is set to null. fixedWidth must be non-null because of the !!; NaN passes through unchanged.
     */
    fun createLimitLabel(
        text: String, originX: Float, originY: Float, anchor: MPPointF,
        rotation: Float, fixedWidth: Float?, limit: DataLabel2
    ): TextShape2 {
        return TextShape2().apply {
            this.originX = originX
            this.originY = originY
            this.name = text
            this.text = text
            this.pivot = Anchor(anchor.x.toDouble(), anchor.y.toDouble())
            this.rotation = (rotation)
            this.fontSize = (limit.fontSize)
            this.typeface = null
            this.fill = limit.labelColor!!
            this.fixedWidth = (fixedWidth!!)
        }
    }

    /**
     * Returns one shape per label whose mapped position passes the zoom's within checks, placed at
     * that position along the axis and at position across it. labelAnchor is only read; each label
     * copies it into its own Anchor, so edge adjustments to one label's pivot do not affect the
     * others.
     */
    fun createAxisLabels(
        renderer: PlotBase,
        axis: ChartAxis2,
        position: Float,
        labelAnchor: MPPointF,
    ): ArrayList<TextShape2> {
        val options = axis.chartOptions
        val isHorizontalOrientation = options.position.isHorizontal()
        val textRenderData: ArrayList<TextShape2> = ArrayList()
        val zoom = renderer.zoomPan
        val scale = axis.getScale()
        val labelRotation = axis.rotationDegrees

        // Determine the maximum label extent, fit to width or rotate
        var labelMaxExtent = options.maxExtent
        val scaleType = scale.scaleType
        // Ordinal-like scales cap label width by rangePadding only when the widest label, rounded,
        // exceeds it. Example: maxWidth 52.4 rounds to 52, above a rangePadding of 40, so the cap
        // is 40; a maxWidth of 30 gives NaN instead.
        if (scaleType == ScaleType.ORDINAL || scaleType == ScaleType.BAND || scaleType == ScaleType.POINT || scaleType == ScaleType.POLAR_POINT) {
            val maxLabelAbsWidth = Math.rint(axis.maxWidth.toDouble()).toFloat()
            labelMaxExtent = if (maxLabelAbsWidth > axis.rangePadding) axis.rangePadding else Float.NaN
        } else {
            // Other scales keep maxExtent unless labels are rotated and the size for the axis's
            // direction exceeds it: lineScale on horizontal axes, labelScale on vertical ones. &&
            // binds tighter than ||, so each orientation pairs only with its own scale.
            if (labelRotation != 0.0f && (options.position.isHorizontal() &&
                        axis.lineScale > labelMaxExtent || options.position.isVertical() &&
                        axis.labelScale > labelMaxExtent)
            ) {
                labelMaxExtent = ReportUtils.subtractAbsProduct(
                    axis.markerScale,
                    Math.cos(
                        (0.017453292f * labelRotation).toDouble()
                    ).toFloat(), labelMaxExtent
                ) / Math.sin(
                    (0.017453292f * labelRotation).toDouble()
                ).toFloat()
            }
        }

        // All label positions are mapped first, so index i below matches axis.labels[i].
        val tickXPositions: MutableList<Float> = ArrayList()
        val showIcons = options.useCustomLabels
        if (!showIcons) {
            axis.labels.forEach { label ->
                val value: Float = scale.mapValue(label).toFloat()
                tickXPositions.add(value)
            }
            tickXPositions.indices.forEach { i ->
                val xPos = tickXPositions[i]
                // Horizontal axes test isLeftWithin and isRightWithin, vertical axes isTopWithin
                // and isZoomAtLeast; labels failing these get no shape.
                val add = if (isHorizontalOrientation) {
                    zoom.isLeftWithin(xPos) && zoom.isRightWithin(xPos)
                } else {
                    zoom.isTopWithin(xPos) && zoom.isZoomAtLeast(xPos)
                }

                if (add) {
                    val tick = axis.formatLabel(axis.labels[i], "AXIS", axis.getAxisType())
                    // The mapped position becomes x on horizontal axes and y on vertical ones; the
                    // fixed position argument supplies the other coordinate.
                    val xLabel = if (isHorizontalOrientation) xPos else position
                    val yLabel = if (isHorizontalOrientation) position else xPos
                    val text = TextShape2().apply {
                        updateText(tick)
                        originX = xLabel
                        originY = yLabel
                        pivot =
                            Anchor(
                                labelAnchor.x.toDouble(),
                                labelAnchor.y.toDouble()
                            )
                        rotation = (axis.rotationDegrees)
                        // A single unrotated item gets NaN; every other case uses labelMaxExtent.
                        fixedWidth = if (axis.itemCount == 1 && labelRotation == 0.0f) Float.NaN else labelMaxExtent
                        typeface = ChartConstants.defaultTypeface
                        fontSize = (options.labelFontSize)
                        fill = options.labelColor!!
                        value = axis.labels[i]
                        name = "AXIS_TICK"
                    }
                    if (isHorizontalOrientation) {
                        // Only labels equal to the extent's lower or upper bound are adjusted.
                        // With showEdgeLabels and no rotation (0 or 360), an edge label that
                        // spills past the rect is pulled back inside by 2 × scale and re-anchored
                        // to its inner side, keeping its width.
                        if (axis.labels[i] == axis.extentPair.lower || axis.labels[i] == axis.extentPair.upper) {
                            if (options.showEdgeLabels && (labelRotation == 0.0f || labelRotation == 360.0f)) {
                                val bounds = text.hitTester
                                if (bounds.left < zoom.rect.left) {
                                    text.originX = zoom.rect.left.toFloat() + 2.0f * ChartConstants.scale
                                    text.pivot.x = 0.0
                                } else if (bounds.right > zoom.rect.right()) {
                                    text.originX = (zoom.rect.right().toFloat()) - 2.0f * ChartConstants.scale
                                    text.pivot.x = 1.0
                                }
                            } else {
                                // Otherwise the label is checked against 0 and zoom.width rather
                                // than the rect, and is also shortened. Example: hit-test left
                                // −10, width 60, scale 1 give margin 2, originX 2, pivot 0 and
                                // fixedWidth 60 − (2 + 10) = 48.
                                val bounds = text.hitTester
                                val left = bounds.left
                                if (left < 0.0) {
                                    val margin = 2.0f * ChartConstants.scale
                                    text.originX = margin
                                    text.pivot.x = 0.0
                                    text.fixedWidth = bounds.width() - (margin - left)
                                } else {
                                    val right = bounds.right
                                    if (right > zoom.width) {
                                        val limit = zoom.width - 2.0f * ChartConstants.scale
                                        text.originX = limit
                                        text.pivot.x = 1.0
                                        text.fixedWidth = bounds.width() - (right - limit)
                                    }
                                }
                            }
                        }
                    } else if (axis.labels[i] == axis.extentPair.lower || axis.labels[i] == axis.extentPair.upper) {
                        // On vertical axes, an extent label whose hit-test box leaves 0 to
                        // zoom.height is dropped; return@forEach skips only this index.
                        val bounds = text.hitTester
                        if (bounds.top < 0.0 || bounds.bottom > zoom.height) {
                            return@forEach
                        }
                    }
                    textRenderData.add(text)
                }
            }
        } else {
            // With a null arrowFactory, this branch adds nothing, even at visible positions.
            val iconFactory = options.arrowFactory
            axis.labels.forEach { label ->
                val value: Float = scale.mapValue(label).toFloat()
                tickXPositions.add(value)
            }
            tickXPositions.indices.forEach { i ->
                val xPos = tickXPositions[i]
                val add = if (isHorizontalOrientation) {
                    zoom.isLeftWithin(xPos) && zoom.isRightWithin(xPos)
                } else {
                    zoom.isTopWithin(xPos) && zoom.isZoomAtLeast(xPos)
                }
                if (add) {
                    val xLabel = if (isHorizontalOrientation) xPos else position
                    val yLabel = if (isHorizontalOrientation) position else xPos
                    if (iconFactory != null) {
                        val primaryValue = axis.labels[i]!!
                        val iconFactoryKind = iconFactory.kind
                        // Kind 0 uses secondary items, styles and arrows, and every other kind
                        // uses the primary ones; both produce the same layout.
                        val bm: TextShape2 = when (iconFactoryKind) {
                            0 -> {
                                val itemsList = iconFactory.items
                                val listIndex: Int = iconFactory.cursor
                                val count: Int = itemsList.size
                                // The item is picked at cursor modulo the item count. A result
                                // outside the list gives null, and a null item counts as dark true
                                // when choosing the arrow.
                                val infoItem: SecondaryItem? =
                                    itemsList.getOrNull(listIndex.rem(count)) as SecondaryItem?
                                val infoItemIsVisibleInDarkMode: Boolean = infoItem?.dark ?: true

                                val bm: TextShape2 = iconFactory.currentSecondaryStyle()
                                val mainTextBoxWidth: Float = ShaderPaintUtils.measureBlockWidth(bm)
                                val mainTextBoxHeight: Float = ShaderPaintUtils.measureBlockHeight(bm)
                                // The main block is centred on xLabel with its origin y at yLabel.
                                // The info text and arrow form one centred row below it,
                                // rowSpacing of 4 × density under the main block, with zero
                                // markerSpacing between text and arrow. Example: xLabel 100, info
                                // width 30 and arrow width 10 give tb.originX 80 and graphic.x
                                // 110.
                                bm.originX = xLabel - mainTextBoxWidth / 2.0f
                                bm.originY = yLabel + 0.0f

                                val tb: TextShape2 = iconFactory.nextSecondaryStyle()
                                val infoTextBoxWidth: Float = ShaderPaintUtils.measureBlockWidth(tb)
                                ShaderPaintUtils.measureBlockHeight(tb)

                                val graphic: SvgPicture = iconFactory.secondaryArrow(primaryValue, infoItemIsVisibleInDarkMode)
                                val graphicSize = graphic.size
                                val markerSpacing = CanvasKt.density() * 0.0f
                                val rowSpacing = CanvasKt.density() * 4.0f
                                // Centre the info text and its arrow below the main text
                                tb.originX = xLabel - (infoTextBoxWidth + markerSpacing + graphicSize.width) / 2.0f
                                tb.originY = bm.originY + mainTextBoxHeight + rowSpacing
                                graphic.x = tb.originX + infoTextBoxWidth + markerSpacing
                                graphic.y = tb.originY
                                // tb and graphic become children of bm, so only bm is added to the
                                // result.
                                bm.addChild(tb)
                                bm.addChild(graphic)

                                bm
                            }
                            else -> {
                                val itemsList = iconFactory.items
                                val listIndex = iconFactory.cursor
                                val count = itemsList.size
                                // Same placement as kind 0, with the dark flag likewise defaulting
                                // to true for a missing item.
                                val primaryItem: PrimaryItem? =
                                    itemsList.getOrNull(listIndex.rem(count)) as PrimaryItem?
                                val infoItemIsVisibleInDarkMode: Boolean = primaryItem?.dark ?: true
                                val bm = iconFactory.currentPrimaryStyle()
                                val mainTextBoxWidth = ShaderPaintUtils.measureBlockWidth(bm)
                                val mainTextBoxHeight = ShaderPaintUtils.measureBlockHeight(bm)
                                bm.originX = xLabel - mainTextBoxWidth / 2.0f
                                bm.originY = yLabel + 0.0f
                                val tb = iconFactory.nextPrimaryStyle()
                                val infoTextBoxWidth = ShaderPaintUtils.measureBlockWidth(tb)
                                ShaderPaintUtils.measureBlockHeight(tb)
                                val graphic = iconFactory.primaryArrow(primaryValue, infoItemIsVisibleInDarkMode)
                                val graphicSize = graphic.size
                                val markerSpacing = CanvasKt.density() * 0.0f
                                val rowSpacing = CanvasKt.density() * 4.0f

                                tb.originX = xLabel - (infoTextBoxWidth + markerSpacing + graphicSize.width) / 2.0f
                                tb.originY = bm.originY + mainTextBoxHeight + rowSpacing

                                graphic.x = tb.originX + infoTextBoxWidth + markerSpacing
                                graphic.y = tb.originY
                                bm.addChild(tb)
                                bm.addChild(graphic)

                                bm
                            }
                        }
                        textRenderData.add(bm)
                    }
                }
            }
        }
        return textRenderData
    }

}
