/*
 * Draws a dial needle by rotating the canvas about the marker point and drawing a hub circle with
 * two overlapping lines, inside save/restore so the rotation does not affect later drawing.
 */
package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.shape.MarkerShape

class CustomDialNeedle : IMarkerShapeRenderer{

    override fun drawMarker(markerShape: MarkerShape, canvas: Canvas, paint: Paint) {
        val mX: Float = markerShape.x
        val mY: Float = markerShape.y
        val boundSize: FSize = markerShape.getBoundSize()
        canvas.save()
        canvas.rotate(markerShape.getRotationAngle(), mX, mY)
        paint.setColor(markerShape.color)
        val color = paint.getColor()
        // Only fill styles draw anything, and style, colour and stroke width stay changed on the
        // passed paint. With a bound width of 100, the thick line ends at 50 and the thin tip at
        // 85.
        if (paint.style == Paint.Style.FILL || paint.style == Paint.Style.FILL_AND_STROKE) {
            paint.setColor(color)
            paint.setStyle(Paint.Style.FILL)
            val radius = (Resources.getSystem().getDisplayMetrics().density * 3)
            canvas.drawCircle(mX, mY, radius, paint)
            paint.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density * 3)
            canvas.drawLine(mX, mY, mX + boundSize.width / 2, mY, paint)
            paint.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density * 1)
            canvas.drawLine(mX, mY, mX + boundSize.width * 0.85f, mY, paint)
        }
        canvas.restore()
    }
}
