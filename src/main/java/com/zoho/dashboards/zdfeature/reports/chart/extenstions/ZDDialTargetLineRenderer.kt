/*
 * Draws a dial chart's target marker as a straight line that lies midway between the dial's inner
 * and outer radius, along the marker's own angle. drawMarker works out the line's length from the
 * x scale and its start point from the chart's content area. It writes both back onto the
 * MarkerShape and then hands the shape to drawLineMarker, which rotates the canvas about that
 * start point and strokes the line. Each call overwrites the shape's x, y and bound width.
 */
package com.zoho.dashboards.zdfeature.reports.chart.extenstions

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.plot.utils.Utils
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.RectMarker

/**
 * innerRadiusPercent is a fraction of the outer radius: with 0.6 and an outer radius of 150, the
 * inner radius is 90.
 */
class ZDDialTargetLineRenderer(private val chart: ZChart,
                               private val innerRadiusPercent:Float) : RectMarker() {

    private fun getInnerRadius(circleBox: RectF, innerRadiusPercent:Float): Float
    {
        return getRadius(circleBox) * innerRadiusPercent
    }

     /**
      * Uses the smaller half-side so the circle fits the box: a 400x300 box gives 150.
      */
     private fun getRadius(circleBox: RectF): Float
    {
        return Math.min(circleBox.height() / 2f, circleBox.width()/ 2f)
    }

    /**
     * Expects markerShape.x and y to already be the line's start point, as drawMarker sets them;
     * the line runs boundSize.width pixels along the rotated x axis.
     */
    fun drawLineMarker(markerShape: MarkerShape, canvas: Canvas, paint: Paint) {
        val cx = markerShape.x
        val cy = markerShape.y

        val pt = Path()
        val px1 = cx + markerShape.boundSize.width
        paint.style = Paint.Style.STROKE

        // The canvas is saved and rotated only for a non-zero angle, and the restore below runs
        // under the same flag, so save and restore stay paired.
        var isRotationNeeded = true
        if (markerShape.rotationAngle == 0f)
            isRotationNeeded = false
        else {
            canvas.save()
            canvas.rotate(markerShape.rotationAngle, cx, cy)
        }

        // A non-empty dash array switches to a dashed Path, while an empty or null array draws a
        // plain solid line.
        if (markerShape.lineDashIntervals != null && markerShape.lineDashIntervals.size > 0) {
            paint.pathEffect = DashPathEffect(markerShape.lineDashIntervals, markerShape.lineDashPhase)
            pt.reset()
            pt.moveTo(cx, cy)
            pt.lineTo(px1, cy)
            canvas.drawPath(pt, paint)
        } else {
            canvas.drawLine(cx, cy, px1, cy, paint)
        }

        if (isRotationNeeded)
            canvas.restore()
    }

    override fun drawMarker(markerShape: MarkerShape?, canvas: Canvas?, paint: Paint?) {
            if (markerShape == null || canvas == null || paint == null) {
                return
            }

            // The line is 85% of the pixel width of one domain unit: if one unit is 100 px, the
            // line is 85 px long.
            val width = chart.xTransformer.getPixelRangeForDomainValue(1.0) * 0.85f
            val boundSize: FSize = markerShape.boundSize
            boundSize.width = width
            markerShape.boundSize = boundSize
            val angle = markerShape.rotationAngle
            val contentRect = chart.viewPortHandler.contentRect
            val center = PointF(contentRect.centerX(), contentRect.centerY())
            // The anchor point sits on the middle ring, at the mean of the outer and inner radius:
            // with 150 and 90 this is 120 px from the content centre.
            val position = Utils.getPosition(MPPointF(center.x, center.y), (getRadius(contentRect) + getInnerRadius(contentRect, innerRadiusPercent))/2, angle)
            var rotationPx = 0.0
            var rotationPy = 0.0
            // The vector (-width/2, -height/2) is rotated by the marker angle and added to the
            // anchor. A line drawn forward from that start point is then centred lengthwise on the
            // anchor. For example, at angle 0 with width 40 and height 10, the start is
            // anchor.x-20, anchor.y-5.
            val rotation = -width * 0.5
            val rotationY = -markerShape.boundSize.height * 0.5
            // The angle is in degrees, so it is converted to radians for cos and sin.
            val radian = (angle * Math.PI / 180f).toFloat().toDouble()
            rotationPx = Math.cos(radian) * rotation - Math.sin(radian) * rotationY
            rotationPy = Math.sin(radian) * rotation + Math.cos(radian) * rotationY
            markerShape.x = position.x + rotationPx.toFloat()
            markerShape.y = position.y + rotationPy.toFloat()
            drawLineMarker(markerShape, canvas, paint)
        }


}
