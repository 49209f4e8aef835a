/*
 * A Drawable placed behind a ZChart. It fills the chart's content rectangle with the configured
 * background colour. For forecast charts it also shades the x range covered by the visible
 * forecast data sets and draws a dashed line along the top of that range. All inputs are read from
 * chartUserData, the chart data, the axis and the transformer during draw, so any change to them
 * shows on the next draw.
 */
package com.zoho.dashboards.zdfeature.reports.chart.extenstions

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.zoho.charts.plot.charts.ZChart

import kotlin.math.max
import kotlin.math.min

import unnamed.ShapeRenderer
import com.zoho.zdcore.zdcommon.libs.ZDColor

class ZDChartViewBg(val chart: ZChart) : Drawable() {
    val paint: Paint = Paint()
    /**
     * Stored separately because assigning paint.color in draw overwrites the paint's alpha, so the
     * drawable's alpha has to be applied again afterwards.
     */
    private var drawableAlpha = 255

    override fun draw(canvas: Canvas) {
        val chartViewBgColor = chart?.chartUserData?.chartViewBgColor

        paint.color = if (chartViewBgColor == null) ZDColor.TRANSPARENT.androidColor
        else chartViewBgColor.androidColor
        // Scales the colour's alpha by the drawable alpha; colour alpha 200 with drawable alpha
        // 128 gives 200*128/255 = 100 with integer division.
        paint.alpha = paint.alpha * drawableAlpha / 255
        canvas.drawRect(chart.viewPortHandler.contentRect, paint)

        // Forecast shading is skipped while a selection exists, meaning selected entries are
        // present and a selected data set is set.
        val lastSelectionExist = !chart.lastSelectedEntries.isNullOrEmpty() && chart.lastSelectedDataSet != null

        if (chart?.chartUserData?.isForecast == true && !lastSelectionExist) {
            val forecastSets = chart.data.dataSets
                .filter {
                    it.isForecast &&
                            it.isVisible()
                }
            // Running minimum of starts and maximum of ends across all visible forecast sets,
            // giving one shaded span that covers them all.
            var minStart = Double.MAX_VALUE
            var maxEnd = Double.MIN_VALUE

            // The forecast prior entry is excluded from the shaded range
            forecastSets.forEach {
                // When a prior index is set, the extent is computed on a copy with that entry
                // removed, so the original set keeps it; entries at x 4, 5, 6 with prior index 0
                // give xMin 5.
                val xMin = if (it.forecastPriorIndex != null) it.copy()
                    .apply { removeEntry(getEntryForIndex(it.forecastPriorIndex!!.toInt())) }.getXMin()
                else it.getXMin()
                val xMax = if (it.forecastPriorIndex != null) it.copy()
                    .apply { removeEntry(getEntryForIndex(it.forecastPriorIndex!!.toInt())) }.getXMax()
                else it.getXMax()
                minStart = Math.min(minStart, xMin)
                maxEnd = Math.max(maxEnd, xMax)
            }

            // Checked after the loop; with no visible forecast set, only the plain background is
            // drawn.
            if (forecastSets.isEmpty()) return

            // The span is clamped to the currently visible axis range before it is converted to
            // pixels, and the left edge is then moved 2 dp further left.
            val left = chart.xTransformer.getPixelForValue(
                max(
                    chart.xAxis.currentAxisMin,
                    minStart
                )
            ) - 2f * Resources.getSystem().displayMetrics.density
            val right =
                chart.xTransformer.getPixelForValue(min(chart.xAxis.currentAxisMax, maxEnd))
            val top = chart.viewPortHandler.contentTop()
            val bottom = chart.viewPortHandler.contentBottom()

            // Nothing more is drawn when the whole span ends left of the drawable's bounds.
            if (right < bounds.left) return

            // With a non-transparent custom background, the base colour comes from
            // ShapeRenderer.classify of that colour; otherwise it is the theme's base colour, or
            // black.
            val theme = if (chartViewBgColor != null && chartViewBgColor != ZDColor.TRANSPARENT) {
                ShapeRenderer.classify(chartViewBgColor)
            } else {
                chart?.chartUserData?.chartThemeAndProperties?.baseColor ?: ZDColor.BLACK
            }

            // 1. Draw transparent background
            val area = RectF(left, top.toFloat(), right, bottom.toFloat())
            // The area is filled with the base colour at 5 percent opacity.
            paint.color = ZDColor.withAlpha(theme, 0.05).androidColor
            canvas.drawRect(area, paint)

            // 2. Dashed line on top
            paint.pathEffect = DashPathEffect(
                floatArrayOf(4f * Resources.getSystem().displayMetrics.density, 2f * Resources.getSystem().displayMetrics.density),
                0f
            )
            paint.color = ZDColor.withAlpha(theme, 0.5).androidColor
            paint.strokeWidth = 1f * Resources.getSystem().displayMetrics.density
            // The dashed line is drawn 1.5 dp below the content top, in the base colour at 50
            // percent opacity.
            canvas.drawLine(
                left,
                top.toFloat() + 1.5f * Resources.getSystem().displayMetrics.density,
                right,
                top.toFloat() + 1.5f * Resources.getSystem().displayMetrics.density,
                paint
            )
        }
    }


    @Deprecated("")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Also stored so that draw can reapply it after setting the background colour.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        drawableAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
