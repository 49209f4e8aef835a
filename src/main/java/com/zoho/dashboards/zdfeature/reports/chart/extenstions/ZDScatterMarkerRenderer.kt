/*
 * Draws a scatter marker as a short stroke across one bar slot. The stroke is horizontal on a
 * normal chart and vertical when the chart is rotated. Its length comes from the chart's x
 * transformer and the configured bar and group spacing. The optional dash effect is applied to the
 * caller's paint before drawing.
 */
package com.zoho.dashboards.zdfeature.reports.chart.extenstions

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.shape.MarkerShape

class ZDScatterMarkerRenderer(private val chartView: ZChart, var barSpace : Float, var groupSpace : Float, val dashPathEffect : DashPathEffect?) : IMarkerShapeRenderer {

    override fun drawMarker(markerShape: MarkerShape, canvas: Canvas, paint: Paint) {
        val cx = markerShape.x
        val cy = markerShape.y

        // Slot width minus spacing: with one unit at 80 px, barSpace 10 and groupSpace 20, the
        // stroke is 50 px, which is 25 px on each side of the centre.
        val barWidth =  chartView.getXTransformer().getPixelRangeForDomainValue(1.0) - barSpace - groupSpace

        paint.strokeWidth = markerShape.strokeWidth
        // With no dash effect the paint keeps whatever path effect it already carries.
        dashPathEffect?.let { paint.pathEffect = it }
        paint.style = Paint.Style.STROKE
        var isRotationNeeded = true
        if (markerShape.rotationAngle == 0f)
            isRotationNeeded = false
        else {
            canvas.save()
            canvas.rotate(markerShape.rotationAngle, cx, cy)
        }
        // A rotated chart swaps the axes, so the stroke runs along y instead of x.
        if(chartView.isRotated)
            canvas.drawLine(cx,cy + barWidth / 2,cx,cy - barWidth/ 2,paint)

        else
            canvas.drawLine(cx - barWidth / 2,cy,cx + barWidth/ 2,cy,paint)

        if (isRotationNeeded)
            canvas.restore()

    }


}
