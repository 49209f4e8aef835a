/*
 * Draws a line series on a DrawScope2 canvas, with points spread evenly across the width. Each run
 * of non-null points becomes one path starting on the bottom edge, and
 * LineChartDrawing.drawSegment draws a run once a null or the end of the list closes it. When
 * isGradientFill is set, drawPoints then makes a second pass over every point.
 */
package unnamed

import androidx.core.graphics.PathUtils

class PathRenderer(
    val points: List<Double?>,
    val strokeWidth: Double,
    val fillColor: Double,
    val startTime: Long,
    val animProgress: Float,
    val lineColor: Long,
    strokeWidthPadding: Float,
    val isGradientFill: Boolean,
    val fillOpacity: Float
) : Function1<DrawScope2, Unit> {

    override fun invoke(scope: DrawScope2) {
        // packedSize holds the width's float bits in its high 32 bits and the height's in the low
        // 32.
        val canvasWidth = Float.fromBits((scope.packedSize() shr 32).toInt())
        val canvasHeight = Float.fromBits((scope.packedSize() and 0xFFFFFFFFL).toInt())

        if (this.points.isNotEmpty()) {
            if (this.points.size == 1) {
                val start = this.points[0]
            }

            var xStep = 0f
            if (this.points.size > 1) {
                // Width 300 with 4 points gives a step of 100; with one point the step stays 0,
                // avoiding a division by zero.
                xStep = canvasWidth / (this.points.size - 1)
            }

            var currentPath: PlatformPath? = null
            var lastX = 0f
            var lastY = 0f
            // True while the current run holds only one point; for [1, null, 2, 3] the first run
            // is drawn with true and the second with false.
            var gapJustBroken = false

            for ((dataIndex, value) in this.points.withIndex()) {
                if (value == null) {
                    // Gap in data (null point): draw the open segment and start over
                    if (currentPath != null) {
                        LineChartDrawing.drawSegment(scope, currentPath, lastX, lastY, canvasHeight, gapJustBroken, this.lineColor, this.startTime, this.animProgress)
                        currentPath = null
                        gapJustBroken = false
                    }
                } else {
                    // Map the data point to canvas coordinates
                    val position = LineChartDrawing.computePoint(dataIndex, value, xStep, this.strokeWidth, this.fillColor, canvasHeight)
                    val posX = (position.first as Number).toFloat()
                    val posY = (position.second as Number).toFloat()

                    if (currentPath == null) {
                        currentPath = PathUtils.createPath()
                        // Starting at canvasHeight makes the path rise from the bottom edge to the
                        // first point.
                        currentPath.moveTo(posX, canvasHeight)
                        currentPath.lineTo(posX, posY)
                        gapJustBroken = true
                    } else {
                        currentPath.lineTo(posX, posY)
                        gapJustBroken = false
                    }

                    lastX = posX
                    lastY = posY
                }
            }

            // Close final path segment at end of loop
            if (currentPath != null) {
                LineChartDrawing.drawSegment(scope, currentPath, lastX, lastY, canvasHeight, gapJustBroken, this.lineColor, this.startTime, this.animProgress)
            }

            // Extra pass over all points when enabled
            if (this.isGradientFill) {
                LineChartDrawing.drawPoints(scope, this.points, xStep, this.strokeWidth, this.fillColor, canvasHeight, this.startTime, this.fillOpacity)
            }
        }
    }
}
