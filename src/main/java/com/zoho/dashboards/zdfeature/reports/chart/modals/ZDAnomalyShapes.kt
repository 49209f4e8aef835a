/*
 * Draws one anomaly marker onto an Android Canvas in one of six shapes, each sized by the
 * MarkerShape's boundSize and centered on its x and y. drawAnomalyShape is the only public entry
 * point and passes the marker, canvas and paint to one private drawing routine per shape. Every
 * path-based routine rebuilds the single shared MARKER_PATH before drawing. Each routine writes
 * its colors, alpha, style and stroke width into the caller's Paint, and those values are still on
 * the Paint when the call returns. When a routine rotates, it saves the canvas first and restores
 * it at the end, so the rotation does not carry over to later drawing.
 */
package com.zoho.dashboards.zdfeature.reports.chart.modals

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.zdfeature.reports.chart.modals.AnomalyInfo.AnomalyShape

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Shared by every path-based marker routine, so each one calls reset() before adding points and
 * never relies on what an earlier call left in it.
 */
internal val MARKER_PATH = Path()

class ZDAnomalyShapes {
    // Kept in a companion object so callers can use ZDAnomalyShapes.drawAnomalyShape without
    // creating an instance.
    companion object {
        /**
         * Builds a right-pointing arrow inside the bounds, then rotates it about the marker
         * center. The stem runs from the left edge for arrowStemLengthPercent of the width and is
         * arrowStemWidthPercent of the height thick. The head spans the full height and narrows to
         * a point at the right edge.
         */
        private fun drawArrowMarker(
            rotationAngle: Float,
            arrowStemLengthPercent: Float = 0.41f,
            arrowStemWidthPercent: Float = 0.4f,
            marker: MarkerShape,
            canvas: Canvas,
            paint: Paint
        ) {
            val x = marker.x
            val y = marker.y
            val yMin = marker.y - marker.boundSize.height / 2
            val yMax = marker.y + marker.boundSize.height / 2
            val xMax = marker.x + marker.boundSize.width / 2
            val xMin = marker.x - marker.boundSize.width / 2
            // Example: a 100x50 bound at (0,0) gives xMin -50, xRight -50 + 41 = -9 and tip xMax
            // 50, so the stem covers 41 of the 100 units.
            val xRight = marker.x - marker.boundSize.width / 2 + marker.boundSize.width * arrowStemLengthPercent
            // With the same 100x50 bound, the stem edges are at y = ∓50 × 0.2 = ∓10, while the
            // head corners are at yMin -25 and yMax 25.
            val yMinHead = marker.y - marker.boundSize.height * (arrowStemWidthPercent / 2)
            val yMaxHead = marker.y + marker.boundSize.height * (arrowStemWidthPercent / 2)
            val arrowPath = MARKER_PATH

            var save: Int? = null

            // The save count is taken before rotating so that restoreToCount at the end removes
            // this rotation; the pivot is the marker center, so the shape turns in place.
            if (rotationAngle != 0f) {
                save = canvas.save()
                canvas.rotate(rotationAngle, x, y)
            }
            // Define the path for the arrow.
            arrowPath.reset()
            arrowPath.moveTo(xMin, yMinHead) // Start from the top-left of the arrow stem
            arrowPath.lineTo(xRight, yMinHead) // Draw to the top-right of the arrow stem
            arrowPath.lineTo(xRight, yMin) // Draw up to the top corner of the arrow head
            arrowPath.lineTo(xMax, y) // Draw to the arrow head tip
            arrowPath.lineTo(xRight, yMax) // Draw to the bottom corner of the arrow head
            arrowPath.lineTo(xRight, yMaxHead) // Draw to the bottom-right of the arrow stem
            arrowPath.lineTo(xMin, yMaxHead) // Draw back to the bottom-left of the arrow stem
            arrowPath.close() // Close the path back to the starting point
            val style = marker.style

            // Fill marker
            if (style == Paint.Style.FILL || marker.style == Paint.Style.FILL_AND_STROKE) {
                paint.color = marker.color
                paint.alpha = marker.alpha
                paint.style = Paint.Style.FILL
                canvas.drawPath(arrowPath, paint)
            }

            // Stroke marker
            if (style == Paint.Style.STROKE || marker.style == Paint.Style.FILL_AND_STROKE) {
                paint.color = marker.strokeColor
                paint.alpha = marker.strokeAlpha
                paint.strokeWidth = marker.strokeWidth
                paint.style = Paint.Style.STROKE
                canvas.drawPath(arrowPath, paint)
            }
            // When the rotation angle was 0, save stays null and no restore is needed.
            save?.let { canvas.restoreToCount(it) }
        }

        /**
         * Draws a circle centered on the marker; the rotation angle is not accepted because a
         * circle looks the same at any angle.
         */
        private fun drawCircleMarker(marker: MarkerShape, canvas: Canvas, paint: Paint) {
            val x = marker.x
            val y = marker.y
            val style = marker.style

            // Fill marker
            if (style == Paint.Style.FILL || marker.style == Paint.Style.FILL_AND_STROKE) {
                paint.color = marker.color
                paint.alpha = marker.alpha
                paint.style = Paint.Style.FILL
                // The radius is half the bound width and the height is not used, so a 30x10 bound
                // gives a circle 30 across.
                canvas.drawCircle(x, y, marker.boundSize.width / 2, paint)
            }

            // Stroke marker
            if (style == Paint.Style.STROKE || marker.style == Paint.Style.FILL_AND_STROKE) {
                paint.color = marker.strokeColor
                paint.alpha = marker.strokeAlpha
                paint.strokeWidth = marker.strokeWidth
                paint.style = Paint.Style.STROKE
                canvas.drawCircle(x, y, marker.boundSize.width / 2, paint)
            }
        }

        /**
         * Builds a diamond whose four vertices are at the midpoints of the bound's edges, so a
         * non-square bound gives a stretched rhombus.
         */
        private fun drawDiamondMarker(rotationAngle: Float, marker: MarkerShape, canvas: Canvas, paint: Paint) {
            val x = marker.x
            val y = marker.y
            val yMin = marker.y - marker.boundSize.height / 2
            val yMax = marker.y + marker.boundSize.height / 2
            val xMax = marker.x + marker.boundSize.width / 2
            val xMin = marker.x - marker.boundSize.width / 2
            val diamondPath = MARKER_PATH

            var save: Int? = null

            if (rotationAngle != 0f) {
                save = canvas.save()
                canvas.rotate(rotationAngle, x, y)
            }

            diamondPath.reset()
            diamondPath.moveTo(x, yMin)   // Start from the top vertex of the diamond
            diamondPath.lineTo(xMax, y)  // Draw to the right vertex of the diamond
            diamondPath.lineTo(x, yMax)   // Draw to the bottom vertex of the diamond
            diamondPath.lineTo(xMin, y)  // Draw back to the left vertex of the diamond
            diamondPath.close()          // Close the path to define the diamond shape
            val style = marker.style

            // Fill marker
            if (style == Paint.Style.FILL || marker.style == Paint.Style.FILL_AND_STROKE) {
                paint.color = marker.color
                paint.alpha = marker.alpha
                paint.style = Paint.Style.FILL
                canvas.drawPath(diamondPath, paint)
            }

            // Stroke marker
            if (style == Paint.Style.STROKE || marker.style === Paint.Style.FILL_AND_STROKE) {
                paint.color = marker.strokeColor
                paint.alpha = marker.strokeAlpha
                paint.strokeWidth = marker.strokeWidth
                paint.style = Paint.Style.STROKE
                canvas.drawPath(diamondPath, paint)
            }
            save?.let { canvas.restoreToCount(it) }
        }

        /**
         * Fills or strokes the whole bound rectangle, which is only square when width equals
         * height; rotation uses the same save, rotate and restore steps as the other shapes.
         */
        private fun drawSquareMarker(rotationAngle: Float, marker: MarkerShape, canvas: Canvas, paint: Paint) {
            val x = marker.x
            val y = marker.y
            val yMin = marker.y - marker.boundSize.height / 2
            val yMax = marker.y + marker.boundSize.height / 2
            val xMax = marker.x + marker.boundSize.width / 2
            val xMin = marker.x - marker.boundSize.width / 2
            val saveCount = if (rotationAngle != 0f) {
                val end = canvas.save()
                canvas.rotate(rotationAngle, x, y)
                end
            } else null

            val style = marker.style
            // Fill marker
            if (style == Paint.Style.FILL || marker.style == Paint.Style.FILL_AND_STROKE) {
                paint.color = marker.color
                paint.alpha = marker.alpha
                paint.style = Paint.Style.FILL
                // The rectangle is drawn straight from its coordinates, so MARKER_PATH is not used
                // or changed here.
                canvas.drawRect(xMin, yMin, xMax, yMax, paint)
            }

            // Stroke marker
            if (style == Paint.Style.STROKE || marker.style == Paint.Style.FILL_AND_STROKE) {
                paint.color = marker.strokeColor
                paint.alpha = marker.strokeAlpha
                paint.strokeWidth = marker.strokeWidth
                paint.style = Paint.Style.STROKE
                canvas.drawRect(xMin, yMin, xMax, yMax, paint)
            }
            saveCount?.let { canvas.restoreToCount(it) }
        }

        /**
         * Builds a six-pointed star by walking 12 points, 30 degrees apart, around the marker
         * center. It takes no rotation angle and uses only the bound width, and it is the only
         * routine that applies the marker's gradient and dash settings.
         */
        private fun drawStarMarker(marker: MarkerShape, canvas: Canvas, paint: Paint) {
            MARKER_PATH.reset()
            val angle = PI.toFloat() / 6 // 30 degrees
            // The outer radius is half the bound width; inner points use half of that.
            val hip = marker.boundSize.width.toFloat() / 2
            val cornerX = cos(angle.toDouble()) * hip
            val cornerY = sin(angle.toDouble()) * hip
            // The first point is the outer tip at 30 degrees; after the loop, close() joins the
            // last point back to this tip.
            MARKER_PATH.moveTo(
                (marker.x + cornerX).toFloat(),
                (marker.y + cornerY).toFloat()
            )
            MARKER_PATH.lineTo((marker.x + cornerX).toFloat(), (marker.y + cornerY).toFloat())
            var i = 2
            while (i <= 12) {
                // Alternate between the inner (half) radius and the outer radius
                val dist = (hip * (0.5f + i % 2 * 0.5f)).toDouble()
                // Canvas y grows downward, so angles here turn clockwise on screen and the
                // 90-degree tip points straight down.
                val x = (marker.x + cos((i * angle).toDouble()) * dist).toFloat()
                val y = (marker.y + sin((i * angle).toDouble()) * dist).toFloat()
                MARKER_PATH.lineTo(x, y)
                i++
            }
            MARKER_PATH.close()
            val mStyle = marker.style
            // The gradient is laid out over the square that encloses the star's outer radius, not
            // over the marker's bound height.
            if (marker.gradient != null) {
                val rectF = RectF(
                    marker.x - hip,
                    marker.y - hip,
                    marker.x + hip,
                    marker.y + hip
                )
                paint.shader = marker.gradient!!.applyGradient(rectF, marker.color)
            }
            // The dash effect is only set when intervals are present. Like the shader, it stays on
            // the paint after this method returns.
            if (marker.lineDashIntervals != null && marker.lineDashIntervals!!.isNotEmpty()) {
                paint.pathEffect = DashPathEffect(
                    marker.lineDashIntervals,
                    marker.lineDashPhase
                )
            }
            // The fill pass uses the marker's color and alpha, or the shader set above.
            if (mStyle == Paint.Style.FILL || mStyle == Paint.Style.FILL_AND_STROKE) {
                paint.color = marker.color
                paint.alpha = marker.alpha
                paint.style = Paint.Style.FILL
                canvas.drawPath(MARKER_PATH, paint)
            }
            // The stroke pass also uses any shader and dash effect set above, because neither is
            // cleared between the fill and stroke passes.
            if (mStyle == Paint.Style.STROKE || mStyle == Paint.Style.FILL_AND_STROKE) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = marker.strokeWidth
                paint.color = marker.strokeColor
                paint.alpha = marker.strokeAlpha
                canvas.drawPath(MARKER_PATH, paint)
            }
        }

        /**
         * Builds an isosceles triangle with its apex at the top center of the bound and its base
         * along the full width of the bottom edge, before any rotation.
         */
        private fun drawTriangleMarker(rotationAngle: Float, marker: MarkerShape, canvas: Canvas, paint: Paint) {
            val x = marker.x
            val y = marker.y
            val yMin = marker.y - marker.boundSize.height / 2
            val yMax = marker.y + marker.boundSize.height / 2
            val xMax = marker.x + marker.boundSize.width / 2
            val xMin = marker.x - marker.boundSize.width / 2
            val triangle = MARKER_PATH

            val saveCount = if (rotationAngle != 0f) {
                val end = canvas.save()
                canvas.rotate(rotationAngle, x, y)
                end
            } else null

            triangle.reset()
            triangle.moveTo(x, yMin)   // Top vertex of the triangle
            triangle.lineTo(xMax, yMax) // Right vertex of the triangle
            triangle.lineTo(xMin, yMax) // Left vertex of the triangle
            triangle.close()           // Close the path back to the top vertex

            val style = marker.style

            // Fill marker
            if (style == Paint.Style.FILL || marker.style == Paint.Style.FILL_AND_STROKE) {
                paint.color = marker.color
                paint.alpha = marker.alpha
                paint.style = Paint.Style.FILL
                canvas.drawPath(triangle, paint)
            }

            // Stroke marker
            if (marker.style == Paint.Style.STROKE || marker.style == Paint.Style.FILL_AND_STROKE) {
                paint.color = marker.strokeColor
                paint.alpha = marker.strokeAlpha
                paint.strokeWidth = marker.strokeWidth
                paint.style = Paint.Style.STROKE
                canvas.drawPath(triangle, paint)
            }
            saveCount?.let { canvas.restoreToCount(it) }
        }

        /**
         * Selects the drawing routine for the given shape. The rotation angle is passed on only
         * for Arrow, Diamond, Square and Triangle; Circle and Star are drawn unrotated.
         */
        fun drawAnomalyShape(shape: AnomalyShape, rotationAngle: Float, marker: MarkerShape, canvas: Canvas, paint: Paint){
            when(shape){

                AnomalyShape.Arrow -> {
                    drawArrowMarker(rotationAngle, marker = marker, canvas = canvas, paint = paint)
                }
                AnomalyShape.Circle -> {
                    drawCircleMarker(marker, canvas, paint)
                }
                AnomalyShape.Diamond -> {
                    drawDiamondMarker(rotationAngle, marker, canvas, paint)
                }
                AnomalyShape.Square -> {
                    drawSquareMarker(rotationAngle, marker, canvas, paint)
                }
                AnomalyShape.Star -> {
                    drawStarMarker(marker, canvas, paint)
                }
                AnomalyShape.Triangle -> {
                    drawTriangleMarker(rotationAngle, marker, canvas, paint)
                }
            }
        }
    }
}
