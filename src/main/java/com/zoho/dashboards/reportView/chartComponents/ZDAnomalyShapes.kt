/*
 * Draws one anomaly marker on a chart canvas in one of six outlines, picked from an
 * AnomalyInfo.AnomalyShape value by drawAnomalyShape, the only public entry. Each private routine
 * reads the marker's centre (x, y), boundSize, colours and Paint.Style. The arrow, diamond, square
 * and triangle routines can first rotate the canvas about that centre. The arrow, diamond,
 * triangle and star outlines are all built in the shared MARKER_PATH, which each routine resets
 * first, so draws must not overlap. The caller's Paint is changed in place (colour, alpha, style,
 * stroke width, and for stars also shader and path effect) and is left that way on return.
 */
package com.zoho.dashboards.reportView.chartComponents

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.reportView.AnomalyInfo
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class ZDAnomalyShapes {
    companion object {
        /**
         * Builds a right-pointing arrow inside the marker bounds: a shaft of height
         * boundSize.height * thicknessFactor running from the left edge to notchX, then a head
         * from notchX to the tip at the right edge. For a 20 x 20 marker centred at (100, 100),
         * thickness is 20 * 0.2 = 4, so the shaft spans y 96 to 104, notchX is 90 + 20 * 0.41 =
         * 98.2, and the tip is at (110, 100).
         */
        private fun drawArrowMarker(
            angle: Float,
            arrowLengthFactor: Float = 0.41f,
            thicknessFactor: Float = 0.4f,
            chartMarker: MarkerShape,
            canvas: Canvas,
            paint: Paint
        ) {
            val centerX = chartMarker.x
            val centerY = chartMarker.y

            val topY = centerY - chartMarker.boundSize.height / 2f
            val bottomY = centerY + chartMarker.boundSize.height / 2f
            val rightX = centerX + chartMarker.boundSize.width / 2f
            val leftX = centerX - chartMarker.boundSize.width / 2f

            val thickness = chartMarker.boundSize.height * (thicknessFactor / 2)
            val topBodyY = centerY - thickness
            val bottomBodyY = centerY + thickness
            val notchX = leftX + chartMarker.boundSize.width * arrowLengthFactor

            // The canvas is saved and rotated about the marker centre only for a non-zero angle.
            // The count from save() is later passed to restoreToCount so the rotation does not
            // carry over into later drawing on the same canvas.
            val restoreValue = if (angle == 0f) null else {
                canvas.save().also {
                    canvas.rotate(angle, centerX, centerY)
                }
            }

            MARKER_PATH.reset()
            MARKER_PATH.moveTo(leftX, topBodyY)
            MARKER_PATH.lineTo(notchX, topBodyY)
            MARKER_PATH.lineTo(notchX, topY)
            MARKER_PATH.lineTo(rightX, centerY)
            MARKER_PATH.lineTo(notchX, bottomY)
            MARKER_PATH.lineTo(notchX, bottomBodyY)
            MARKER_PATH.lineTo(leftX, bottomBodyY)
            MARKER_PATH.close()

            // Fill and stroke are separate passes, so FILL_AND_STROKE draws the path twice, with
            // the stroke on top. Each pass sets its own colour because the same Paint is reused.
            if (chartMarker.style == Paint.Style.FILL || chartMarker.style == Paint.Style.FILL_AND_STROKE) {
                paint.let {
                    it.color = chartMarker.color
                    // Alpha is set after color because assigning color also replaces the paint's
                    // alpha with the colour's own alpha channel.
                    it.alpha = chartMarker.alpha
                    it.style = Paint.Style.FILL
                }
                canvas.drawPath(MARKER_PATH, paint)
            }

            if (chartMarker.style == Paint.Style.STROKE || chartMarker.style == Paint.Style.FILL_AND_STROKE) {

                paint.let {
                    it.color = chartMarker.strokeColor
                    it.alpha = chartMarker.strokeAlpha
                    it.strokeWidth = chartMarker.strokeWidth
                    it.style = Paint.Style.STROKE
                }

                canvas.drawPath(MARKER_PATH, paint)
            }

            restoreValue?.let {
                canvas.restoreToCount(it)
            }
        }


        /**
         * The radius is half of boundSize.width and the height is ignored, so a non-square bound
         * still gives a circle. There is no rotation step.
         */
        private fun drawCircleMarker(
            chartMarker: MarkerShape,
            canvas: Canvas,
            paint: Paint
        ) {
            val centerX = chartMarker.x
            val centerY = chartMarker.y


            if (chartMarker.style == Paint.Style.FILL || chartMarker.style == Paint.Style.FILL_AND_STROKE) {
                paint.let {
                    it.color = chartMarker.color
                    it.alpha = chartMarker.alpha
                    it.style = Paint.Style.FILL
                }
                canvas.drawCircle(
                    centerX,
                    centerY,
                    chartMarker.boundSize.width / 2f,
                    paint
                )
            }

            // Returns early for a plain FILL style, so only STROKE and FILL_AND_STROKE reach the
            // outline pass.
            if (chartMarker.style != Paint.Style.STROKE && chartMarker.style != Paint.Style.FILL_AND_STROKE)
                return

            paint.let {
                it.color = chartMarker.strokeColor
                it.alpha = chartMarker.strokeAlpha
                it.strokeWidth = chartMarker.strokeWidth
                it.style = Paint.Style.STROKE
            }

            canvas.drawCircle(
                centerX,
                centerY,
                chartMarker.boundSize.width / 2f,
                paint
            )
        }

        /**
         * The diamond's four corners are the midpoints of the bound's top, right, bottom and left
         * edges.
         */
        private fun drawDiamondMarker(
            angle: Float,
            chartMarker: MarkerShape,
            canvas: Canvas,
            paint: Paint
        ) {
            val centerX = chartMarker.x
            val centerY = chartMarker.y

            val topY = centerY - chartMarker.boundSize.height / 2f
            val bottomY = centerY + chartMarker.boundSize.height / 2f
            val rightX = centerX + chartMarker.boundSize.width / 2f
            val leftX = centerX - chartMarker.boundSize.width / 2f

            val restoreValue = if (angle == 0f) null else {
                canvas.save().also {
                    canvas.rotate(angle, centerX, centerY)
                }
            }

            MARKER_PATH.reset()
            MARKER_PATH.moveTo(centerX, topY)
            MARKER_PATH.lineTo(rightX, centerY)
            MARKER_PATH.lineTo(centerX, bottomY)
            MARKER_PATH.lineTo(leftX, centerY)
            MARKER_PATH.close()

            if (chartMarker.style == Paint.Style.FILL || chartMarker.style == Paint.Style.FILL_AND_STROKE) {
                paint.let {
                    it.color = chartMarker.color
                    it.alpha = chartMarker.alpha
                    it.style = Paint.Style.FILL
                }
                canvas.drawPath(MARKER_PATH, paint)
            }

            if (chartMarker.style == Paint.Style.STROKE || chartMarker.style == Paint.Style.FILL_AND_STROKE) {

                paint.let {
                    it.color = chartMarker.strokeColor
                    it.alpha = chartMarker.strokeAlpha
                    it.strokeWidth = chartMarker.strokeWidth
                    it.style = Paint.Style.STROKE
                }

                canvas.drawPath(MARKER_PATH, paint)
            }

            restoreValue?.let {
                canvas.restoreToCount(it)
            }
        }

        /**
         * Draws an axis-aligned rectangle using both the width and the height of the bounds, so it
         * is square only when boundSize is. Any rotation comes from the canvas transform set up
         * below.
         */
        private fun drawSquareMarker(
            angle: Float,
            chartMarker: MarkerShape,
            canvas: Canvas,
            paint: Paint
        ) {
            val centerX = chartMarker.x
            val centerY = chartMarker.y


            val topY = centerY - chartMarker.boundSize.height / 2f
            val bottomY = centerY + chartMarker.boundSize.height / 2f
            val rightX = centerX + chartMarker.boundSize.width / 2f
            val leftX = centerX - chartMarker.boundSize.width / 2f

            val restoreValue = if (angle == 0f) null else {
                canvas.save().also {
                    canvas.rotate(angle, centerX, centerY)
                }
            }

            if (chartMarker.style == Paint.Style.FILL || chartMarker.style == Paint.Style.FILL_AND_STROKE) {
                paint.let {
                    it.color = chartMarker.color
                    it.alpha = chartMarker.alpha
                    it.style = Paint.Style.FILL
                }
                canvas.drawRect(
                    leftX,
                    topY,
                    rightX,
                    bottomY,
                    paint
                )
            }

            if (chartMarker.style == Paint.Style.STROKE || chartMarker.style == Paint.Style.FILL_AND_STROKE) {
                paint.let {
                    it.color = chartMarker.strokeColor
                    it.alpha = chartMarker.strokeAlpha
                    it.strokeWidth = chartMarker.strokeWidth
                    it.style = Paint.Style.STROKE
                }
                canvas.drawRect(
                    leftX, topY, rightX,
                    bottomY,
                    paint
                )
            }

            restoreValue?.let {
                canvas.restoreToCount(it)
            }

        }

        /**
         * Builds a six-pointed star from 12 vertices spaced 30 degrees apart. Vertices at odd
         * multiples of 30 degrees lie on the full radius and those at even multiples on half the
         * radius. The star is never rotated.
         */
        private fun drawStarMarker(
            chartMarker: MarkerShape,
            canvas: Canvas,
            paint: Paint
        ) {

            MARKER_PATH.reset()

            val radius = chartMarker.boundSize.width / 2
            val angleStep = (PI / 6).toFloat()

            // The first vertex is at 30 degrees (i = 1), on the full radius.
            val startX = (cos(angleStep.toDouble()) * radius + chartMarker.x).toFloat()
            val startY = (sin(angleStep.toDouble()) * radius + chartMarker.y).toFloat()

            MARKER_PATH.moveTo(startX, startY)
            MARKER_PATH.lineTo(startX, startY)
            // Points alternate between the full and half radius
            for (i in 2..12) {
                // (i % 2 + 1) / 2 gives 1 for odd i and 0.5 for even i. With radius 10, i = 2 (60
                // degrees) lands 5 from the centre and i = 3 (90 degrees) lands 10 from it. On the
                // canvas, y grows downward, so 90 degrees points below the centre.
                val currentRadius = radius * (i % 2 + 1) / 2
                val pointX = (cos((angleStep * i).toDouble()) * currentRadius + chartMarker.x).toFloat()
                val pointY = (sin((angleStep * i).toDouble()) * currentRadius + chartMarker.y).toFloat()

                MARKER_PATH.lineTo(pointX, pointY)
            }

            MARKER_PATH.close()

            val style = chartMarker.style
            // A gradient shader is sized to the star's bounding square and assigned to the paint.
            // It stays on the paint after this call returns.
            chartMarker.gradient?.apply {
                val rectF = RectF(
                    chartMarker.x - radius,
                    chartMarker.y - radius,
                    chartMarker.x + radius,
                    chartMarker.y + radius
                )

                val shader = this.applyGradient(rectF, chartMarker.color)
                paint.shader = shader
            }

            // A dash effect is set only when the interval array is non-null and non-empty. Like
            // the shader, it remains on the paint afterwards.
            chartMarker.lineDashIntervals?.also {
                if (it.isNotEmpty()) {
                    paint.pathEffect =
                        DashPathEffect(it, chartMarker.lineDashPhase)
                }
            }

            // The fill uses the marker's color and alpha, or the gradient shader when one was
            // set above.
            if (style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
                paint.color = chartMarker.color
                paint.alpha = chartMarker.alpha
                paint.style = Paint.Style.FILL
                canvas.drawPath(MARKER_PATH, paint)
            }

            if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = chartMarker.strokeWidth
                paint.color = chartMarker.strokeColor
                paint.alpha = chartMarker.strokeAlpha
                canvas.drawPath(MARKER_PATH, paint)
            }
        }

        /**
         * The apex sits at the top centre of the bounds and the base runs along the bottom edge,
         * from the right corner to the left.
         */
        private fun drawTriangleMarker(
            angle: Float,
            chartMarker: MarkerShape,
            canvas: Canvas,
            paint: Paint
        ) {
            val centerX = chartMarker.x
            val centerY = chartMarker.y

            val topY = centerY - chartMarker.boundSize.height / 2f
            val bottomY = centerY + chartMarker.boundSize.height / 2f
            val rightX = centerX + chartMarker.boundSize.width / 2f
            val leftX = centerX - chartMarker.boundSize.width / 2f

            val restoreValue = if (angle == 0f) null else {
                canvas.save().also {
                    canvas.rotate(angle, centerX, centerY)
                }
            }

            //Create a path of triangle
            MARKER_PATH.reset()
            MARKER_PATH.moveTo(centerX, topY)
            MARKER_PATH.lineTo(rightX, bottomY)
            MARKER_PATH.lineTo(leftX, bottomY)
            MARKER_PATH.close()


            if (chartMarker.style == Paint.Style.FILL || chartMarker.style == Paint.Style.FILL_AND_STROKE) {
                paint.let {
                    it.color = chartMarker.color
                    it.alpha = chartMarker.alpha
                    it.style = Paint.Style.FILL
                }
                canvas.drawPath(MARKER_PATH, paint)
            }

            if (chartMarker.style == Paint.Style.STROKE || chartMarker.style == Paint.Style.FILL_AND_STROKE) {

                paint.let {
                    it.color = chartMarker.strokeColor
                    it.alpha = chartMarker.strokeAlpha
                    it.strokeWidth = chartMarker.strokeWidth
                    it.style = Paint.Style.STROKE
                }

                canvas.drawPath(MARKER_PATH, paint)
            }

            restoreValue?.let {
                canvas.restoreToCount(it)
            }
        }

        /**
         * Picks the drawing routine for shape. The Circle and Star routines take no angle, so
         * rotationAngle has no effect on them.
         */
        fun drawAnomalyShape(
            shape: AnomalyInfo.AnomalyShape,
            rotationAngle: Float,
            marker: MarkerShape,
            canvas: Canvas,
            paint: Paint
        ) {
            when (shape) {
                AnomalyInfo.AnomalyShape.Triangle -> {
                    drawTriangleMarker(rotationAngle, marker, canvas, paint)
                }
                AnomalyInfo.AnomalyShape.Arrow -> {
                    // Named arguments are needed because the defaulted length and thickness
                    // factors sit between angle and chartMarker. The arrow therefore always uses
                    // the 0.41 and 0.4 defaults.
                    drawArrowMarker(
                        rotationAngle,
                        chartMarker = marker,
                        canvas = canvas,
                        paint = paint
                    )
                }
                AnomalyInfo.AnomalyShape.Circle -> {
                    drawCircleMarker(marker, canvas, paint)
                }
                AnomalyInfo.AnomalyShape.Diamond -> {
                    drawDiamondMarker(rotationAngle, marker, canvas, paint)
                }
                AnomalyInfo.AnomalyShape.Square -> {
                    drawSquareMarker(rotationAngle, marker, canvas, paint)
                }
                AnomalyInfo.AnomalyShape.Star -> {
                    drawStarMarker(marker, canvas, paint)
                }
            }
        }
    }
}
