/*
 * Draws each conversion note on a bar chart as a tinted arrow marker with a two-line text label, a
 * value line above a label line, placed to the left of its bar. The constructor fixes the marker
 * size, custom type and stroke style once. Then prepare runs for each note: it gives the marker a
 * ZDArrowMarker and the label a ZDTextShapeRenderer, shifts both left, and picks whether the label
 * sits above or below the arrow. It then hands off to the base parser. The upper limit comes from
 * the conversion rate pill height in ZDConversionRateNoteParser, so the labels stay clear of that
 * pill.
 */
package com.zoho.dashboards.reportView.chartComponents

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat

import com.zoho.charts.model.data.NoteEntry
import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.plotdata.BarPlotOptions
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.Renderer.IShapeRenderer
import com.zoho.charts.shape.TextShape
import com.zoho.charts.shape.noteGenerator.DefaultNoteParser
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.isData


class ZDConversionNoteParser(
    val arrowRotationAngle: Int,
    val isFromDashboard: Boolean,
    val arrowColor: Int,
    private val conversionLabelColor: Int
) : DefaultNoteParser() {

    /**
     * Marker size is set in pixels from the 16 by 8 dp constants; at density 2 this gives 32 by 16
     * px.
     */
    init {
        noteMarkerProperties.size = FSize.getInstance(
            ARROW_WIDTH * Resources.getSystem().displayMetrics.density,
            ARROW_HEIGHT * Resources.getSystem().displayMetrics.density
        )
        noteMarkerProperties.type = MarkerShape.MarkerType.CUSTOM
        noteMarkerProperties.strokeWidth = 5
        noteMarkerProperties.style = Paint.Style.STROKE
    }

    /**
     * Adds 11 dp for a non-empty first line and 16 dp for a non-empty second line, then converts
     * to pixels. For example, "12%\nWon" at density 2 gives (11 + 16) × 2 = 54 px, while "12%"
     * alone gives 22 px.
     */
    private fun gettextAreaHeight(textShape: TextShape): Float {
        var textAreaHeight = 0f
        val texts = textShape.text.split("\n")
        texts.getOrNull(0).takeIf { it?.isNotEmpty() == true }?.let { textAreaHeight += VALUE_TEXT_HEIGHT }
        texts.getOrNull(1).takeIf { it?.isNotEmpty() == true }?.let { textAreaHeight += LABEL_TEXT_HEIGHT }
        return textAreaHeight * Resources.getSystem().displayMetrics.density
    }

    // Places the arrow and its label to the left of the bar, and moves the label below the arrow
    // when it would run into the conversion rate view or past the bottom of the content area.
    override fun prepare(chart: ZChart, markerShape: MarkerShape, labelShape: TextShape, reference: AbstractShape?) {
        val textAreaHeight = gettextAreaHeight(labelShape)
        // Pixel width of one domain unit, which is taken here as the slot of one entry.
        val entryPixelRange = chart.xTransformer.getPixelRangeForDomainValue(1.0)
        val familiarEntriesSpace = (chart.plotOptions.get(ZChart.ChartType.BAR) as? BarPlotOptions)?.barSpacePx ?: 0f
        // Half the slot width not taken by the bar. For example, a 100 px slot with barSpacePx 40
        // gives 30 px.
        val extraSpace = (entryPixelRange - familiarEntriesSpace) / 2
        // With the 51 dp constant at density 2 this is 51 px, so together with the example above
        // the marker moves 81 px left.
        val markerPadding = ARROW_PADDING * Resources.getSystem().displayMetrics.density / 2
        markerShape.customMarkerRenderer = ZDArrowMarker(arrowRotationAngle, chart)
        markerShape.x -= markerPadding + extraSpace
        markerShape.color = arrowColor

        labelShape.renderer = ZDTextShapeRenderer(conversionLabelColor)

        labelShape.x -= markerPadding + extraSpace
        // Puts the label baseline 4 dp plus one marker height above the marker centre.
        labelShape.y = markerShape.y - (MARKER_PADDING * Resources.getSystem().displayMetrics.density + markerShape.boundSize.height)

        // The pill is shorter on dashboards, so the limit on how high a label may reach depends on
        // isFromDashboard.
        val topOffset = if (isFromDashboard) ZDConversionRateNoteParser.CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT_PIXEL else ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_HEIGHT_PIXEL
        val constraintTop = chart.contentRect.top + topOffset + ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_PADDING_PIXEL
        val constraintBottom = chart.contentRect.bottom

        val isDataLabelsAvailable = chart.data.dataSets.find { it.isData }?.isDrawValuesEnabled == true
        val isLabelCrossesTop = labelShape.y - textAreaHeight < constraintTop
        // Checks whether a label moved below the arrow would reach the content bottom.
        val isLabelCrossesBottom = markerShape.y + (MARKER_PADDING * Resources.getSystem().displayMetrics.density) + markerShape.boundSize.height + textAreaHeight >= constraintBottom

        // For a negative value, the label moves below only when it would cross the top limit. For
        // a value of zero or more with data labels shown, it moves below unless that would cross
        // the bottom. Without data labels, it moves below only when it would cross the top.
        if ((markerShape.data as NoteEntry).noteData.y < 0 && isLabelCrossesTop ||
            (markerShape.data as NoteEntry).noteData.y >= 0 && (!isDataLabelsAvailable || !isLabelCrossesBottom) &&
            (isDataLabelsAvailable && !isLabelCrossesBottom || isLabelCrossesTop)
        ) {
            // Moves the label down by its own text height, an 8 dp gap and the marker height, so
            // it ends up under the arrow.
            labelShape.y += textAreaHeight + (VALUE_TO_ARROW_PADDING * Resources.getSystem().displayMetrics.density) + markerShape.boundSize.height
        }

        super.prepare(chart, markerShape, labelShape, reference)
    }

    /**
     * Draws the label line at the shape position and the value line above it. A new centred paint
     * in the label colour is used only when the caller's paint is not a TextPaint.
     */
    class ZDTextShapeRenderer(val conversionLabelColor: Int) : IShapeRenderer {
        override fun render(shape: IShape?, canvas: Canvas?, drawPaint: Paint?) {
            if (shape !is TextShape)
                return
            val textPaint = if (drawPaint is TextPaint) drawPaint else TextPaint().apply {
                color = conversionLabelColor
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
            }
            textPaint.textSize = shape.textSize
            // The text size is set before this check, so a disabled shape still changes a shared
            // paint.
            if (!shape.isEnabled) return

            val texts = shape.text.split("\n")
            val valueText: String = texts.getOrNull(0) ?: ""
            val labelText = texts.getOrNull(1) ?: ""
            val typeface = textPaint.typeface

            // On API 28 and later, the label line alone uses the app's regular typeface. The
            // original typeface is put back before the value line is drawn.
            if (Build.VERSION.SDK_INT >= 28) {
                AppDelegate.getInstance()?.let {
                    textPaint.typeface = ZDAppSetup.getRegularStyle(it)
                }
            }
            canvas?.drawText(labelText, shape.x, shape.y, textPaint)
            textPaint.typeface = typeface
            // The value baseline sits one text size plus 4 dp above the label baseline.
            canvas?.drawText(valueText, shape.x, shape.y - (textPaint.textSize + (Resources.getSystem().displayMetrics.density * 4f)), textPaint)

        }
    }

    class ZDArrowMarker(var rotationAngle: Int, val chart: ZChart) : IMarkerShapeRenderer {

        override fun drawMarker(shape: MarkerShape, canvas: Canvas, drawPaint: Paint) {
            // Loads the arrow vector on every draw and tints it with the colour set in prepare.
            val bitmapDrawable = ResourcesCompat.getDrawable(chart.context.resources, R.drawable.zd_conversion_bar_arrow, null) as VectorDrawable
            bitmapDrawable.setTint(shape.color)

            // Centres the drawable bounds on the marker's x and y, using the marker's bound size.
            val xPoint = shape.x - (shape.boundSize.width / 2)
            val yPoint = shape.y - (shape.boundSize.height / 2)

            bitmapDrawable.setBounds(xPoint.toInt(), yPoint.toInt(), (xPoint + shape.boundSize.width).toInt(), (yPoint + shape.boundSize.height).toInt())
            bitmapDrawable.draw(canvas)
        }
    }

    companion object {

        /**
         * The sizes below are in dp and are multiplied by the system display density where they
         * are used.
         */
        private const val ARROW_WIDTH = 16f
        private const val ARROW_HEIGHT = 8f
        private const val VALUE_TO_ARROW_PADDING = 8f
        private const val ARROW_PADDING = 51f
        private const val VALUE_TEXT_HEIGHT = 11f
        private const val LABEL_TEXT_HEIGHT = 16f
        const val BATCH_NAME = "CONVERSION"
        private const val MARKER_PADDING = 4f
        private val defaultArrowColor = Color.parseColor("#7F7F7F")

        fun getArrowColor(): Int = defaultArrowColor
    }
}
