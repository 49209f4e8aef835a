/*
 * Animates the selection of a funnel slice on a tap: the tapped slice's outline is pushed outward
 * by a fixed shift on each side, and any previously selected slice eases back to its resting
 * outline over 300 ms. The tap handler forwards to highlightShape. That method finds the current
 * selection by matching the chart's last selected entry to a shape in the funnel series, runs a
 * ValueAnimator whose frames rewrite the x coordinates of the slice path points, and records the
 * new selection on the chart. Resting positions come from the FunnelSlicePoint stored for each
 * entry in the funnel plot option.
 */
package com.zoho.dashboards.Handlers.Funnel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.plotdata.FunnelPlotOption
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.utils.FunnelSlicePoint
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.FunnelPlotObject
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.PlotSeries

/**
 * Holds no state; the handler only forwards the tapped shape, which may be null, to highlightShape
 * when a chart is present.
 */
class DashboardsFunnelTapHandler : ChartEventHandler {
    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {
        if (chart != null) {
            highlightShape(shape, chart);
        }
    }

    companion object {
        /**
         * Horizontal distance each outline point moves when its slice is highlighted; used both as
         * the animation target and to rebuild highlighted positions in getShiftedPoints.
         */
        private const val highlightShift: Float = 40F
        /**
         * Toggles selection: tapping a new slice selects it and resets the old one, and tapping
         * the selected slice again deselects it. A non-null selectedShape must be a DataPathShape,
         * since it is cast during the animation and when building the selection list.
         */
        fun highlightShape(selectedShape: IShape?, chart: ZChart) {
            val lastSelectedShape = getLastSelectedShape(chart)
            var selectShape = selectedShape;
            if (lastSelectedShape == null && selectShape == null) {
                return
            }
            //Check previously selected shape and selected shape is same, then highlight need to reset
            if (lastSelectedShape != null && selectShape != null && lastSelectedShape === selectShape) {
                // Clearing the new selection means only the reset animation runs and the chart's
                // selection is set to null below.
                selectShape = null;
            }
            val valueAnimator = ValueAnimator.ofFloat(0F, 1F)
            // Moves the previous selection back and the new selection outward
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedFraction
                // Each frame sets x from a fixed start point plus shift times fraction, so
                // positions are absolute and do not drift across frames; e.g. a left point resting
                // at x 100 sits at 80 at fraction 0.5 whether it is being highlighted or reset.
                if (lastSelectedShape != null) {
                    updateDataPathShape(lastSelectedShape, getFunnelSlicePoint(lastSelectedShape, chart), true, value);
                }

                if (selectShape != null) {
                    val dataPathShape = selectShape as DataPathShape
                    updateDataPathShape(dataPathShape, getFunnelSlicePoint(dataPathShape, chart), false, value);
                }
                chart.invalidate()
            }
            valueAnimator.setDuration(300)
            valueAnimator.start()
            // The chart selection is set right after start, not at animation end, so
            // lastSelectedEntries already holds the new entry if another tap arrives
            // mid-animation.
            var selectEntry: ArrayList<Entry>? = null;
            if (selectShape != null) {
                selectEntry = arrayListOf<Entry>()
                selectEntry.add((selectShape as DataPathShape).data as Entry)
            }
            chart.selectEntry(selectEntry)
            chart.invalidate()
        }
        /**
         * Plays the same swap animation as highlightShape but neither toggles nor changes the
         * chart's selection, so the caller must keep the selection consistent. If _selectedShape
         * is the current selection, the reset and highlight updates both run on the same path each
         * frame, and the later highlight wins.
         */
        fun customHighlight(_selectedShape: IShape?, chart: ZChart) {
            val lastSelectedShape = getLastSelectedShape(chart)
            if (lastSelectedShape == null && _selectedShape == null) {
                return
            }

            val valueAnimator = ValueAnimator.ofFloat(0F, 1F)
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedFraction
                if (lastSelectedShape != null) {
                    updateDataPathShape(lastSelectedShape, getFunnelSlicePoint(lastSelectedShape, chart), true, value);
                }

                if (_selectedShape != null) {
                    val dataPathShape = _selectedShape as DataPathShape
                    updateDataPathShape(dataPathShape, getFunnelSlicePoint(dataPathShape, chart), false, value);
                }
                chart.invalidate()
            }
            valueAnimator.setDuration(300)
            valueAnimator.start()

        }
        /**
         * Matches by reference the first of the chart's last selected entries against each shape's
         * data, returning null when there is no selection or no funnel shape holds that entry.
         * Every shape in the series is cast to DataPathShape.
         */
        private fun getLastSelectedShape(chart: ZChart): DataPathShape? {
            val entries: List<Entry>? = chart.lastSelectedEntries
            var lastSelectedShape: DataPathShape? = null
            if (entries != null && !entries.isEmpty()) {
                val entry = entries.get(0) as Entry
                val funnelPlotSeries = getFunnelSeries(chart)
                val shapeList = funnelPlotSeries.shapeList
                if (!shapeList.isEmpty()) {
                    for (shape in shapeList) {
                        if ((shape as DataPathShape).data === entry) {
                            lastSelectedShape = shape
                            break
                        }
                    }
                }
            }
            return lastSelectedShape
        }
        /**
         * Returns a new PlotSeries when the chart has no funnel plot object or that object has no
         * series, so callers need no null check.
         */
        private fun getFunnelSeries(chart: ZChart): PlotSeries {
            val plotObject = chart.plotObjects[ZChart.ChartType.FUNNEL]
            if (plotObject is FunnelPlotObject) {
                val funnelSeries = plotObject.funnelSeries
                if (funnelSeries != null) {
                    return funnelSeries
                }
            }
            return PlotSeries()
        }
        /**
         * Builds a listener that, on animation end, selects the given shape's entry on the chart,
         * or clears the selection when shape is null, then redraws.
         */
        private fun getAnimationAdaptor(shape: IShape?, chart: ZChart): AnimatorListenerAdapter {
            return object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    var selectEntry: ArrayList<Entry>? = null;
                    if (shape != null) {
                        selectEntry = arrayListOf<Entry>()
                        selectEntry.add((shape as DataPathShape).data as Entry)
                    }
                    chart.selectEntry(selectEntry)
                    chart.invalidate()
                }
            }
        }
        /**
         * Looks up a slice's resting outline points in two steps. The first funnel data set is the
         * key into the plot option's funnelDataMap, and the entry is the key into the resulting
         * map. Returns null for a null shape, a shape without data, or a missing option or entry.
         */
        private fun getFunnelSlicePoint(dataPathShape: DataPathShape?, chart: ZChart): FunnelSlicePoint? {
            if (dataPathShape != null && dataPathShape.data != null) {
                val entry = dataPathShape.data as Entry
                val dataSet = chart.data.getDataSetByType(ZChart.ChartType.FUNNEL)[0] as DataSet
                val plotOption = chart.plotOptions[ZChart.ChartType.FUNNEL] as FunnelPlotOption?
                val funnelSlicePoints = plotOption?.funnelDataMap?.get(dataSet) ?: mapOf()
                return funnelSlicePoints.get(entry)
            }
            return null
        }
        /**
         * With reset false, it starts from the resting points and moves them outward by
         * highlightShift times animValue. With reset true, it starts from the highlighted points
         * and moves them back by the same amount, so fraction 1 lands exactly on the resting
         * outline. Nothing changes when funnelSlicePoint is null.
         */
        private fun updateDataPathShape(dataPathShape: DataPathShape, funnelSlicePoint: FunnelSlicePoint?, reset: Boolean, animValue: Float) {
            if (funnelSlicePoint != null) {
                val listOfPath = dataPathShape.listOfPath
                var mpPointFS: List<MPPointF> = if (reset) getShiftedPoints(funnelSlicePoint) else funnelSlicePoint.points
                var xShift = if (reset) -highlightShift else highlightShift
                //Funnel path points updation 4 or 6 points
                if ((listOfPath.size - 1) == 6) {
                    // A path of seven objects takes the six-point layout: points 0, 4 and 5 move
                    // toward smaller x, points 1 to 3 toward larger x, and the last path object is
                    // left as is.
                    updateX(listOfPath.get(0), mpPointFS.get(0), -xShift, animValue)
                    updateX(listOfPath.get(4), mpPointFS.get(4), -xShift, animValue)
                    updateX(listOfPath.get(5), mpPointFS.get(5), -xShift, animValue)
                    updateX(listOfPath.get(1), mpPointFS.get(1), xShift, animValue)
                    updateX(listOfPath.get(2), mpPointFS.get(2), xShift, animValue)
                    updateX(listOfPath.get(3), mpPointFS.get(3), xShift, animValue)
                } else {
                    // Any other path length is treated as four points: 0 and 3 move toward smaller
                    // x, and 1 and 2 toward larger x.
                    updateX(listOfPath.get(0), mpPointFS.get(0), -xShift, animValue)
                    updateX(listOfPath.get(3), mpPointFS.get(3), -xShift, animValue)
                    updateX(listOfPath.get(1), mpPointFS.get(1), xShift, animValue)
                    updateX(listOfPath.get(2), mpPointFS.get(2), xShift, animValue)
                }
            }
        }
        /**
         * Only move and line path objects are updated; any other kind keeps its x. A null point
         * sets x to 0 rather than keeping the old value.
         */
        private fun updateX(pathObject: DataPathShape.PathObject, point: MPPointF?, shift: Float, fraction: Float) {
            if (pathObject is DataPathShape.MovePathObject) {
                pathObject.x = if (point != null) point.getX() + shift * fraction else 0F
            } else if (pathObject is DataPathShape.LinePathObject) {
                pathObject.x = if (point != null) point.getX() + shift * fraction else 0F
            }
        }
        /**
         * Rebuilds the fully highlighted outline by applying highlightShift with the same sign
         * pattern as updateDataPathShape while keeping y; it is the start position for the reset
         * animation. Any point count other than six is read as four points.
         */
        private fun getShiftedPoints(funnelSlicePoint: FunnelSlicePoint): ArrayList<MPPointF> {
            var shiftedPoints = arrayListOf<MPPointF>()
            val points = funnelSlicePoint.points
            if (points.size == 6) {
                shiftedPoints.add(MPPointF.getInstance(points.get(0).x - highlightShift, points.get(0).y))
                shiftedPoints.add(MPPointF.getInstance(points.get(1).x + highlightShift, points.get(1).y))
                shiftedPoints.add(MPPointF.getInstance(points.get(2).x + highlightShift, points.get(2).y))
                shiftedPoints.add(MPPointF.getInstance(points.get(3).x + highlightShift, points.get(3).y))
                shiftedPoints.add(MPPointF.getInstance(points.get(4).x - highlightShift, points.get(4).y))
                shiftedPoints.add(MPPointF.getInstance(points.get(5).x - highlightShift, points.get(5).y))
            } else {
                shiftedPoints.add(MPPointF.getInstance(points.get(0).x - highlightShift, points.get(0).y))
                shiftedPoints.add(MPPointF.getInstance(points.get(1).x + highlightShift, points.get(1).y))
                shiftedPoints.add(MPPointF.getInstance(points.get(2).x + highlightShift, points.get(2).y))
                shiftedPoints.add(MPPointF.getInstance(points.get(3).x - highlightShift, points.get(3).y))
            }
            return shiftedPoints
        }
    }

}
