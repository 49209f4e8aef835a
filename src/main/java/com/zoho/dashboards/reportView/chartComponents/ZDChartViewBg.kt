/*
 * Paints the backdrop behind a ZChart as a Drawable. When AppPreferencesHelper.useWebPalette is
 * on, it fills the chart content rect with the theme background colour. That colour falls back to
 * the widget view background, then to transparent black. For forecast charts with no current
 * selection, it also shades the x range covered by visible forecast data sets and draws a dashed
 * line near the top of that band. A single Paint is reused for every step, so each step sets the
 * colour it needs, and setAlpha feeds drawableAlpha, which scales the background fill.
 */
package com.zoho.dashboards.reportView.chartComponents

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.forecastPriorIndex
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.common.isForecast
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import com.zoho.zdcore.zdcommon.libs.ZDColor
import unnamed.ThemeStyle
import unnamed.ThemeStyle.Companion.colorFor
import unnamed.ThemeStyle.Companion.fromBoolean
import androidx.compose.ui.graphics.toArgb

class ZDChartViewBg(val chart: ZChart) : Drawable() {
    val paint = Paint()
    private var drawableAlpha = 255

    override fun draw(canvas: Canvas) {
        val chartUserData = chart.chartUserData
        val plotTheme = chartUserData?.chartThemeAndProperties
        var chartBg = plotTheme?.backgroundColor
        // If the user data, its theme or the theme's background colour is missing, the widget's
        // view background is used instead. chartBg stays null when that is missing too.
        if (chartUserData == null || plotTheme == null || chartBg == null) {
            chartBg = chart.chartUserData?.widgetData?.widgetViewBG
        }
        // Without any colour, (255 * 0.0).roundToInt() gives alpha 0, a fully transparent black.
        paint.color = chartBg?.toArgb() ?: Color.argb((255 * 0.0).roundToInt(), 0, 0, 0)
        // Scales the colour's alpha by the drawable alpha, e.g. 255 * 128 / 255 = 128.
        paint.alpha = paint.alpha * drawableAlpha / 255
        if (AppPreferencesHelper.useWebPalette) {
            canvas.drawRect(chart.viewPortHandler.contentRect, paint)
        }

        // A selection counts only when there are selected entries and a selected data set. While
        // one exists, the forecast band is skipped.
        val hasSelection = chart.lastSelectedEntries.isNullOrEmpty().not() && chart.lastSelectedDataSet != null

        if (chart.chartUserData?.isForecast == true && !hasSelection) {
            val forecastDataSets = chart.data.dataSets
                .filter { it.isForecast() && it.isVisible }

            // Starting the fold at Double.MAX_VALUE lets the first data set's minimum replace it.
            // When a set has forecastPriorIndex, the entry at that index is removed from it.copy()
            // before xMin is read.
            val forecastMin = forecastDataSets.fold(Double.MAX_VALUE) { acc, it ->
                val forecastMinFromPrior = it.forecastPriorIndex?.let { index ->
                    it.copy().apply {
                        removeEntry(getEntryForIndex(index.toInt()))
                    }
                }?.xMin ?: it.xMin

                min(acc, forecastMinFromPrior)
            }
            // Takes the largest xMax across the forecast sets, removing the forecastPriorIndex
            // entry in the same way as above.
            val forecastMax = forecastDataSets.fold(Double.MIN_VALUE)  { acc, it ->
                val forecastMaxFromPrior = it.forecastPriorIndex?.let { index ->
                    it.copy().apply {
                        removeEntry(getEntryForIndex(index.toInt()))
                    }
                }?.xMax ?: it.xMax

                max(acc, forecastMaxFromPrior)
            }

            // With no visible forecast sets, the fold seeds are the only results, so nothing is
            // drawn.
            if (forecastDataSets.isNotEmpty()) {
                // The band is clamped to the visible axis range, and its left edge is moved 2 dp
                // further left, e.g. 4 px at density 2.
                val left = chart.xTransformer.getPixelForValue(max(chart.xAxis.currentAxisMin, forecastMin)) - 2 * Resources.getSystem().getDisplayMetrics().density
                val right = chart.xTransformer.getPixelForValue(min(chart.xAxis.currentAxisMax, forecastMax))

                val top = chart.viewPortHandler.contentTop()
                val bottom = chart.viewPortHandler.contentBottom()

                // Stops when the band ends before the drawable's left bound.
                if (right < (bounds.left)) {
                    return
                }

                // The band colour is the chart background when it is not transparent. Otherwise it
                // is the theme settings colour, and as a last resort the day or night theme
                // colour.
                val bgFillColor = chartBg?.takeIf { it != ZDColor.TRANSPARENT }?.let { ThemeStyle.colorFor(it) }
                    ?: chart.chartUserData?.chartThemeAndProperties?.settings?.color
                    ?: ThemeStyle.fromBoolean(AppProperties.isNightMode).color

                val forecastAreaRect = RectF(left, top, right, bottom)
                // Assigning color here replaces the alpha scaled above, so the band uses a 5%
                // alpha of its colour regardless of drawableAlpha.
                paint.color = ZDColor.withAlpha(bgFillColor, 0.05).toArgb()
                canvas.drawRect(forecastAreaRect, paint)

                // Dashes are 4 dp on and 2 dp off. The 1 dp line is drawn 1.5 dp below the content
                // top at 50% alpha, and the path effect is left set on the paint afterwards.
                paint.pathEffect = DashPathEffect(floatArrayOf(4 * Resources.getSystem().getDisplayMetrics().density, 2 * Resources.getSystem().getDisplayMetrics().density), 0f)
                paint.setColor(ZDColor.withAlpha(bgFillColor, 0.5).toArgb())
                paint.strokeWidth = 1 * Resources.getSystem().getDisplayMetrics().density
                canvas.drawLine(left, top+(1.5f * Resources.getSystem().getDisplayMetrics().density), right, top+(1.5f * Resources.getSystem().getDisplayMetrics().density), paint)
            }
        }
    }
    /**
     * Reported as translucent because the background and band colours can be partly or fully
     * transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Stores the alpha for scaling in draw. The direct paint.alpha assignment is replaced on the
     * next draw, when the paint colour is set.
     */
    override fun setAlpha(alpha: Int) { paint.alpha = alpha; drawableAlpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
}
