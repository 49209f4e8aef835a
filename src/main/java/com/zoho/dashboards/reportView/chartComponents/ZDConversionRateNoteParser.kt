/*
 * Draws a conversion rate pill centred at the top of the chart: a rounded rectangle holding a
 * left-aligned prefix and a right-aligned rate value. prepare only attaches
 * ZDConversionRateTextShapeRenderer to the label and defers to the base parser. The renderer
 * measures both texts and keeps the pill within 65% of the content width, cutting the prefix with
 * an ellipsis when needed. The companion's pixel heights and padding are also read by
 * ZDConversionNoteParser to keep bar labels below this pill.
 */
package com.zoho.dashboards.reportView.chartComponents

import android.content.res.Resources
import android.graphics.Canvas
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
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.dataModals.ConversionBarInfo

import unnamed.TypefaceLoader
import androidx.compose.ui.graphics.toArgb

class ZDConversionRateNoteParser(private val conversionBarInfo: ConversionBarInfo, private val isFromDashboardView: Boolean) :
    DefaultNoteParser() {

    /**
     * The renderer is attached only when both the chart and the label are non-null. The base
     * parser runs in every case.
     */
    override fun prepare(chart: ZChart?, markerShape: MarkerShape?, labelShape: TextShape?, reference: AbstractShape?) {
        chart?.let {
            labelShape?.also { it.renderer = ZDConversionRateTextShapeRenderer(chart, isFromDashboardView, conversionBarInfo) }
        }
        super.prepare(chart, markerShape, labelShape, reference)
    }

    class ZDConversionRateTextShapeRenderer(
        val chart: ZChart,
        val isFromDashboardView: Boolean,
        val conversionBarInfo: ConversionBarInfo
    ) :
        IShapeRenderer {

        val ellipsis = "..."
        /**
         * Removes one character at a time, measuring each time with "..." appended, until the
         * width falls below maxWidth. It returns an empty string if a single character plus the
         * ellipsis is still too wide.
         */
        private fun getTruncatedText(maxWidth: Int, text: String, paint: TextPaint): String {
            val bounds = Rect()
            var truncatedText = text
            paint.getTextBounds(truncatedText, 0, truncatedText.length, bounds)
            while (bounds.width() >= maxWidth) {
                if (truncatedText.length > 1) {
                    truncatedText = truncatedText.substring(0, truncatedText.length - 1)
                    paint.getTextBounds(truncatedText + ellipsis, 0, (truncatedText + ellipsis).length, bounds)
                } else
                    return ""
            }
            return truncatedText + ellipsis
        }

        /**
         * For example, a content width of 400 px gives a limit of 260 px.
         */
        private fun getZdConversionRateMaxView(): Int {
            return (chart.contentRect.width() * 0.65).toInt()
        }

        override fun render(shape: IShape?, canvas: Canvas?, drawPaint: Paint?) {
            if (shape == null || canvas == null || drawPaint == null)
                return
            val textShape = shape as TextShape
            val textPaint = if (drawPaint is TextPaint) drawPaint else TextPaint()
            textPaint.color = AppProperties.textColor
            textPaint.isAntiAlias = true
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.textSize = textShape.textSize

            val userData = chart.chartUserData?.showConversionRate == true
            // Nothing is drawn unless the chart's user data turns the conversion rate on. The
            // paint settings above still apply to the passed paint.
            if (!textShape.isEnabled || !userData) return

            // The renderer sets the position itself, so whatever the base parser placed here is
            // replaced by the horizontal chart centre and the content top minus the extra top
            // offset.
            textShape.x = (chart.width / 2).toFloat()
            textShape.y = chart.viewPortHandler.contentTop() - chart.extraTopOffset
            val xPoint = textShape.x
            val yPoint = textShape.y

            // Baseline inset from the pill bottom: 4 dp on dashboards, 7 dp elsewhere.
            val textPadding = (if (isFromDashboardView) 4f else 7f) * Resources.getSystem().displayMetrics.density
            val textVerticalPadding = (TEXT_VERTICAL_PADDING * Resources.getSystem().displayMetrics.density).toInt()
            val horizontalPadding = TEXT_HORIZONTAL_PADDING * Resources.getSystem().displayMetrics.density

            val conversionTextPaint = TextPaint().apply {
                color = chart.chartUserData?.chartThemeAndProperties?.baseColor?.toArgb() ?: AppProperties.textColor
                isAntiAlias = true
                textSize = textPaint.textSize
                textAlign = Paint.Align.RIGHT
                // The rate value uses the theme base colour when one is set, otherwise the app
                // text colour, plus the configured font. The prefix paint takes the same typeface
                // on the next line.
                typeface = TypefaceLoader.load(chart.context, conversionBarInfo.conversionRateFontFamily, conversionBarInfo.conversionRateFontStyle)
            }
            textPaint.typeface = conversionTextPaint.typeface

            val conversionRateText = conversionBarInfo.conversionRate
            val conversionRateBounds = Rect()
            conversionTextPaint.getTextBounds(conversionRateText, 0, conversionRateText.length, conversionRateBounds)

            // If the rate value alone is as wide as the limit, the whole pill is skipped.
            if (conversionRateBounds.width() >= getZdConversionRateMaxView()) return

            val conversionRateBoundsWidth = conversionRateBounds.width()

            val conversionRatePrefixTextBounds = Rect()
            textPaint.getTextBounds(
                conversionBarInfo.conversionRatePrefix,
                0,
                conversionBarInfo.conversionRatePrefix.length,
                conversionRatePrefixTextBounds
            )

            // The 1.5 dp constant, truncated to whole pixels, serves as the gap between prefix and
            // value.
            var totalWidth = conversionRateBoundsWidth + conversionRatePrefixTextBounds.width() + textVerticalPadding

            // Only the prefix is truncated, to whatever width the value and gap leave. For
            // example, with a 260 px limit, a 60 px value and a 3 px gap, the prefix gets under
            // 197 px.
            val conversionRatePrefixText = if (totalWidth >= getZdConversionRateMaxView()) {
                getTruncatedText(
                    getZdConversionRateMaxView() - conversionRateBounds.width() - textVerticalPadding,
                    conversionBarInfo.conversionRatePrefix,
                    textPaint
                )
            } else conversionBarInfo.conversionRatePrefix

            // Clamps the content width to the limit, then adds 16 dp so each side gets 8 dp of
            // inner padding.
            totalWidth = if (totalWidth >= getZdConversionRateMaxView()) getZdConversionRateMaxView() else totalWidth
            val tagWidth = totalWidth + horizontalPadding

            val viewHeight = if (isFromDashboardView) CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT_PIXEL else CONVERSION_RATE_VIEW_HEIGHT_PIXEL
            val tagRadius = CONVERSION_CORNER_RADIUS * Resources.getSystem().displayMetrics.density
            val rectF = RectF(xPoint - tagWidth / 2, yPoint, xPoint + tagWidth / 2, yPoint + viewHeight)

            val rectPaint = Paint().apply {
                this.color = AppProperties.conversionRateBGColor
                style = Paint.Style.FILL
            }

            // The pill and its texts are drawn after restoring the canvas, so the drawing happens
            // in the restored canvas state.
            canvas.restore()
            canvas.drawRoundRect(rectF, tagRadius, tagRadius, rectPaint)
            // The prefix starts 8 dp inside the left edge and the value ends 8 dp inside the right
            // edge, since the value paint is right-aligned.
            canvas.drawText(conversionRatePrefixText, rectF.left + horizontalPadding / 2, rectF.bottom - textPadding, textPaint)
            canvas.drawText(
                conversionRateText,
                rectF.right - horizontalPadding / 2,
                rectF.bottom - textPadding,
                conversionTextPaint
            )
        }
    }

    companion object {
        private const val FUNNEL_CHART_TOP_OFFSET = 21f
        private const val FUNNEL_CHART_TOP_OFFSET_FOR_RATE = 29f
        private const val CONVERSION_RATE_VIEW_HEIGHT = 24f
        private const val CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT = 16f
        private const val CONVERSION_RATE_VIEW_PADDING = 2f
        const val BATCH_NAME = "CONVERSION_RATE"
        private const val CONVERSION_CORNER_RADIUS = 4f
        private const val TEXT_VERTICAL_PADDING = 1.5f
        private const val TEXT_HORIZONTAL_PADDING = 16f
        /**
         * These pixel values are computed once, from the system display density, when the
         * companion is first loaded.
         */
        val CONVERSION_RATE_VIEW_HEIGHT_PIXEL = CONVERSION_RATE_VIEW_HEIGHT * Resources.getSystem().displayMetrics.density
        val CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT_PIXEL =
            CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT * Resources.getSystem().displayMetrics.density
        val CONVERSION_RATE_VIEW_PADDING_PIXEL = CONVERSION_RATE_VIEW_PADDING * Resources.getSystem().displayMetrics.density
        /**
         * Returns the raw constant, 21 on dashboards or 29 otherwise, without scaling it by
         * density.
         */
        fun getFunnelChartTopOffset(isFromDashboardView: Boolean): Float {
            return if (isFromDashboardView) FUNNEL_CHART_TOP_OFFSET else FUNNEL_CHART_TOP_OFFSET_FOR_RATE
        }
    }
}
