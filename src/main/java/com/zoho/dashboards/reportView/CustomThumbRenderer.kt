/*
 * Draws the range slider's thumb as a five-sided arrow, filled white and then outlined with a 1dp
 * light gray stroke. Each corner is given in dp, converted to pixels and halved, and the shape
 * does not depend on the slider's values. After halving, the vertical shape points left with its
 * tip at (20, 12.5) dp; the horizontal one points down with its tip at (12.5, 30) dp.
 */
package com.zoho.dashboards.reportView

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import com.zoho.charts.plot.utils.Utils

class CustomThumbRenderer : RangeSlider.IThumbRenderer {

    /**
     * paint1 and path are reused across calls. draw resets both first, so no style or points carry
     * over from the previous thumb.
     */
    var paint1: Paint = Paint()
    var path: Path = Path()

    override fun draw(canvas: Canvas, rangeSlider: RangeSlider) {

        paint1.reset()
        paint1.style = Paint.Style.FILL
        paint1.color = Color.WHITE
        path.reset()
        if (rangeSlider.rangeSliderConfig.isVertical) {
            path.moveTo(
                Utils.convertDpToPixel(87.5f) / 2.0f,
                Utils.convertDpToPixel(10f) / 2.0f
            )
            path.lineTo(
                Utils.convertDpToPixel(87.5f) / 2.0f,
                Utils.convertDpToPixel(40f) / 2.0f
            )
            path.lineTo(
                Utils.convertDpToPixel(60f) / 2.0f,
                Utils.convertDpToPixel(40f) / 2.0f
            )
            path.lineTo(
                Utils.convertDpToPixel(40f) / 2.0f,
                Utils.convertDpToPixel(25f) / 2.0f
            )
            path.lineTo(
                Utils.convertDpToPixel(60f) / 2.0f,
                Utils.convertDpToPixel(10f) / 2.0f
            )
            path.close()
            path?.let { canvas?.drawPath(it, paint1) }

            paint1.style = Paint.Style.STROKE
            paint1.color = Color.parseColor("#E4E4E4")
            paint1.strokeWidth = Utils.convertDpToPixel(1f)
            path?.let { canvas?.drawPath(it, paint1) }
        } else {
            // Example: the first corner, (10, 12.5) dp, ends up at the pixel equivalent of (5,
            // 6.25) dp after halving.
            path.moveTo(Utils.convertDpToPixel(10f) / 2f, Utils.convertDpToPixel(12.5f) / 2f)
            path.lineTo(Utils.convertDpToPixel(40f) / 2f, Utils.convertDpToPixel(12.5f) / 2f)
            path.lineTo(Utils.convertDpToPixel(40f) / 2f, Utils.convertDpToPixel(40f) / 2f)
            path.lineTo(Utils.convertDpToPixel(25f) / 2f, Utils.convertDpToPixel(60f) / 2f)
            path.lineTo(Utils.convertDpToPixel(10f) / 2f, Utils.convertDpToPixel(40f) / 2f)
            path.close()
        }

        // The fill is drawn before the outline, so the stroke stays visible on top of the white.
        path?.let { canvas?.drawPath(it, paint1) }

        paint1.style = Paint.Style.STROKE
        paint1.strokeWidth = Utils.convertDpToPixel(1f)
        paint1.color = Color.parseColor("#E4E4E4")
        path?.let { canvas?.drawPath(it, paint1) }
    }
}
