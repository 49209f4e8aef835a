/*
 * Positions and draws an arrow marker and a two-line label beside each bar for conversion notes.
 * In prepare, the marker and the label are each given a custom renderer and shifted left by half a
 * bar width plus a fixed margin. The label then sits above the arrow, and is moved below it
 * depending on the value's sign, whether values are drawn and the space available. The top limit
 * for that choice is the bottom edge of the conversion-rate box from ZDConversionRateNoteParser.
 * The base parser's prepare runs only after these adjustments.
 */
package com.zoho.dashboards.zdfeature.reports.chart.modals

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.VectorDrawable
import android.text.TextPaint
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
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isData
import com.zoho.dashboards.zdresources.R
import unnamed.TypefaceLoader

class ZDConversionBarNoteParser(
    val arrowRotationAngle: Int,
    val isFromDashboard: Boolean,
    val arrowColor: Int,
    private val conversionLabelColor: Int
) : DefaultNoteParser() {
    companion object {
        const val BATCH_NAME = "CONVERSION"
        val arrowColor = Color.parseColor("#7F7F7F")
    }

    init {
        // The marker is 16dp wide and 8dp tall. These are converted with the system display
        // density, not the chart context's density.
        noteMarkerProperties.setSize(
            FSize.getInstance(
                Resources.getSystem().displayMetrics.density * 16f,
                Resources.getSystem().displayMetrics.density * 8f
            )
        )
        noteMarkerProperties.setType(MarkerShape.MarkerType.CUSTOM)
        noteMarkerProperties.setStrokeWidth(5)
        noteMarkerProperties.setStyle(Paint.Style.STROKE)
    }

    /**
     * Returns the pixel height the label needs: 11dp if the first line is non-empty, plus 16dp if
     * a second line exists and is non-empty. For example, "Rate\n45%" gives 27dp (54px at density
     * 2), "\n45%" gives 16dp and an empty text gives 0.
     */
    private fun gettextAreaHeight(textShape: TextShape): Float {
        val text = textShape.text
        val splits = text.split("\n")
        val headerHeight = if (splits.getOrNull(0).isNullOrEmpty()) 0f else 11f
        val extraTextHeight = if (splits.getOrNull(1).isNullOrEmpty()) headerHeight else headerHeight + 16f
        return Resources.getSystem().displayMetrics.density * extraTextHeight
    }

    override fun prepare(chart: ZChart, markerShape: MarkerShape, labelShape: TextShape, abstractShape: AbstractShape?) {
        val textAreaHeight = gettextAreaHeight(labelShape)
        // The pixel width of one x-domain unit, minus the bar spacing, gives the bar width; the
        // spacing counts as 0 without BarPlotOptions. For example, with rangePx 100, spacing 20
        // and density 2, the shift is 80/2 + 51 = 91px left.
        val rangePx = chart.xTransformer.getPixelRangeForDomainValue(1.0)
        val barOptions = chart.plotOptions[ZChart.ChartType.BAR] as? BarPlotOptions
        val barPxSize = rangePx - (barOptions?.barSpacePx ?: 0f)
        val defaultMargin = Resources.getSystem().displayMetrics.density * 51f / 2
        markerShape.customMarkerRenderer = ZDArrowMarker(arrowRotationAngle, chart)
        markerShape.x = markerShape.x - (barPxSize / 2 + defaultMargin)
        markerShape.color = arrowColor
        labelShape.renderer = ZDTextShapeRenderer(chart, conversionLabelColor)
        labelShape.x = labelShape.x - (barPxSize / 2 + defaultMargin)
        // The label baseline sits 4dp plus the marker height above the marker's y.
        labelShape.y = markerShape.y - (Resources.getSystem().displayMetrics.density * 4f + markerShape.boundSize.height)
        val chartRect = chart.contentRect
        //If there is not enough space, text is moved below
        val funnelConversionTopLine =
            chartRect.top + (if (isFromDashboard) ZDConversionRateNoteParser.CONVERSION_RATE_DASHBOARD_VIEW_HEIGHT_PIXEL else ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_HEIGHT_PIXEL) + ZDConversionRateNoteParser.CONVERSION_RATE_VIEW_PADDING_PIXEL
        val chartBottom = chartRect.bottom
        // Only the first data set flagged isData is checked; with none, values count as not drawn.
        val bardatasetHasValues = chart.data.dataSets.firstOrNull { it.isData }?.isDrawValuesEnabled ?: false
        val isLabelAboveFunnelConversionTopLime = (labelShape.y - textAreaHeight) < funnelConversionTopLine
        // True when a label placed under the arrow would reach the content bottom.
        val isMarkerBelowChartBottom = (markerShape.y + Resources.getSystem().displayMetrics.density * 4f + markerShape.boundSize.height + textAreaHeight) >= chartBottom
        val isNegativeValue = ((markerShape.data as NoteEntry).noteData.y < 0)
        // Negative values move down only when the label would cross the top line. For other
        // values: if values are drawn, the label moves down only when there is room below; if
        // values are not drawn, it moves down only when it would cross the top line.
        val shouldMoveLabelBody = if (isNegativeValue) {
            isLabelAboveFunnelConversionTopLime
        } else {
            (!bardatasetHasValues || !isMarkerBelowChartBottom) && (bardatasetHasValues && !isMarkerBelowChartBottom || isLabelAboveFunnelConversionTopLime)
        }
        if (shouldMoveLabelBody) {
            // The label moves down by its own height, the marker height and 8dp, so it lands under
            // the arrow.
            labelShape.y += textAreaHeight + markerShape.boundSize.height + Resources.getSystem().displayMetrics.density * 8f
        }
        super.prepare(chart, markerShape, labelShape, abstractShape)
    }

    class ZDArrowMarker(var rotationAngle: Int, val chart: ZChart) : IMarkerShapeRenderer {

        override fun drawMarker(markerShape: MarkerShape, canvas: Canvas, paint: Paint) {
            // The drawable is loaded on every draw. The cast throws if the resource is not a
            // VectorDrawable.
            val arrowDrawable = chart.context.resources.getDrawable(R.drawable.zd_conversion_bar_arrow, null)
            (arrowDrawable as VectorDrawable).setTint(markerShape.color)
            val startx = markerShape.x - markerShape.boundSize.width / 2f
            // endx holds the top edge; the drawable is centred on the marker's x and y.
            val endx = markerShape.y - markerShape.boundSize.height / 2f
            arrowDrawable.setBounds(startx.toInt(), endx.toInt(), (startx + markerShape.boundSize.width).toInt(), (endx + markerShape.boundSize.height).toInt())
            arrowDrawable.draw(canvas)
        }
    }

    class ZDTextShapeRenderer(val chart: ZChart, val conversionLabelColor: Int) : IShapeRenderer {

        override fun render(shape: IShape?, canvas: Canvas?, paint: Paint?) {
            val textShape = shape as? TextShape ?: return
            // A passed-in TextPaint keeps its own colour and alignment; only the fallback paint
            // uses conversionLabelColor.
            val textPaint = paint as? TextPaint ?: TextPaint().apply {
                color = conversionLabelColor
                isAntiAlias = true
                textAlign = Paint.Align.CENTER
            }
            textPaint.textSize = textShape.textSize
            if (textShape.isEnabled) {
                val text = textShape.text
                val splits = text.split("\n")
                val header = splits.getOrNull(0).orEmpty()
                val body = splits.getOrNull(1).orEmpty()
                val typeface = textPaint.typeface
                // The body is drawn in bold when that typeface loads. The original typeface is
                // restored so the header and later users of the shared paint are unaffected.
                textPaint.typeface = TypefaceLoader.load(chart.context, null, "Bold") ?: typeface
                canvas?.drawText(body, textShape.x, textShape.y, textPaint)
                textPaint.typeface = typeface
                // The header baseline is one text size plus 4dp above the body baseline.
                canvas?.drawText(header, textShape.x, textShape.y - (textPaint.textSize + Resources.getSystem().displayMetrics.density * 4f), textPaint)
            }
        }
    }
}
