/*
 * Handles taps on x-axis tick labels: the tapped label becomes an axis value, the chart entries at
 * that value are found, and they are selected or the selection is cleared before the chart
 * redraws. execute works out the axis from the touched AxisObject and hands the value to
 * getEntriesForValue. That method matches entries by x string on ordinal axes and by numeric x
 * elsewhere. The axis stays in a field between taps, and the final selection state is copied into
 * DrillEventsHandler.xSelection.
 */
package com.zoho.dashboards.Handlers.common

import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.handlers.AxisEventHandler
import com.zoho.charts.shape.AxisObject
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.TextShape
import com.zoho.dashboards.common.entryInfo
import com.zoho.dashboards.dataModals.ZDEntryType
import com.zoho.dashboards.reportView.chartComponents.BitmapMarkerRenderer
import com.zoho.dashboards.reportView.presenter.DrillEventsHandler
import kotlin.math.abs

class XAxisEventHandler : AxisEventHandler {
    /**
     * Replaced whenever a tap arrives from a different axis object; it becomes null if that
     * object's data is not an AxisBase.
     */
    var axis: AxisBase? = null

    /**
     * Click Handler on Axis
     */
    override fun execute(me: MotionEvent?, axisObject: AxisObject?, shape: IShape?) {
        if (me == null || axisObject == null) return
        if (axis == null || axis !== axisObject.data)
            axis = axisObject.data as? AxisBase

        // Note selection is cleared on every tap, whatever else happens.
        axis?.chart?.selectedNoteEntryList = emptyList()

        // A tap that hit no label clears both the data set selection and the entry selection.
        if (shape == null || axis == null) {
            axis?.chart?.setLastSelectedDataSet(null)
            axis?.chart?.selectEntry(null)
            axis?.chart?.plotAffected()
            axis?.chart?.invalidate()
        } else {
            // Marker labels use their bitmap renderer's url as the label text. Other shapes, and
            // markers without a BitmapMarkerRenderer, return early with no redraw.
            var labelString = when (shape) {
                is MarkerShape -> {
                    (shape.customMarkerRenderer as? BitmapMarkerRenderer)?.url ?: return
                }
                is TextShape -> shape.text
                else -> return
            }
            val value = axis?.getValueForTickLabel(labelString) ?: return

            // Conversion-bar level marker entries are removed, so they are never selected from the
            // axis.
            val entryList = getEntriesForValue(value, labelString)
                ?.filter { it.entryInfo?.entryType != ZDEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY }

            fun selectX() {
                if (entryList == null) return
                // Tapping the same label again while no data set is selected toggles the selection
                // off. The check uses list equality.
                if (entryList != null && entryList == axis?.chart?.lastSelectedEntries && axis?.chart?.lastSelectedDataSet == null) {
                    axis?.chart?.setLastSelectedDataSet(null)
                    axis?.chart?.selectEntry(null)
                    axis?.chart?.invalidate()
                    return
                }
                // An existing data set selection is dropped so that the axis entries replace it.
                if (axis?.chart?.lastSelectedDataSet != null) {
                    axis?.chart?.setLastSelectedDataSet(null)
                    axis?.chart?.selectEntry(entryList)
                } else {
                    val h = axis?.chart?.lastSelectedEntries
                    if (h != null) {
                        axis?.chart?.selectEntry(entryList)
                    } else {
                        axis?.chart?.selectEntry(entryList)
                    }
                }
            }
            selectX()
            axis?.chart?.plotAffected()
            axis?.chart?.invalidate()
        }
        // True when any entries are still selected after this tap.
        DrillEventsHandler.xSelection = axis?.chart?.lastSelectedEntries != null
    }

    fun getEntriesForValue(valueGiven: Double, tickLabel: String): List<Entry>? {
        val entryList = ArrayList<Entry>()
        // A NaN value means no value maps to the label, so there is nothing to select.
        val value = if (valueGiven.isNaN()) return null else valueGiven
        if (axis?.scaleType == AxisBase.ScaleType.ORDINAL) {
            // If the lookup for value gives null, the tapped tick text is matched instead.
            val labelString = axis?.chart?.data?.xUniqueStrings?.get(value) ?: tickLabel
            (axis?.chart?.data?.dataSets ?: arrayListOf()).forEach { dataSet ->
                if (!dataSet.isVisible) return@forEach
                (0 until dataSet.entryCount).forEach { i ->
                    val entry = dataSet.getEntryForIndex(i)
                    if (entry?.isVisible == true && entry.getxString() == labelString) {
                        entryList.add(entry)
                    }
                }
            }
            if (entryList.size == 0) return null
        } else {
            // On non-ordinal axes, entries at exactly this x take priority.
            val listForXValues = axis?.chart?.getEntriesForX(value)
            if (!listForXValues.isNullOrEmpty()) {
                entryList.addAll(listForXValues)
            } else {
                // Example: for value 2.4 with visible entries at x 1, 2 and 3, the distances are
                // 1.4, 0.4 and 0.6, so x 2 wins. Because the comparison is strict, a tie keeps the
                // earlier entry.
                var nearestEntry: Entry? = null
                (axis?.chart?.data?.dataSets ?: arrayListOf()).forEach { dataSet ->
                    if (!dataSet.isVisible) return@forEach
                    (0 until dataSet.entryCount).forEach { i ->
                        val entry = dataSet.getEntryForIndex(i)
                        // The first visible entry is taken, and a later one only if it lies closer
                        // to value than the one found so far.
                        if (entry?.isVisible == true && (nearestEntry == null || abs(entry.x - value) < abs(nearestEntry!!.x - value)))
                            nearestEntry = entry
                    }
                }
                if (nearestEntry != null) {
                    // Every entry at the nearest x is collected, not just the single nearest one.
                    axis?.chart?.getEntriesForX(nearestEntry!!.x)?.let {
                        entryList.addAll(it)
                    }
                }
            }
            // An empty result becomes null, so selectX then leaves the selection unchanged.
            if (entryList.size == 0) return null
        }
        return entryList
    }
}
