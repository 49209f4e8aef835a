/*
 * Draws a dial chart's target marker as a short stroked line placed midway between the dial's
 * outer and inner radius along the marker's rotation angle. drawMarker sizes and positions the
 * marker shape, then hands it to drawLineMarker, which strokes it, rotated about its start point.
 */
package com.zoho.dashboards.reportView.chartComponents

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
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

// Custom renderer for the target line marker of a dial chart
class ZDDialTargetLineRenderer(private val chart: ZChart, private val innerRadiusPercent: Float): RectMarker() {
  /**
   * Inner radius is the outer radius scaled by the fraction passed in, e.g. 150 × 0.6 = 90.
   */
  private fun getInnerRadius(circleBox: RectF, innerRadiusPercent: Float): Float {
    return getRadius(circleBox) * innerRadiusPercent
  }

  /**
   * Outer radius is half the smaller side of the box, so a 400×300 box gives 150.
   */
  private fun getRadius(circleBox: RectF): Float {
    return min((circleBox.height() / 2f).toDouble(), (circleBox.width() / 2f).toDouble()).toFloat()
  }

  /**
   * Draws a horizontal line from (x, y) to (x + bound width, y) in the shape's own frame; the
   * canvas rotation turns it to the dial angle.
   */
  fun drawLineMarker(markerShape: MarkerShape, canvas: Canvas, paint: Paint) {
    val x = markerShape.x
    val y = markerShape.y
    val path = Path()
    val mStartPoint = x + markerShape.boundSize.width
    paint.style = Paint.Style.STROKE
    // Tracks whether canvas.save() was called, so restore() runs only then and the save stack
    // stays balanced.
    var handledPathEffect = true
    if (markerShape.rotationAngle == 0f) {
      handledPathEffect = false
    } else {
      canvas.save()
      canvas.rotate(markerShape.rotationAngle, x, y)
    }
    // A dashed path is drawn only when dash intervals are present; otherwise a plain line is
    // drawn.
    if (markerShape.lineDashIntervals != null && markerShape.lineDashIntervals.isNotEmpty()) {
      paint.pathEffect = DashPathEffect(markerShape.lineDashIntervals,
          markerShape.lineDashPhase)
      path.reset()
      path.moveTo(x, y)
      path.lineTo(mStartPoint, y)
      canvas.drawPath(path, paint)
    } else {
      canvas.drawLine(x, y, mStartPoint, y, paint)
    }
    if (handledPathEffect) {
      canvas.restore()
    }
  }

  override fun drawMarker(markerShape: MarkerShape?, canvas: Canvas?, paint: Paint?) {
    if (markerShape == null || canvas == null || paint == null) return
    val scaleFactor = 0.85f
    // Line length is 85% of the pixel span of one domain unit on the x axis.
    val targetLineWidth:Float = (chart.xTransformer.getPixelRangeForDomainValue(1.0) * scaleFactor).toFloat()
    // setting marker size
    val boundSize: FSize = markerShape.getBoundSize()
    boundSize.width = targetLineWidth
    markerShape.boundSize = boundSize
    // get marker angle
    val angle = markerShape.rotationAngle
    // get the center of view port
    val contentRect: RectF = chart.viewPortHandler.contentRect
    val centerPoint = PointF(contentRect.centerX(), contentRect.centerY())
    // get center point of line with same angle of marker
    val position = Utils.getPosition(MPPointF(centerPoint.x, centerPoint.y), (getRadius(contentRect) + getInnerRadius(contentRect, innerRadiusPercent)) / 2f,angle)
    // Gets rotated coordinates
    val rotatedLeft = -0.5 * targetLineWidth
    val rotatedTop = -0.5 * markerShape.boundSize.height
    val startAngle = (angle * PI / 180.0).toFloat().toDouble()
    val rotatedYCoord = rotatedLeft * sin(startAngle) + rotatedTop * cos(startAngle)
    val rotatedXCoord = rotatedLeft * cos(startAngle) - rotatedTop * sin(startAngle)
    markerShape.x = position.x + rotatedXCoord.toFloat()
    markerShape.y = position.y + rotatedYCoord.toFloat()
    drawLineMarker(markerShape, canvas, paint)
  }
}
