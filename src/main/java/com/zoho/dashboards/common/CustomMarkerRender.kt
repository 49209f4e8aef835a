/*
 * Draws chart markers as rounded rectangles centered on the marker's x and y, using the marker's
 * own paint settings and a corner radius fixed per renderer.
 */
package com.zoho.dashboards.common

import android.graphics.Canvas
import android.graphics.Paint

import com.zoho.charts.plot.ShapeGenerator.RectMarkerRenderer
import com.zoho.charts.shape.MarkerShape

public class CustomMarkerRender (private val cornerRadius: Float): RectMarkerRenderer() {
    override fun drawMarker(markerShape: MarkerShape, canvas: Canvas, paint: Paint) {
        paint.reset()
        canvas.save()
        paint.color = markerShape.color
        paint.strokeWidth = markerShape.strokeWidth
        // Alpha is set after color because assigning a color to a Paint also replaces its alpha.
        paint.alpha = markerShape.alpha
        paint.style = markerShape.style
        val centerX = markerShape.x
        val centerY = markerShape.y
        val boundSize = markerShape.boundSize

        // For example, a 20 by 10 bound centered at (50, 40) gives left 40, top 35, right 60 and
        // bottom 45.
        val halfWidth = boundSize.width / 2
        val halfHeight = boundSize.height / 2

        val left = centerX - halfWidth
        val top = centerY - halfHeight
        val right = centerX + halfWidth
        val bottom = centerY + halfHeight

        canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint)

        canvas.restore()
    }
}
