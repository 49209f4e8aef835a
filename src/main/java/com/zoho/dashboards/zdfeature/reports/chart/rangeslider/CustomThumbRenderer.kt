/*
 * Draws the default range slider thumb as a closed five-point path, filled white and then outlined
 * with a 1 dp stroke. Vertical sliders get a pentagon whose point faces left. Horizontal sliders
 * get one whose point faces down. Every coordinate is a dp value converted to pixels and then
 * halved.
 */
package com.zoho.dashboards.zdfeature.reports.chart.rangeslider

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.zoho.charts.plot.utils.Utils

class CustomThumbRenderer : RangeSlider.IThumbRenderer {
    /**
     * The same Paint and Path are reused on every draw and reset at its start, so nothing from the
     * previous frame carries over.
     */
    var paint1 = Paint()
    var path = Path()

    override fun draw(canvas: Canvas, rangeSlider: RangeSlider) {
        paint1.reset()
        paint1.style = Paint.Style.FILL
        paint1.color =  Color.WHITE
        path.reset()


        if (rangeSlider.rangeSliderConfig.isVertical) {
            // For example, 87.5 dp becomes the pixels for 87.5 dp, halved, which is the shape's
            // right edge. The tip sits at the halved 40 dp on x.
            path.moveTo(Utils.convertDpToPixel(87.5.toFloat()) / 2, Utils.convertDpToPixel(10.0.toFloat()) / 2)
            path.lineTo(Utils.convertDpToPixel(87.5.toFloat()) / 2, Utils.convertDpToPixel(40.0.toFloat()) / 2)
            path.lineTo(Utils.convertDpToPixel(60.0.toFloat()) / 2, Utils.convertDpToPixel(40.0.toFloat()) / 2)
            path.lineTo(Utils.convertDpToPixel(40.0.toFloat()) / 2, Utils.convertDpToPixel(25.0.toFloat()) / 2)
            path.lineTo(Utils.convertDpToPixel(60.0.toFloat()) / 2, Utils.convertDpToPixel(10.0.toFloat()) / 2)
            path.close()
            canvas.drawPath(path, paint1)
            paint1.style = Paint.Style.STROKE
            paint1.color = Color.parseColor("#E4E4E4")
            paint1.strokeWidth = Utils.convertDpToPixel(1f)
            canvas.drawPath(path, paint1)
        } else {
            // The horizontal shape spans 5 to 20 dp across and 6.25 to 30 dp down, with its tip at
            // (12.5, 30) dp.
            path.moveTo(Utils.convertDpToPixel(10.0.toFloat()) / 2, Utils.convertDpToPixel(12.5.toFloat()) / 2)
            path.lineTo(Utils.convertDpToPixel(40.0.toFloat()) / 2, Utils.convertDpToPixel(12.5.toFloat()) / 2)
            path.lineTo(Utils.convertDpToPixel(40.0.toFloat()) / 2, Utils.convertDpToPixel(40.0.toFloat()) / 2)
            path.lineTo(Utils.convertDpToPixel(25.0.toFloat()) / 2, Utils.convertDpToPixel(60.0.toFloat()) / 2)
            path.lineTo(Utils.convertDpToPixel(10.0.toFloat()) / 2, Utils.convertDpToPixel(40.0.toFloat()) / 2)
            path.close()
        }
        // The fill goes first so the 1 dp outline lies on top of it along the same path.
        canvas.drawPath(path, paint1)
        paint1.style = Paint.Style.STROKE
        paint1.strokeWidth = Utils.convertDpToPixel(1f)
        paint1.color = Color.parseColor("#E4E4E4")
        canvas.drawPath(path, paint1)
    }
}
