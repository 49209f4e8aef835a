/*
 * Draws a rounded box centred at the top of the chart, with a prefix label left-aligned and a rate
 * text right-aligned inside it. prepare only swaps in the renderer. render re-places the shape on
 * every draw, and draws only when the shape is enabled and the chart's user data has
 * showConversionRate set. The box height and padding constants are public so
 * ZDConversionBarNoteParser can keep its labels below the box. The box width is capped at 65% of
 * the content width: a rate wider than that suppresses the whole box, and a prefix that would
 * overflow is truncated with an ellipsis.
 */
package com.zoho.dashboards.zdfeature.reports.chart.modals

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.Renderer.IShapeRenderer
import com.zoho.charts.shape.TextShape
import com.zoho.charts.shape.noteGenerator.DefaultNoteParser
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.androidColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData
import unnamed.ConversionData
import unnamed.TypefaceLoader

class ZDConversionRateNoteParser(private val conversionBarInfo: ConversionData, private val isFromDashboardView: Boolean) : DefaultNoteParser() {
    companion object {
        const val BATCH_NAME = "CONVERSION_RATE"
        /**
         * These are values in dp; the pixel versions below are computed once, from the system
         * density, when the companion object initialises.
         */
        private const val CONVERSION_RATE_VIEW_HEIGHT = 24f
        private const val CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT = 16f
        private const val CONVERSION_RATE_VIEW_PADDING = 2f

        val CONVERSION_RATE_VIEW_HEIGHT_PIXEL = Resources.getSystem().displayMetrics.density * CONVERSION_RATE_VIEW_HEIGHT
        val CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT_PIXEL = Resources.getSystem().displayMetrics.density * CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT
        val CONVERSION_RATE_VIEW_PADDING_PIXEL = Resources.getSystem().displayMetrics.density * CONVERSION_RATE_VIEW_PADDING

        fun getFunnelChartTopOffset(isFromDashboardView: Boolean): Float {
            // Returns 21 for the dashboard view and 29 otherwise.
            return if (isFromDashboardView) 21f else 29f
        }
    }

    override fun prepare(chart: ZChart?, markerShape: MarkerShape?, labelShape: TextShape?, abstractShape: AbstractShape?) {
        // With a null chart, the label keeps its existing renderer.
        if (chart != null) {
            labelShape?.renderer = ZDConversionRateTextShapeRenderer(chart, isFromDashboardView, conversionBarInfo)
        }
        super.prepare(chart, markerShape, labelShape, abstractShape)
    }

    /**
     * textColor colours the prefix and is the fallback colour for the rate.
     */
    class ZDConversionRateTextShapeRenderer(val chart: ZChart, val isFromDashboardView: Boolean, val conversionBarInfo: ConversionData, val textColor: Int = Color.BLACK) : IShapeRenderer {
        val ellipsis = "..."

        /**
         * Drops the last character until the text plus the ellipsis is narrower than maxWidth.
         * Once one character or fewer remains, it returns an empty string, which also happens when
         * maxWidth is zero or negative.
         */
        private fun getTruncatedText(maxWidth: Int, oldText: String, paint: TextPaint): String {
            var newText = oldText
            val rect = Rect()
            paint.getTextBounds(newText, 0, newText.length, rect)
            while (rect.width() >= maxWidth) {
                if (newText.length <= 1) return ""
                newText = newText.subSequence(0, newText.length - 1).toString()
                paint.getTextBounds(newText + ellipsis, 0, (newText + ellipsis).length, rect)
            }
            return newText + ellipsis
        }

        /**
         * For example, a 1000px content width gives 650.
         */
        private fun getZdConversionRateMaxView() = (chart.contentRect.width() * 0.65).toInt()

        override fun render(shape: IShape?, canvas: Canvas?, paint: Paint?) {
            // Null arguments return silently. A non-TextShape shape makes the cast throw.
            shape ?: return
            canvas ?: return
            paint ?: return
            shape as TextShape
            val textPaint = paint as? TextPaint ?: TextPaint()
            textPaint.color = textColor
            textPaint.isAntiAlias = true
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.textSize = shape.textSize

            val userData = chart.chartUserData
            val isConversionRateEnabled = userData?.showConversionRate ?: false

            if (shape.isEnabled && isConversionRateEnabled) {
                // The x and y from prepare are overwritten: x is the centre of the full chart
                // width, and the top is contentTop minus extraTopOffset.
                shape.x = (chart.width / 2).toFloat()
                shape.y = chart.viewPortHandler.contentTop() - chart.extraTopOffset

                val centerX = shape.x
                val centerY = shape.y
                val textBottomOffset = Resources.getSystem().displayMetrics.density * (if (isFromDashboardView) 4f else 7f)
                val horizontalPadding = Resources.getSystem().displayMetrics.density * 16f
                val margin = (Resources.getSystem().displayMetrics.density * 1.5f).toInt()

                val rateTextPaint = TextPaint()
                // The rate uses the theme's base colour when one exists, otherwise textColor.
                val chartColor = userData?.chartThemeAndProperties?.baseColor?.androidColor ?: textColor
                rateTextPaint.apply {
                    color = chartColor
                    isAntiAlias = true
                    textSize = textPaint.textSize
                    textAlign = Paint.Align.RIGHT
                    typeface = TypefaceLoader.load(chart.context, conversionBarInfo.rateFontFamily, conversionBarInfo.rateFontStyle.orEmpty())
                }
                // The prefix uses the same typeface as the rate.
                textPaint.typeface = rateTextPaint.typeface

                val rateText = conversionBarInfo.rate
                val rateTextRect = Rect()
                rateTextPaint.getTextBounds(rateText, 0, rateText.length, rateTextRect)
                // If the rate alone is at least as wide as the cap, neither the box nor any text
                // is drawn.
                val canAddConversionRate = rateTextRect.width() < getZdConversionRateMaxView()

                if (canAddConversionRate) {
                    val labelRect = Rect()
                    textPaint.getTextBounds(conversionBarInfo.prefix, 0, conversionBarInfo.prefix.length, labelRect)

                    val labelWidth = labelRect.width()
                    val rateWidth = rateTextRect.width()
                    val widthWithoutMargin = (labelWidth + rateWidth + margin)
                    // For example, at density 2 with a cap of 650, a rate of 100 and a margin of
                    // 3, a prefix of 547px or more is truncated to fit in under 547px.
                    val shouldTruncateLabelText = (widthWithoutMargin) >= getZdConversionRateMaxView()
                    val labelText = if (shouldTruncateLabelText) getTruncatedText(
                        oldText = conversionBarInfo.prefix,
                        maxWidth = getZdConversionRateMaxView() - rateWidth - margin,
                        paint = textPaint
                    ) else conversionBarInfo.prefix
                    // For example, a 200px prefix, a 100px rate and a 3px margin give 303 + 32 =
                    // 335px at density 2. When truncated, the width is the cap plus 32.
                    val width = (if (shouldTruncateLabelText) getZdConversionRateMaxView() else widthWithoutMargin) + horizontalPadding

                    val height = if (isFromDashboardView) CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT_PIXEL else CONVERSION_RATE_VIEW_HEIGHT_PIXEL
                    val cornerRadius = Resources.getSystem().displayMetrics.density * 4f

                    // The box hangs downward from centerY by the view height and is centred on
                    // centerX.
                    val rect = RectF(centerX - (width / 2.0f), centerY, centerX + (width / 2.0f), centerY + height)

                    val paint = Paint()
                    paint.color = Color.parseColor("#616161")
                    paint.style = Paint.Style.FILL

                    canvas.restore()
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

                    // The label is left-aligned and the rate right-aligned, each 8dp inside the
                    // box, and both baselines sit textBottomOffset above the bottom edge.
                    canvas.drawText(labelText, rect.left + (horizontalPadding / 2), (rect.bottom - textBottomOffset), textPaint)
                    canvas.drawText(rateText, rect.right - (horizontalPadding / 2), (rect.bottom - textBottomOffset), rateTextPaint)
                }
            }
        }
    }
}
