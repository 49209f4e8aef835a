/*
 * Handles a tap on a pie chart by toggling a single-slice selection. Tapping an arc whose entry
 * differs from the last selection slices that arc out and slides the previous one back in. Tapping
 * the selected arc, a non-arc shape or nothing slides the previous arc back and clears the
 * selection. isLastSelectedShape picks the case, highlight animates and selects, and
 * getCenterForHighlight supplies target points from the content rectangle.
 */
package com.zoho.charts.plot.handlers

import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.helper.PieHelper
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.DataAbstractShape
import com.zoho.charts.shape.IShape

public class DashboardsPieTapHandler :ChartEventHandler
{
    public override fun execute(me: MotionEvent?,
                       shape: IShape?, chart: ZChart?,
                       recognizer: EventRecognizer?) {
        if (chart == null) {
            return
        }
        var dataObjects: ArrayList<Entry>
        // A tap on the already selected arc skips this branch and falls through to deselection
        // below.
        if (!isLastSelectedShape(shape, chart)) {
            dataObjects = ArrayList<Entry>()
            var shape = shape as? ArcShape
            // Only a shape that is both an ArcShape and a DataAbstractShape carrying an Entry
            // fills dataObjects; anything else leaves it empty.
            val arcShape = shape as? DataAbstractShape
            var data = arcShape?.data
            val dataEntry = data as? Entry
            dataEntry?.let {
                dataObjects.add(it)
            }
            if (!dataObjects.isEmpty()) {
                // With a single visible entry, the entry is selected and redrawn without any slice
                // animation.
                if (chart.data.visibleEntryCount == 1) {
                    chart.selectEntry(dataObjects)
                    chart.invalidate()
                    return
                }
                highlight(chart, dataObjects, true)
                return
            }
            highlight(chart, null, true)
            return
        }
        highlight(chart, null, true)
    }

    companion object
    {
        // Compares, by identity, the tapped arc's entry with the first last-selected entry. Both
        // sides can be null, so a non-arc shape with nothing selected also counts as a match, and
        // execute deselects either way; a null shape never matches.
        fun isLastSelectedShape(shape: IShape?, chart: ZChart?): Boolean {
            if (shape != null) {
                var currentShape = shape as? ArcShape
                var data = currentShape?.data
                val currentData = data as? Entry
                val lastSelectedEntries = chart?.getLastSelectedEntries()
                var lastData =
                    lastSelectedEntries?.let { it.firstOrNull() as Entry? }
                if (lastData === currentData) {
                    return true
                }
            }
            return false
        }

        fun highlight(
            chart: ZChart,
            selectedEntries: List<Entry>?,
            isSelectNeeded: Boolean
        ) {
           var rectF: RectF
            if (selectedEntries != null) {
                for (entry in selectedEntries) {
                    val item = chart.getShapeForObject(entry)
                    val shape = item as? ArcShape ?: continue
                    // The slice is pushed 40 units from the content centre along its mid angle,
                    // and each move animates over 300 ms.
                    val midAngle = PieHelper.getMidAngle(shape)
                    rectF = chart.viewPortHandler.contentRect
                    val sliceOutCenter: PointF = getCenterForHighlight(rectF, midAngle, 40.0f)
                    // Only a null list gives a plain slice-out; an empty list reaches the else
                    // branch, finds no last entry and animates nothing.
                    if (chart.getLastSelectedEntries() == null) {
                        PieHelper.sliceOut(chart, shape, sliceOutCenter, 300L)
                    } else {
                        val lastSelectedEntries = chart.getLastSelectedEntries()
                        var lastData: Entry? = null
                        lastSelectedEntries?.let { lastData = it.firstOrNull() as Entry? }
                        lastData?.let {
                            val lastItem = chart.getShapeForObject(it)
                            val lastShape = lastItem as? ArcShape
                            rectF = chart.viewPortHandler.contentRect
                            // Moves the previous arc back to the content centre and the new arc
                            // out in one combined call.
                            PieHelper.sliceInOut(chart,lastShape,shape, getCenterForHighlight(rectF), sliceOutCenter, 300L
                            )
                        }
                    }
                }
                // execute always passes true here, so updateLastSelectedEntry is reached only from
                // other callers.
                if (isSelectNeeded) {
                    chart.selectEntry(selectedEntries)
                } else {
                    chart.updateLastSelectedEntry(selectedEntries)
                }
                chart.invalidate()
                return
            }
            // Deselect path: the last selected entry's arc, if there is one, slides back to the
            // content centre before the selection is cleared.
            rectF = chart.viewPortHandler.contentRect
            val contentCenter: PointF = getCenterForHighlight(rectF)
            val lastSelectedEntries = chart.getLastSelectedEntries()
            var lastData: Entry? = null
            lastSelectedEntries?.let { lastData = it.firstOrNull() as Entry? }
            lastData?.let {
                val lastItem = chart.getShapeForObject(it)
                val lastShape = lastItem as? ArcShape
                PieHelper.sliceIn(chart, lastShape, contentCenter, 300L)
            }
            chart.selectEntry(null)
            chart.invalidate()
        }

        // Gives the unshifted content centre, the resting point for an arc that is not sliced out.
        fun getCenterForHighlight(circleBox : RectF):PointF{
            return  PointF(circleBox.centerX().toFloat(), circleBox.centerY().toFloat())
        }

        // Shifts the centre by offset along the scaled angle's cos and sin; a middleAngle of 0
        // with offset 40 gives a point 40 right of centre, and since view y grows downward,
        // positive sine moves it down.
        private fun getCenterForHighlight(circleBox : RectF, middleAngle : Float, offset : Float): PointF {

            val x = (Math.cos((middleAngle * 0.017453292f).toDouble()) * offset).toFloat()
            val y = (Math.sin((middleAngle * 0.017453292f).toDouble()) * offset).toFloat()

            return PointF(circleBox.centerX() + x,
                    circleBox.centerY() + y
            )
        }
    }
}
