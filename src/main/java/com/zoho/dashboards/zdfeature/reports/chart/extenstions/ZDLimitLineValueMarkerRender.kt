/*
 * Draws a limit line's value marker as a rounded rectangle centred on the marker position, using
 * the corner radius given at construction. Drawing can be turned off per instance through
 * drawValueMarker.
 */
package com.zoho.dashboards.zdfeature.reports.chart.extenstions

import android.graphics.Canvas
import android.graphics.Paint

import com.zoho.charts.plot.ShapeGenerator.RectMarkerRenderer
import com.zoho.charts.shape.MarkerShape

class ZDLimitLineValueMarkerRender(private val cornerRadius : Float): RectMarkerRenderer() {

    var drawValueMarker = true
    var label : String = ""

    override fun drawMarker(markerShape: MarkerShape, canvas: Canvas, paint: Paint) {
        if(!drawValueMarker)
            return
        // reset clears any earlier state on the shared paint before the shape's style is copied.
        // alpha is set after color, so it overrides the colour's own alpha.
        paint.reset()
        paint.color = markerShape.color
        paint.strokeWidth = markerShape.strokeWidth
        paint.alpha = markerShape.alpha
        paint.style = markerShape.style

        val cx: Float = markerShape.x
        val cy: Float = markerShape.y
        val width: Float = markerShape.boundSize.width
        val height: Float = markerShape.boundSize.height
        val corner = cornerRadius
        // The rectangle is centred on (x, y): x 100 with width 60 spans 70 to 130.
        canvas.drawRoundRect(
            cx - width / 2f, cy - height / 2f, cx + width / 2f, cy + height / 2f,corner, corner, paint)
    }


}
