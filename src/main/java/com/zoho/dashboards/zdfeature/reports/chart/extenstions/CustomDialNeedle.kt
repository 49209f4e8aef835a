/*
 * Draws a gauge needle marker. The canvas is rotated by the marker's angle around its x, y point,
 * then a small hub circle and two horizontal lines are drawn, so after rotation they point along
 * the needle. The save and restore pair keeps the rotation from affecting later drawing on the
 * same canvas.
 */
package com.zoho.dashboards.zdfeature.reports.chart.extenstions

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.shape.MarkerShape

class CustomDialNeedle : IMarkerShapeRenderer {
    override fun drawMarker(markerShape: MarkerShape, canvas: Canvas, paint: Paint) {
        val x = markerShape.x
        val y = markerShape.y
        val boundSize: FSize = markerShape.boundSize
        canvas.save()
        // Rotating the canvas lets both lines be drawn as plain horizontal segments from x, y,
        // with no trigonometry for the endpoints.
        canvas.rotate(markerShape.rotationAngle, x, y)
        paint.color = markerShape.color
        // localPaint is the same object as paint, so the colour, style and stroke width set below
        // remain on the caller's paint after return.
        val localPaint = paint

        val originalColor = localPaint.color
        val isFilled =
            localPaint.style == Paint.Style.FILL || localPaint.style == Paint.Style.FILL_AND_STROKE
        // A STROKE-only paint draws nothing; FILL_AND_STROKE is switched to FILL.
        if (isFilled) {
            localPaint.color = originalColor
            localPaint.style = Paint.Style.FILL

            // Sizes are in dp scaled by the system density; at density 2 the hub radius is 6 px.
            canvas.drawCircle(x, y, 3 * Resources.getSystem().displayMetrics.density, localPaint)

            localPaint.strokeWidth = 3 * Resources.getSystem().displayMetrics.density
            // The thick segment reaches half the bound width.
            canvas.drawLine(
                x,
                y,
                x + boundSize.width / 2,
                y,
                localPaint
            )

            localPaint.strokeWidth = 1 * Resources.getSystem().displayMetrics.density
            // The thin segment is drawn after the thick one and reaches 0.85 of the bound width,
            // so only its outer part shows beyond the thick segment.
            canvas.drawLine(
                x,
                y,
                x + boundSize.width * 0.85f,
                y,
                localPaint
            )
        }

        canvas.restore()
    }
}
