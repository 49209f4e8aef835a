/*
 * Moves anomaly note markers off the data point they annotate and draws them as shapes styled from
 * one anomaly batch. The init block makes the parser's note markers 12dp custom markers drawn by a
 * nested renderer. prepare first hands the chart to that renderer, then shifts each marker along
 * the value axis before the default note preparation runs. The renderer reads that chart back to
 * decide visibility, dimming, colors and rotation when the library asks it to draw. Until prepare
 * has run with a chart, the renderer has no chart, so it sees no data and
 * DashboardsChartType.None.
 */
package com.zoho.dashboards.reportView.chartComponents

import com.zoho.dashboards.common.zdChartType
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint

import com.zoho.charts.model.data.BaseDataSet
import com.zoho.charts.model.data.NoteEntry
import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.utils.FSize
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.TextShape
import com.zoho.charts.shape.noteGenerator.DefaultNoteParser
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.common.isAnomalyReversMarker
import com.zoho.dashboards.common.isData
import com.zoho.dashboards.common.entryInfo
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.AnomalyInfo
import com.zoho.dashboards.reportView.presenter.DrillEventsHandler

/**
 * Both the placement offsets and the drawing style come from the one batchData passed here.
 */
class ZDAnomalyNoteParser(batchData: AnomalyInfo.Batch): DefaultNoteParser() {


    private val zdAnomalyShapeRender = ZDAnomalyShapeRender(batchData)

    companion object {
        // Density comes from the system resources, not the chart's context; at density 2 the
        // padding is 8px and the border 2px.
        val ANOMALY_SHAPE_PADDING_SPACE_PIXEL = Resources.getSystem().displayMetrics.density * 4
        val ANOMALY_SHAPE_BORDER_SIZE_PIXEL = Resources.getSystem().displayMetrics.density * 1
    }

    /**
     * Value text size of the first data set, cached so the glyph height is measured only when that
     * size changes.
     */
    private var dataLabelSize = 0F
    /**
     * Pixel height of a capital T at dataLabelSize, added to every shift; it stays 0 until a label
     * size is seen.
     */
    private var dataLabelViewHeight = 0F

    init {
        // Custom type makes the library call zdAnomalyShapeRender.drawMarker instead of a built-in
        // shape.
        noteMarkerProperties!!.setSize(FSize.getInstance(12f * Resources.getSystem().displayMetrics.density,12f * Resources.getSystem().displayMetrics.density))
        noteMarkerProperties!!.setType(MarkerShape.MarkerType.CUSTOM)
        noteMarkerProperties!!.setCustomMarkerRenderer(zdAnomalyShapeRender)
    }

    private fun calculateTextHeight() {
        // A zero size keeps the previously measured height.
        if (dataLabelSize == 0f) return
        val textPaint = TextPaint()
        textPaint.setTextSize(dataLabelSize)
        val rect = Rect()
        // Bounds of a capital T give the cap height, without the descender space a full line
        // height would include.
        textPaint.getTextBounds("T", 0, 1, rect)
        dataLabelViewHeight =  rect.height().toFloat()
    }

    /**
     * Padding doubles when data labels are drawn, so the marker clears the label: at density 2 it
     * is 8px without labels and 16px with them.
     */
    private fun getAnomalyShapePaddingSpace(showDataLabel:Boolean) = ANOMALY_SHAPE_PADDING_SPACE_PIXEL * (if (showDataLabel) 2 else 1)

    override fun prepare(chart: ZChart?, markerShape: MarkerShape?, labelShape: TextShape?, shape: AbstractShape?) {

        // Returning here also skips super.prepare.
        if (chart == null || markerShape == null) return

        if (zdAnomalyShapeRender.chartView != chart) zdAnomalyShapeRender.chartView = chart


        val dashboardsChartType = chart.chartUserData?.zdChartType ?: DashboardsChartType.None

        // Unsupported chart types return before super.prepare, so the marker is neither moved nor
        // prepared.
        if (!dashboardsChartType.isAnomalySupportedChart()) return

        val noteEntry = markerShape.data as? NoteEntry

        // A missing entry counts as 0.0, which is not negative, so the marker is not reversed.
        val noteBaseEntryData = noteEntry?.noteData?.y ?: 0.0

        var isAnomalyReversMarker = noteBaseEntryData < 0

        // Bar charts use the sign of the value; other charts use the flag stored on the marker.
        if (!dashboardsChartType.isBarFamily()) isAnomalyReversMarker = markerShape.isAnomalyReversMarker

        // Only the first data set that passes isData decides whether labels are shown and how big
        // they are.
        val chartBaseDataSet = chart.getData().getDataSets().firstOrNull { it.isData() } as? BaseDataSet

        val isContainsDataLabel = chartBaseDataSet?.isDrawValuesEnabled == true

        if (chartBaseDataSet != null && chartBaseDataSet.getValueTextSize() != dataLabelSize) {
            dataLabelSize = chartBaseDataSet.getValueTextSize()
            calculateTextHeight()
        }

        val showDataLabel = isContainsDataLabel

        val marginSpacing = getAnomalyShapePaddingSpace(showDataLabel)

        // Move the marker away from the value, flipping to the other side when it would leave the content area
        if (chart.isRotated()){
            if (isAnomalyReversMarker){
                // The 1.5x width test checks for room on the preferred side. Example: x=40, margin
                // 8, width 33, label 20 gives 40-8-49.5-20=-37.5, which is left of a left edge at
                // 0, so the marker moves right to 40+8+33+20=101.
                if (chart.contentRect.left > markerShape.x.minus(marginSpacing).minus(1.5f.times(markerShape.boundSize.width)).minus(dataLabelViewHeight)){
                    markerShape.x = markerShape.x.plus(marginSpacing.plus(markerShape.boundSize.width).plus(dataLabelViewHeight))
                } else {
                    // The reversed marker goes to the left of the value, toward smaller x.
                    markerShape.x = markerShape.x.minus(marginSpacing.plus(markerShape.boundSize.width).plus(dataLabelViewHeight))
                }
            } else {
                if (chart.contentRect.right < markerShape.x.plus(marginSpacing).plus(1.5f.times(markerShape.boundSize.width)).plus(dataLabelViewHeight)){
                    markerShape.x = markerShape.x.minus(marginSpacing.plus(markerShape.boundSize.width).plus(dataLabelViewHeight))
                } else {
                    markerShape.x = markerShape.x.plus(marginSpacing.plus(markerShape.boundSize.width).plus(dataLabelViewHeight))
                }
            }
        } else {
            if (isAnomalyReversMarker){
                // Canvas y grows downward, so a reversed marker goes below the value unless that
                // would pass the bottom edge.
                if (chart.contentRect.bottom <  markerShape.y.plus(marginSpacing).plus(1.5f.times(markerShape.boundSize.height)).plus(dataLabelViewHeight)){
                    markerShape.y = markerShape.y.minus(marginSpacing.plus(markerShape.boundSize.height).plus(dataLabelViewHeight))
                } else {
                    markerShape.y = markerShape.y.plus(marginSpacing.plus(markerShape.boundSize.height).plus(dataLabelViewHeight))
                }
            } else {
                // A non-reversed marker goes above the value, and flips below only when it would
                // pass the top edge.
                if (chart.contentRect.top >  markerShape.y.minus(marginSpacing).minus(1.5f.times(markerShape.boundSize.height)).minus(dataLabelViewHeight)){
                    markerShape.y = markerShape.y.plus(marginSpacing.plus(markerShape.boundSize.height).plus(dataLabelViewHeight))
                } else {
                    markerShape.y = markerShape.y.minus(marginSpacing.plus(markerShape.boundSize.height).plus(dataLabelViewHeight))
                }
            }
        }

        // The default preparation runs on the marker's shifted position.
        super.prepare(chart, markerShape, labelShape, shape)
    }


    /**
     * Draws each marker through ZDAnomalyShapes, using chartView, which prepare sets, for chart
     * type, data sets, rotation and selection.
     */
    class ZDAnomalyShapeRender(private val batchData: AnomalyInfo.Batch) : IMarkerShapeRenderer {

        var chartView: ZChart? = null

        private fun getChartData() = chartView?.data

        private fun getChartType() = chartView?.chartUserData?.zdChartType ?: DashboardsChartType.None

        /**
         * Arrows use angles 90° apart from the other shapes: unrotated arrows get 270 (90
         * reversed) and others 0 (180 reversed); rotated arrows get 0 (180 reversed) and others 90
         * (270 reversed).
         */
        private fun getRotatingAngle(isReversMarker:Boolean,shape: AnomalyInfo.AnomalyShape):Float{
            return if (isChartRotated()){
                if (shape == AnomalyInfo.AnomalyShape.Arrow) {
                    if (isReversMarker) {
                        180f
                    } else {
                        0f
                    }
                } else {
                    if (isReversMarker) {
                        270f
                    } else {
                        90f
                    }
                }
            } else {
                if (shape == AnomalyInfo.AnomalyShape.Arrow){
                    if (isReversMarker) {
                        90f
                    } else {
                        270f
                    }
                } else {
                    if (isReversMarker) {
                        180f
                    } else {
                        0f
                    }
                }
            }
        }

        private fun isChartRotated() = chartView?.isRotated() == true

        override fun drawMarker(markerShape: MarkerShape?, canvas: Canvas?, paint: Paint?) {

            if (markerShape == null || canvas == null || paint == null) return

            if (!getChartType().isAnomalySupportedChart()) {
                // Disabling the marker keeps it hidden, not just undrawn for this frame.
                markerShape.setEnabled(false)
                return
            }

            drawShape(markerShape,canvas,paint)
        }


        fun drawShape(markerShape: MarkerShape,canvas: Canvas, paint: Paint,isFromTooltip:Boolean = false) {
            val noteEntry = markerShape.data as? NoteEntry
            val entry = noteEntry?.noteData
            // Outside tooltips a marker is enabled only if its entry's dataSetIndex points to a
            // visible data set; a missing entry or index gives -1, getOrNull returns null, and the
            // marker is disabled. Tooltip drawing is always enabled.
            markerShape.isEnabled = if (!isFromTooltip){
                val entryIndex = if (entry == null) {
                    -1
                } else {
                    entry.entryInfo?.dataSetIndex ?: -1
                }
                val dataSets = getChartData()?.dataSets
                dataSets?.getOrNull(entryIndex)?.isVisible == true
            } else {
                true
            }

            if (!markerShape.isEnabled) return

            // Dim markers of entries that are not part of the current selection
            if (chartView?.lastSelectedEntries?.contains(entry) == false) {
                // 63 of 255 is about a quarter opacity. It applies only while an x selection or
                // note selection exists, and never in tooltips.
                if ((DrillEventsHandler.xSelection || chartView?.selectedNoteEntryList?.isNotEmpty() == true) && !isFromTooltip) markerShape.alpha = 63
            }

            // Color.parseColor throws IllegalArgumentException for unrecognised color strings; the
            // catch logs it and the marker is not drawn.
            try {
                val isReversMarker = markerShape.isAnomalyReversMarker
                val colorHex = Color.parseColor(if (isReversMarker) batchData.lowerShapeColor else  batchData.shapeColor)
                val borderColorHex = Color.parseColor(if (isReversMarker) batchData.lowerShapeBorderColor else  batchData.shapeBorderColor)
                // Only the RGB bytes of the parsed color are kept; alpha comes from
                // markerShape.alpha, so any alpha in the color string is ignored.
                markerShape.color =  Color.argb(markerShape.alpha,  (colorHex shr 16) and 0xFF, (colorHex shr 8) and 0xFF, colorHex and 0xFF)
                markerShape.strokeColor = Color.argb(markerShape.alpha, (borderColorHex shr 16) and 0xFF, (borderColorHex shr 8) and 0xFF, borderColorHex and 0xFF)
                markerShape.style = if (isReversMarker) batchData.lowerShapeFillStyle else batchData.shapeFillStyle
                markerShape.strokeWidth = ANOMALY_SHAPE_BORDER_SIZE_PIXEL
                // Paint starts with the fill color; the border color and width travel on
                // markerShape for drawAnomalyShape to use.
                paint.color = markerShape.color
                ZDAnomalyShapes.drawAnomalyShape(batchData.shape,getRotatingAngle(isReversMarker,batchData.shape),markerShape, canvas, paint)

            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }
}
