/*
 * Draws a forecast point as three concentric circles around the marker position. There is an outer
 * disc in the background colour, a ring in the marker's stroke colour, and a small centre dot in
 * the background colour again. The background colour is black in night mode and white otherwise,
 * but it becomes transparent when the stroke colour is transparent.
 */
package com.zoho.dashboards.zdfeature.reports.chart.extenstions

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer
import com.zoho.charts.shape.MarkerShape

class ZDForecastMarkerRenderer(private val  isNightMode : Boolean): IMarkerShapeRenderer {
    override fun drawMarker(markerShape: MarkerShape?, canvas: Canvas?, paint: Paint?) {
        if (markerShape == null || canvas == null || paint == null) {
            return
        }
        val strokeColor = markerShape.strokeColor
        val fillColor = if (markerShape.strokeColor == Color.TRANSPARENT)
            Color.TRANSPARENT
        else if (isNightMode)
            Color.BLACK
        else
            Color.WHITE

        val x = markerShape.x
        val y = markerShape.y
        // The rotation is undone by restore, so the paint changes below stay local to the canvas
        // transform but not to the paint.
        canvas.save()
        canvas.rotate(markerShape.rotationAngle, x, y)
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        // Sizes are in dp, scaled by the system display density: at density 2 the outer disc has a
        // 9 px radius.
        canvas.drawCircle(x, y, 4.5f * Resources.getSystem().displayMetrics.density, paint)
        paint.color = strokeColor
        paint.style = Paint.Style.FILL_AND_STROKE
        // The 2 dp stroke adds 1 dp outside the 2.25 dp circle, so the coloured ring reaches 3.25
        // dp and leaves a 1.25 dp band of the background disc visible.
        paint.strokeWidth = 2f * Resources.getSystem().displayMetrics.density
        canvas.drawCircle(x, y, 2.25f * Resources.getSystem().displayMetrics.density, paint)
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        canvas.drawCircle(x, y, .75f * Resources.getSystem().displayMetrics.density, paint)
        canvas.restore()
    }

}
