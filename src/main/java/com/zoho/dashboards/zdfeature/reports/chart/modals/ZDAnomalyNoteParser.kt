/*
 * Moves anomaly note markers away from their data points and draws them as custom shapes on bar,
 * line, area, scatter and combo charts. During layout, prepare shifts each marker toward or away
 * from the plot edge, then hands it to DefaultNoteParser. The nested ZDAnomalyShapeRender then
 * paints it, using colors, fill styles and a shape taken from the batch data. The parser and the
 * renderer share one renderer instance whose chartView is assigned in prepare. Until prepare has
 * run for a chart, drawMarker sees chart type None and disables the marker.
 */
package com.zoho.dashboards.zdfeature.reports.chart.modals

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint

import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.NoteEntry
import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.TextShape
import com.zoho.charts.shape.noteGenerator.DefaultNoteParser
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getEntryInfo
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isAnomalyReversMarker
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isData

import unnamed.ChartType2
import unnamed.GeoChartHelpers

class ZDAnomalyNoteParser(batchData: AnomalyInfo.Batch, xSelection: Boolean? = null) : DefaultNoteParser() {

    /**
     * This one instance is also installed as the custom marker renderer in init, so the chartView
     * that prepare assigns here is the one drawMarker later reads.
     */
    private val zdAnomalyShapeRender = ZDAnomalyShapeRender(batchData, xSelection)
    /**
     * Pixel height of a capital "T" at the data label text size. It stays 0 until a labelled data
     * set is seen, so no label offset is added before then.
     */
    private var dataLabelViewHeight: Float = 0f
    /**
     * Last recorded valueTextSize. It is compared on each prepare so the text measurement only
     * reruns when the size changes.
     */
    private var dataLabelSize: Float = 0f

    init {
        // The marker is 12 by 12 scaled by system density, for example 36 by 36 pixels at density
        // 3.
        noteMarkerProperties.size = FSize.getInstance(12f * Resources.getSystem().displayMetrics.density,12f * Resources.getSystem().displayMetrics.density)
        noteMarkerProperties.type = MarkerShape.MarkerType.CUSTOM
        noteMarkerProperties.customMarkerRenderer = zdAnomalyShapeRender
    }

    private fun calculateTextHeight() {
        // A zero size means no label size has been recorded, so the previous height is kept.
        if (dataLabelSize == 0f) return
        val textPaint = TextPaint().apply { textSize = dataLabelSize }
        Rect().also {
            // The bounds of a single "T" give a cap height without descenders, which is used as
            // the label's vertical footprint.
            textPaint.getTextBounds("T", 0, 1, it)
            dataLabelViewHeight = it.height().toFloat()
        }
    }

    /**
     * Padding is 4dp, doubled when value labels are drawn; at density 3 that is 12 pixels alone or
     * 24 with labels.
     */
    private fun getAnomalyShapePaddingSpace(isXDataShowing: Boolean): Float {
        val factor = if (isXDataShowing) 2 else 1
        return ANOMALY_SHAPE_PADDING_SPACE_PIXEL * factor
    }

    /**
     * Shifts markerShape.x or y relative to its current value, then lets the default parser lay it
     * out.
     */
    override fun prepare(chart: ZChart?, markerShape: MarkerShape?, textShape: TextShape?, anchorRect: AbstractShape?) {
        if (chart == null || markerShape == null) {
            return
        }

        // Points the renderer at the chart being laid out, so drawMarker reads this chart's type,
        // data sets and selection.
        if (zdAnomalyShapeRender.chartView != chart) {
            zdAnomalyShapeRender.chartView = chart
        }

        val zdChart = chart.chartUserData
        val zdChartType = zdChart?.zdChartType ?: ChartType2.None

        // Other chart types return before super.prepare, so their marker is neither moved nor laid
        // out by the default parser.
        if (!zdChartType.isBarType() && !zdChartType.isLineOrArea() && zdChartType != ChartType2.Scatter && zdChartType != ChartType2.Combo) {
            return
        }

        val noteData = ((markerShape.data as? NoteEntry)?.noteData)
        val noteDataYValue = noteData?.y ?: 0.0
        // Bars take the direction from the sign of the note's y value, where missing note data
        // counts as 0 and so is not negative. Other types use the marker's reversed flag.
        val isAnomalyYValueNeg: Boolean = if (zdChartType.isBarType()) {
            noteDataYValue < 0.0
        } else {
            markerShape.isAnomalyReversMarker
        }

        // Only the first data set flagged isData decides both label visibility and the label size
        // measured below.
        val isXDataShowing = chart.data.getDataSets().firstOrNull { it.isData }?.isDrawValuesEnabled == true
        chart.data.getDataSets()
            .firstOrNull { it.isData }
            ?.run {
                if (this.valueTextSize != dataLabelSize) {
                    dataLabelSize = this.valueTextSize
                    calculateTextHeight()
                }
            }

        val anomalyShapePaddingSpace = getAnomalyShapePaddingSpace(isXDataShowing)

        // Rotated charts shift along x, others along y. The room test reserves 1.5 marker sizes,
        // but the shift moves only one marker size plus padding and label height.
        if (chart.isRotated) {
            if (isAnomalyYValueNeg) {
                // Negative values go left. If the content's left edge lies inside the reserved
                // space, the marker is put on the right instead.
                if (chart.contentRect.left > markerShape.x - anomalyShapePaddingSpace - markerShape.boundSize.width * 1.5f - dataLabelViewHeight) {
                    // No room on the left, so drawn on the right side of the point
                    markerShape.x += (anomalyShapePaddingSpace + markerShape.boundSize.width + dataLabelViewHeight)
                } else {
                    // Drawn within the plot area
                    markerShape.x -= (anomalyShapePaddingSpace + markerShape.boundSize.width + dataLabelViewHeight)
                }
            } else {
                // Positive values go right unless the reserved space would cross the content's
                // right edge.
                if (chart.contentRect.right < markerShape.x + anomalyShapePaddingSpace + markerShape.boundSize.width * 1.5f + dataLabelViewHeight) {
                    // Drawn within the plot area.
                    markerShape.x -= (anomalyShapePaddingSpace + markerShape.boundSize.width + dataLabelViewHeight)
                } else {
                    // Drawn on the right side of the point
                    markerShape.x += (anomalyShapePaddingSpace + markerShape.boundSize.width + dataLabelViewHeight)
                }
            }
        } else {
            if (isAnomalyYValueNeg) {
                // Negative values go below the point, where y is larger, unless that would pass
                // the content's bottom edge.
                if (chart.contentRect.bottom < markerShape.y + anomalyShapePaddingSpace + markerShape.boundSize.height * 1.5f + dataLabelViewHeight) {
                    // Drawn within the plot area.
                    markerShape.y -= (anomalyShapePaddingSpace + markerShape.boundSize.height + dataLabelViewHeight)
                } else {
                    // Drawn below the point.
                    markerShape.y += (anomalyShapePaddingSpace + markerShape.boundSize.height + dataLabelViewHeight)
                }
            } else {
                // Example with padding 12, marker height 36 and label height 20: the test compares
                // top with y - 86. If top is greater, y grows by 68; otherwise it shrinks by 68.
                if (chart.contentRect.top > markerShape.y - anomalyShapePaddingSpace - markerShape.boundSize.height * 1.5f - dataLabelViewHeight) {
                    // No room above, so drawn below the point
                    markerShape.y += (anomalyShapePaddingSpace + markerShape.boundSize.height + dataLabelViewHeight)
                } else {
                    // Drawn within the plot area
                    markerShape.y -= (anomalyShapePaddingSpace + markerShape.boundSize.height + dataLabelViewHeight)
                }
            }
        }
        // The parent layout runs after the offset, so it works from the shifted coordinates.
        super.prepare(chart, markerShape, textShape, anchorRect)
    }

    /**
     * Renders one anomaly marker from batch colors, styles and shape. It depends on chartView
     * being assigned by prepare; without it, chartData is null and the chart type is None.
     */
    class ZDAnomalyShapeRender(private val batchData: AnomalyInfo.Batch, private val xSelection: Boolean? = null) : IMarkerShapeRenderer {

        var chartView: ZChart? = null

        private val chartData: ChartData?
            get() = chartView?.data

        private val chartType: ChartType2
            get() = chartView?.chartUserData?.zdChartType ?: ChartType2.None

        /**
         * Picks the drawing angle. Rotated charts use 0 or 180 for arrows and 90 or 270 for other
         * shapes. Unrotated charts use 270 or 90 for arrows and 0 or 180 for others. The reversed
         * flag picks the second value of each pair.
         */
        private fun getRotatingAngle(isReversMarker: Boolean, shape: AnomalyInfo.AnomalyShape): Float {
            return if (isChartRotated) {
                if (shape == AnomalyInfo.AnomalyShape.Arrow) {
                    if (isReversMarker) 180f else 0f
                } else {
                    if (isReversMarker) 270f else 90f
                }
            } else {
                if (shape == AnomalyInfo.AnomalyShape.Arrow) {
                    if (isReversMarker) 90f else 270f
                } else {
                    if (isReversMarker) 180f else 0f
                }
            }
        }

        private val isChartRotated: Boolean
            get() {
                return chartView?.isRotated ?: false
            }

        override fun drawMarker(markerShape: MarkerShape?, canvas: Canvas?, paint: Paint?) {
            canvas ?: return
            markerShape ?: return
            paint ?: return
            val chartType = chartType
            // This is the same type filter as prepare. Unsupported types are marked disabled as
            // well as skipped.
            if (!chartType.isBarType() && !chartType.isLineOrArea() && chartType != ChartType2.Scatter && chartType != ChartType2.Combo) {
                markerShape.isEnabled = false
                return
            }
            drawShape(markerShape, canvas, paint, false)
        }

        /**
         * Draws the anomaly shape for the given marker, either on the chart or in a tooltip.
         */
        fun drawShape(markerShape: MarkerShape, canvas: Canvas, paint: Paint, isFromTooltip: Boolean) {
            val entry = (markerShape.data as? NoteEntry)?.noteData
            // Tooltip drawing always enables the marker. On the chart it shows only if the data
            // set at the entry's index exists and is visible. Missing entry info gives -1, which
            // getOrNull turns into null, hiding the marker.
            markerShape.isEnabled = if (isFromTooltip) true else {
                chartData?.dataSets?.let {
                    val entryInfo = entry?.getEntryInfo()
                    val datasetIndex = entryInfo?.index ?: -1
                    it.getOrNull(datasetIndex)?.isVisible == true
                } == true
            }
            if (!markerShape.isEnabled) return

            chartView?.let {
                // When a selection exists that excludes this entry, and either x-selection is on
                // or note entries are selected, the chart marker is dimmed to alpha 63. Tooltip
                // markers keep their alpha.
                if (it.lastSelectedEntries != null) {
                    if (!(it.lastSelectedEntries?.contains(entry) ?: false)) {
                        if (xSelection == true || !chartView?.selectedNoteEntryList.isNullOrEmpty()) {
                            if (!isFromTooltip) {
                                markerShape.alpha = 255 / 4
                            }
                        }
                    }
                }
            }

            // Every failing step below logs the error and returns, so the marker is left unpainted
            // for this call.
            val isReversMarker = try {
                markerShape.isAnomalyReversMarker
            } catch (e: IllegalArgumentException) {
                GeoChartHelpers.logError(e, "ZDAnomalyNoteParser", "Draw anomaly shape error")
                return
            }
            val shapeColor = try {
                // Color.parseColor throws IllegalArgumentException for an unrecognised color
                // string, which ends this draw here.
                Color.parseColor(if (isReversMarker) batchData.lowerShapeColor else batchData.shapeColor)
            } catch (e: IllegalArgumentException) {
                GeoChartHelpers.logError(e, "ZDAnomalyNoteParser", "Draw anomaly shape error")
                return
            }
            val shapeBorderColor = try {
                Color.parseColor(if (isReversMarker) batchData.lowerShapeBorderColor else batchData.shapeBorderColor)
            } catch (e: IllegalArgumentException) {
                GeoChartHelpers.logError(e, "ZDAnomalyNoteParser", "Draw anomaly shape error")
                return
            }
            try {
                // Only the red, green and blue channels come from the batch colors; the alpha is
                // the marker's own, so dimming from above carries through.
                markerShape.color = Color.argb(
                    markerShape.alpha,
                    Color.red(shapeColor),
                    Color.green(shapeColor),
                    Color.blue(shapeColor)
                )
                markerShape.strokeColor =
                    Color.argb(
                        markerShape.alpha,
                        Color.red(shapeBorderColor),
                        Color.green(shapeBorderColor),
                        Color.blue(shapeBorderColor)
                    )
            } catch (e: IllegalArgumentException) {
                GeoChartHelpers.logError(e, "ZDAnomalyNoteParser", "Draw anomaly shape error")
                return
            }
            try {
                markerShape.style =
                    if (isReversMarker) batchData.lowerShapeFillStyle else batchData.shapeFillStyle
                markerShape.strokeWidth = ANOMALY_SHAPE_BORDER_SIZE_PIXEL
                // The paint takes the fill color before drawAnomalyShape uses it.
                paint.color = markerShape.color

                ZDAnomalyShapes.drawAnomalyShape(batchData.shape, getRotatingAngle(isReversMarker, batchData.shape), markerShape, canvas, paint)
            } catch (e: IllegalArgumentException) {
                GeoChartHelpers.logError(e, "ZDAnomalyNoteParser", "Draw anomaly shape error")
                return
            }
        }
    }

    companion object {
        /**
         * Density is read once from system resources when the companion object initialises. This
         * gives 4dp of padding and a 1dp border.
         */
        val ANOMALY_SHAPE_PADDING_SPACE_PIXEL =
            4f * Resources.getSystem().displayMetrics.density
        val ANOMALY_SHAPE_BORDER_SIZE_PIXEL =
            1f * Resources.getSystem().displayMetrics.density
    }

}
