/*
 * Draws a scatter marker as one stroked line centred on the marker point. Its length is one x-axis
 * domain unit in pixels, less bar and group spacing. The line is horizontal, or vertical when the
 * chart is rotated, and it is also turned by the marker's own angle.
 */
package com.zoho.dashboards.common

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.shape.MarkerShape

class ZDScatterMarkerRenderer(private val chartView: ZChart, var barSpace: Float, var groupSpace: Float, val dashPathEffect: DashPathEffect?) : IMarkerShapeRenderer {

    override fun drawMarker(markerShape: MarkerShape, canvas: Canvas, paint: Paint) {
        val x = markerShape.x
        val y = markerShape.y
        // For example, if 1.0 domain unit maps to 40 px, barSpace is 4 and groupSpace is 6, the
        // line is 30 px long, so it reaches 15 px each side of the point.
        val pixelsInLevel = chartView.getXTransformer().getPixelRangeForDomainValue(1.0) - barSpace - groupSpace
        paint.strokeWidth = markerShape.strokeWidth
        dashPathEffect?.let {
            paint.pathEffect = it
        }
        paint.style = Paint.Style.STROKE
        val isRotated = if (markerShape.rotationAngle != 0f) {
            canvas.save()
            canvas.rotate(markerShape.rotationAngle, x, y)
            true
        } else {
            false
        }
        if (chartView.isRotated()) {
            canvas.drawLine(x, y + pixelsInLevel / 2, x, y - pixelsInLevel / 2, paint)
        } else {
            canvas.drawLine(x - pixelsInLevel / 2, y, x + pixelsInLevel / 2, y, paint)
        }
        // Restore runs only when save was called, which keeps canvas save and restore calls
        // paired.
        if (isRotated) canvas.restore()
    }


    companion object {
        private val LINE_PATH = Path()
    }
}
