package unnamed

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.nextUp
import kotlin.math.round
import kotlin.math.sin

/**
 * Calculates tick positions for axes.
 */
class TickCalculator : PathMeasureListener {
    /**
     * Both constants hold the same value, (0, 0).
     */
    companion object {
        /**
         * A zero point representation.
         */
        val ZERO_POINT: ChartSize = ChartSize.sizeOf(0F, 0F)

        /**
         * A zero offset representation.
         */
        val ZERO_OFFSET: ChartSize = ChartSize.sizeOf(0F, 0F)
    }

    /**
     * Measures the tick value range of the axis.
     *
     * @param referenceAxis defines the reference axis
     * @param targetAxis    defines the target axis
     */
    override fun measureSegment(
        referenceAxis: PlotBase, targetAxis: ChartAxis2
    ): Pair<Any?, Any?> {
        // Obtain the chart options from the target axis
        val chartOptions = targetAxis.chartOptions

        // Check if the tick values are specified in the chart options
        val tickValues: List<Any>? = chartOptions.customLabels as List<Any>?
        // The emptiness check matters because first() and last() throw on an empty list.
        if (tickValues != null && tickValues.isNotEmpty()) {
            // If tick values are available, use the first and last values as the minimum and maximum values
            val minValue: Any? = tickValues.first()

            // Get the last value in the list
            val maxValue: Any? = tickValues.last()

            // Return the minimum and maximum values as a pair
            return Pair(minValue, maxValue)
        } else {
            // If tick values are not specified, check if the axis is discrete
            if (chartOptions.useRawBounds) {
                // For discrete axes, use the minimum and maximum values of the axis
                val minValue: Any? = targetAxis.minValue

                // Get the maximum value of the axis
                val maxValue: Any? = targetAxis.maxValue

                // Return the min and max values as a pair
                return Pair(minValue, maxValue)
            } else {
                // For non-discrete axes, calculate the tick values based on the minimum and maximum values and the step size

                // Get the minimum value as a double
                val minValue = targetAxis.minValue as Double

                // Get the maximum value as a double
                val maxValue = targetAxis.maxValue as Double

                // Calculate the step size for tick values
                val step = targetAxis.step

                // Calculate the range of the axis (maximum value - minimum value)
                val range = abs(maxValue - minValue)

                // Check if step is zero or range is zero or negative, or if range is infinite
                if (step == 0.0 || range <= 0 || range.isInfinite()) {
                    // No valid range can be measured
                    return Pair(Double.NaN, Double.NaN)
                }

                // Check if the current axis is the reference axis and its range start equals its range end
                if (targetAxis === referenceAxis.renderState && targetAxis.rangeStart == targetAxis.rangeEnd) {
                    // Use the range end as both bounds
                    val limit = targetAxis.rangeEnd
                    // When start equals end on the reference axis, the range collapses to that
                    // single value.
                    return Pair(limit, limit)
                }

                // Initialize a variable to store the lower bound of the tick value range
                var lowerBound = 0.0

                // Check if the step is non-zero
                if (step != 0.0) {
                    // Calculate the lower bound of the tick value range by rounding up the minimum value to the nearest step
                    lowerBound = ceil(minValue / step) * step
                }

                // Normalize -0.0 to 0.0
                if (lowerBound == 0.0) {
                    // Reassigning replaces -0.0 with +0.0, since -0.0 == 0.0 is true for Double.
                    // For example, ceil(-0.5 / 1.0) * 1.0 yields -0.0.
                    lowerBound = 0.0
                }

                // Initialize a variable to store the upper bound of the tick value range
                var upperBound = 0.0

                // Check if the step is non-zero
                if (step != 0.0) {
                    // Calculate the upper bound of the tick value range by rounding down the maximum value to the nearest step
                    upperBound = floor(maxValue / step) * step

                    // Move to the next representable value above the upper bound
                    if (upperBound != Double.POSITIVE_INFINITY) {
                        // Adding 0.0 turns -0.0 into +0.0, so the sign test below picks the right
                        // direction.
                        val adjusted = upperBound + 0.0
                        // Adding 1 to the raw bits of a non-negative double, or subtracting 1 from
                        // a negative one, gives the next representable value above it. For
                        // example, 10.0 becomes 10.000000000000002. A tick landing exactly on the
                        // floored bound then still passes a <= test despite rounding.
                        upperBound =
                            Double.fromBits(adjusted.toRawBits() + if (adjusted >= 0.0) 1 else -1)
                    }
                }

                // Check if the minimum value is less than the lower bound of the calculated tick value range
                while (lowerBound < minValue) {
                    // Increase the lower bound by the step to get the next value in the range
                    lowerBound += step
                }

                // Step the upper bound down while it is above the maximum value
                while (upperBound > maxValue.nextUp()) {
                    // Decrease the upper bound by the step to get the previous value in the range
                    upperBound -= step
                }

                // Return the calculated tick value range as a pair
                return Pair(lowerBound, upperBound)
            }
        }
    }

    /**
     * Collects the tick labels of the axis between the given bounds.
     *
     * @param referenceAxis  defines the reference axis
     * @param targetAxis     defines the target axis
     * @param segment the minimum and maximum values of the range
     */
    override fun collectSegments(
        referenceAxis: PlotBase, targetAxis: ChartAxis2, segment: ArrayList<Any>
    ) {
        // Get the minimum and maximum values from the collected baseline values
        val minValue = segment[0] as Double
        // The list must hold Doubles at index 0 and 1. A shorter list throws
        // IndexOutOfBoundsException, and any other element type throws ClassCastException.
        val maxValue = segment[1] as Double

        // Clear the labels list in the current axis instance
        targetAxis.labels.clear()

        // Calculate the step size for tick values
        val step = targetAxis.step

        // Calculate the range of the axis (maximum value - minimum value)
        val range = abs(maxValue - minValue)

        // Check if step is zero or range is zero or negative, or if range is infinite
        if (step == 0.0 || range <= 0 || range.isInfinite()) {
            // An unusable range leaves the axis with no labels and a count of zero.
            targetAxis.labels = arrayListOf()
            targetAxis.itemCount = 0
            return
        }

        // Check if the current axis is the reference axis and its range start equals its range end
        if (targetAxis === referenceAxis.renderState && targetAxis.rangeStart == targetAxis.rangeEnd) {
            // Use the range end as the only label
            targetAxis.labels = arrayListOf<Any?>(targetAxis.rangeEnd)
            // itemCount is kept equal to labels.size on every exit path.
            targetAxis.itemCount = 1
            return
        }

        // Initialize a variable to store the lower bound of the tick value range
        var lowerBound = 0.0

        // Check if the step is non-zero
        if (step != 0.0) {
            // Calculate the lower bound of the tick value range by rounding up the minimum value to the nearest step
            lowerBound = ceil(minValue / step) * step
        }

        // Normalize -0.0 to 0.0
        if (lowerBound == 0.0) {
            // Reassigning replaces -0.0 with +0.0, so a first label at zero is not stored as
            // negative zero.
            lowerBound = 0.0
        }

        // Initialize a variable to store the upper bound of the tick value range
        var upperBound = 0.0

        // Check if the step is non-zero
        if (step != 0.0) {
            // Calculate the upper bound of the tick value range by rounding down the maximum value to the nearest step
            upperBound = floor(maxValue / step) * step

            // Move to the next representable value above the upper bound
            if (upperBound != Double.POSITIVE_INFINITY) {
                val adjusted = upperBound + 0.0
                // This moves the bound up by one representable value, so a tick exactly on it
                // survives accumulated rounding in the loop below.
                upperBound = Double.fromBits(adjusted.toRawBits() + if (adjusted >= 0.0) 1 else -1)
            }
        }

        // Calculate the tick value range by incrementing the lower bound by the step size until it exceeds the upper bound
        var tickValue = lowerBound
        // If step is too small to change tickValue, the loop would never end. For example, 1e17 +
        // 1.0 == 1e17 in double precision, so no labels are added at all.
        if (tickValue + step != tickValue) {
            while (tickValue <= upperBound) {
                targetAxis.labels.add(tickValue)
                tickValue += step
            }
        }
        // The size of the label list
        targetAxis.itemCount = targetAxis.labels.size
    }

    /**
     * Computes the step and the label rotation of the axis from the label size and the available space.
     *
     * @param referenceAxis    defines the reference axis
     * @param targetAxis       defines the target axis
     * @param deltaOffset   the label width
     * @param deltaTickX    the label height
     */
    override fun offsetSegment(
        referenceAxis: PlotBase,
        targetAxis: ChartAxis2,
        deltaOffset: Float,
        deltaTickX: Float
    ) {
        val chartOptions = targetAxis.chartOptions
        val isReferenceAxis = targetAxis === referenceAxis.renderState
        val marker = ChartSize.sizeOf(deltaOffset, deltaTickX)
        val labelX = marker.width
        val labelY = marker.height
        // With noRotation set, all rotated sizes equal the unrotated ones because the angle is 0.
        val rotation = if (!chartOptions.noRotation) chartOptions.tickLabelRotation else 0F
        // This is the factor that converts degrees to radians, about 0.01745.
        val rotationToRad = (PI / 180F).toFloat()
        var rotatedLabels = PointUtils.rotate(labelX, labelY, rotationToRad * rotation)

        // The first two values are the rounded unrotated label size; the next two are the rounded
        // size after rotation.
        targetAxis.gridScale = round(labelX)
        targetAxis.markerScale = round(labelY)
        targetAxis.labelScale = round(rotatedLabels.width)
        targetAxis.lineScale = round(rotatedLabels.height)

        val endOfOffset = ArrayUtils.domainMax(referenceAxis, targetAxis) as Double
        val startOfOffset = ArrayUtils.domainMin(referenceAxis, targetAxis) as Double
        val axisSize = abs(startOfOffset - endOfOffset)
        // Only the reference axis can be ordinal, and only when its start equals its end.
        val isOrdinal = if (isReferenceAxis) (targetAxis.rangeStart == targetAxis.rangeEnd) else false

        if (chartOptions.tickLabelSizeLimited && !chartOptions.noRotation) {
            var wrapWidth = chartOptions.tickLabelMaxWidth
            if (!wrapWidth.isNaN() && marker.width > wrapWidth) {
                if ((isReferenceAxis && referenceAxis.config.canvas.isTransposed) || (!isReferenceAxis && !referenceAxis.config.canvas.isTransposed)) {
                    if (rotation != 0F && targetAxis.labelScale > wrapWidth) {
                        wrapWidth = ReportUtils.subtractAbsProduct(
                            targetAxis.markerScale, cos(rotationToRad * rotation), wrapWidth
                        ) / sin(rotationToRad * rotation)
                    }
                } else {
                    if (rotation != 0F && targetAxis.lineScale > wrapWidth) {
                        // This solves for the width w that satisfies w·sin + |h·cos| = wrap width.
                        // For example, a wrap width of 100 and a height of 20 at 90° give w ≈ 100.
                        wrapWidth = ((wrapWidth - abs(targetAxis.markerScale * cos(rotationToRad * rotation))) / sin(rotationToRad * rotation))
                    }
                }
                // marker is modified in place to the wrapped width, and the rotated size is
                // recomputed from it.
                marker.width = wrapWidth
                rotatedLabels = PointUtils.rotateDegrees(marker, rotation)
            }
        }

        // Coordinate mode swaps which label dimension and which viewport side are compared.
        val isCoordinateMode = chartOptions.position.isHorizontal()
        val labelScale = if (!isCoordinateMode) marker.height.toDouble() else marker.width.toDouble()
        val lineScale = if (!isCoordinateMode) rotatedLabels.height.toDouble() else rotatedLabels.width.toDouble()
        val ticks =
            if (!isCoordinateMode) referenceAxis.zoomPan.rect.width else referenceAxis.zoomPan.rect.height
        val maxTickCount = chartOptions.tickCount

        // With no space available, step and rotation are left unchanged; the pool release below
        // still runs.
        if (ticks > 0) {
            when (chartOptions.scaleMode) {
                ScaleMode.AUTO -> {
                    if (ticks > 0) {
                        if (isOrdinal) {
                            targetAxis.labelScale = targetAxis.gridScale
                            targetAxis.lineScale = targetAxis.markerScale
                            // The step is at least 1.0. rangeEnd!! throws if rangeEnd is null.
                            targetAxis.step = max(targetAxis.rangeEnd!!, 1.0)
                            targetAxis.rotationDegrees = 0F
                        } else {
                            if (targetAxis.isValidInterval()) {
                                var increment = chartOptions.interval
                                targetAxis.step = increment
                                // Candidate steps grow by |minStep| until the labels fit, either
                                // upright or rotated, or until the step reaches the axis size.
                                while (increment < abs(axisSize)) {
                                    val itemCount = kotlin.math.floor(axisSize / increment).toInt()
                                    // For example, axisSize 100 with increment 10 gives 10 labels.
                                    // With a label size of 20, the 200 units needed must be under
                                    // ticks to use upright labels.
                                    if (itemCount * labelScale < ticks) {
                                        targetAxis.labelScale = targetAxis.gridScale
                                        targetAxis.lineScale = targetAxis.markerScale
                                        targetAxis.step = increment
                                        targetAxis.rotationDegrees = 0F
                                        break
                                    } else if (!AccountsDatabase.isPointInCone(
                                            targetAxis.zScale.measure(increment).toFloat(), rotation, marker, rotatedLabels, isCoordinateMode
                                        )
                                    ) {
                                        targetAxis.step = increment
                                        targetAxis.rotationDegrees = rotation
                                        break
                                    }
                                    increment += abs(chartOptions.interval)
                                }
                            } else {
                                if (targetAxis.zScale.scaleType == ScaleType.LINEAR) {
                                    // These are how many upright and how many rotated labels fit.
                                    // For example, 300 / 40 gives 7.
                                    var proposedTicks = kotlin.math.floor(ticks / labelScale).toInt()
                                    var proposedRotatedTicks = kotlin.math.floor(ticks / lineScale).toInt()
                                    // The upright count is capped at maxTicks, and the rotated
                                    // count is forced to match.
                                    if (proposedTicks > maxTickCount) {
                                        proposedTicks = maxTickCount.toInt()
                                        proposedRotatedTicks = proposedTicks
                                    }

                                    // Rotation is considered only when rotated labels fit more
                                    // ticks than upright ones.
                                    if (proposedTicks < proposedRotatedTicks || proposedTicks > maxTickCount) {
                                        if (proposedRotatedTicks <= maxTickCount) {
                                            targetAxis.step = UtilityHelpers.niceStep(targetAxis, axisSize, maxTickCount)
                                            targetAxis.rotationDegrees = rotation
                                        } else {
                                            val nextTick = UtilityHelpers.niceStep(targetAxis, axisSize, maxTickCount)
                                            val itemCount = kotlin.math.floor(axisSize / nextTick).toFloat()
                                            // Upright labels are used if the computed step leaves
                                            // room for them; otherwise the rotation is applied.
                                            if (itemCount * labelScale < ticks) {
                                                targetAxis.labelScale = targetAxis.gridScale
                                                targetAxis.lineScale = targetAxis.markerScale
                                                targetAxis.step = nextTick
                                                targetAxis.rotationDegrees = 0F
                                            } else {
                                                targetAxis.step = nextTick
                                                targetAxis.rotationDegrees = rotation
                                            }
                                        }
                                    } else {
                                        targetAxis.labelScale = targetAxis.gridScale
                                        targetAxis.lineScale = targetAxis.markerScale
                                        targetAxis.step = UtilityHelpers.niceStep(
                                            targetAxis, axisSize, proposedTicks.toFloat()
                                        )
                                        targetAxis.rotationDegrees = 0F
                                    }
                                } else {
                                    targetAxis.labelScale = targetAxis.gridScale
                                    targetAxis.lineScale = targetAxis.markerScale
                                    targetAxis.step = UtilityHelpers.niceStep(targetAxis, axisSize, maxTickCount)
                                    targetAxis.rotationDegrees = 0F
                                }
                            }
                        }
                    }
                }

                ScaleMode.FORCED -> {
                    if (isOrdinal) {
                        targetAxis.step = max(targetAxis.rangeEnd!!, 1.0)
                        targetAxis.rotationDegrees = 0F
                    } else {
                        if (targetAxis.isValidInterval()) {
                            var increment = chartOptions.interval
                            targetAxis.step = increment
                            while (increment < abs(axisSize)) {
                                if (!AccountsDatabase.isPointInCone(
                                        targetAxis.zScale.measure(increment).toFloat(), rotation, marker, rotatedLabels, isCoordinateMode
                                    )
                                ) {
                                    targetAxis.step = increment
                                    targetAxis.rotationDegrees = rotation
                                    break
                                }
                                increment += abs(chartOptions.interval)
                            }
                        } else {
                            if (targetAxis.zScale.scaleType == ScaleType.LINEAR) {
                                // The starting step spreads maxTicks over the axis. For example,
                                // 100 / 6 gives ceil(16.67) = 17.
                                var increment = ceil(axisSize / maxTickCount)
                                while (increment < axisSize) {
                                    if (!AccountsDatabase.isPointInCone(
                                            targetAxis.zScale.measure(increment).toFloat(), rotation, marker, rotatedLabels, isCoordinateMode
                                        )
                                    ) break
                                    // Doubling gives candidates 17, 34, 68 and so on until labels
                                    // fit or the step reaches the axis size.
                                    increment *= 2
                                }
                                targetAxis.step = increment
                                targetAxis.rotationDegrees = rotation
                            } else {
                                targetAxis.step = ceil(axisSize / maxTickCount)
                                targetAxis.rotationDegrees = rotation
                            }
                        }
                    }
                }
            }
        }
        // Both pooled sizes are returned on every path, so neither may be used after this point.
        ChartSize.pool.accepts(rotatedLabels)
        ChartSize.pool.accepts(marker)
    }
}
