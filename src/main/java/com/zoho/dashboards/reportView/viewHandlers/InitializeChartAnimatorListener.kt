/*
 * Carries the previous chart's selection over to a newly animated chart. The chart's ChartUserData
 * animationInProgress flag is set on start and cleared on end or cancel. On end, if the old chart
 * held last selected entries, the new chart takes those entries and their data set. After a 300 ms
 * post it scrolls to the first entry. A UI-thread step then reapplies the selection and note
 * entries and redraws.
 */
package com.zoho.dashboards.reportView.viewHandlers

import android.animation.Animator
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.ChartUtils
import kotlin.jvm.internal.Ref

 internal class InitializeChartAnimatorListener(private val chartView :ZChart, private val viewHandler: ChartsViewHandler, private val oldChart: Ref.ObjectRef<ZChart>) :
    Animator.AnimatorListener {
    private fun scheduleSelectionUpdate(handler: ChartsViewHandler, selectedEntries: List<Entry>, chartView: ZChart, oldChart: Ref.ObjectRef<ZChart>, selectedDataSet: DataSet?){
        // Runs through the activity's UI thread because the step that follows changes the chart
        // view's selection and redraws it.
        handler.activity.runOnUiThread {
            updateSelectionAndRefresh(selectedEntries, chartView, oldChart, selectedDataSet)
        }

    }

    private fun updateSelectionAndRefresh(
        selectedEntries: List<Entry>,
        chartView: ZChart,
        oldChart: Ref.ObjectRef<ZChart>,
        selectedDataSet: DataSet?,
    ) {
        // An empty list gives null, so no selection is applied, but the chart is still replotted
        // and invalidated.
        val entry = selectedEntries.takeIf { it?.size!! > 0 }
        if (entry != null) {
            // Copies the old chart's note entries across before selecting, so notes survive the
            // swap to the new chart.
            chartView?.selectedNoteEntryList = oldChart.element?.selectedNoteEntryList
            chartView?.setLastSelectedDataSet(selectedDataSet)
            chartView?.selectEntry(entry)
        }
        chartView?.plotAffected()
        chartView?.invalidate()
    }

    private fun scrollToEntryPosition(selectedEntries: List<Entry>, chartView: ZChart, handler: ChartsViewHandler, oldChart: Ref.ObjectRef<ZChart>, selectedDataSet: DataSet?, ){
        // With an empty list nothing scrolls, and the selection update in the completion callback
        // is never scheduled.
        var entry =selectedEntries?.firstOrNull()
        entry?.let { ChartUtils.scrollToCenter(chartView!!, it, 300) {
            scheduleSelectionUpdate(handler, selectedEntries, chartView, oldChart, selectedDataSet)

        }}
    }

    override fun onAnimationCancel(animation: Animator) {
        val userData = chartView.data.userData as? ChartUserData
        userData?.animationInProgress = false
    }

    override fun onAnimationEnd(animation: Animator) {
        val userData = chartView.data.userData as? ChartUserData
        userData?.animationInProgress = false
        // Clears the presenter's flag so a later initial animation can be started again.
        viewHandler?.reportPresenter?.isInitialChartAnimationCalled = false
        val chartDataSet = oldChart.element?.lastSelectedDataSet
        val selectedEntries = oldChart.element?.lastSelectedEntries
        if (selectedEntries != null) {
            chartView.setLastSelectedDataSet(chartDataSet)
            chartView.updateLastSelectedEntry(selectedEntries)
            // The scroll starts 300 ms after the animation ends, and the entry is reselected only
            // in the scroll's completion callback.
            chartView.postDelayed({scrollToEntryPosition(selectedEntries, chartView, viewHandler,  oldChart, chartDataSet)},300)
        }
        // Runs even when the old chart had no selection, in which case null is passed to the
        // tooltip update.
        viewHandler.reportPresenter.updateTooltipData(selectedEntries)
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {
        val userData = chartView.data.userData as? ChartUserData
        userData?.animationInProgress = true
    }
}
