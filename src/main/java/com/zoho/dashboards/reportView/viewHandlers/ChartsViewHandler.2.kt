package com.zoho.dashboards.reportView.viewHandlers

import android.animation.ValueAnimator
import android.view.View
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.common.ChartUtils
import com.zoho.dashboards.common.copy
import com.zoho.dashboards.common.getDataSetInfo
import com.zoho.dashboards.common.getEntryInfo
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.reportView.ReportViewState
import com.zoho.dashboards.reportView.presenter.ReportPresenter

class ChartsViewHandler : SingleChart.PreRenderCallBack, View.OnClickListener, ReportViewActivityToReportViewHandler {

    private val viewToActivity: ReportViewHandlerToReportActivity
    private val reportPresenter: ReportPresenter

    constructor(viewToActivity: ReportViewHandlerToReportActivity, reportPresenter: ReportPresenter) {
        this.viewToActivity = viewToActivity
        this.reportPresenter = reportPresenter
    }

    /**
     * With datasetRemoved false, filter states are saved per x group from entries; with true, they
     * are saved per parent series from dataSets.
     */
    private fun filterPerformed(datasetRemoved: Boolean, entries: List<Entry>?, dataSets: List<DataSet>?) {
        // Combo types are synced again only when data sets are removed from a combo chart.
        if (datasetRemoved && reportPresenter.reportProperties?.metaChartType == DashboardsChartType.Combo) {
            ChartUtils.updatedComboChartTypes(
                reportPresenter.chartView,
                reportPresenter.reportProperties?.reportData?.chartData?.comboTypes ?: ArrayList()
            )
            updateComboSelectionView()
        }
        reportPresenter.filterDetails.l(null)
        if (reportPresenter.changeChartViewShown) {
            // The flag is cleared before the activity callback runs.
            reportPresenter.changeChartViewShown = false
            viewToActivity.changeChartTapped()
        }
        if (!datasetRemoved) {
            // One group of entries per distinct x value (by x string, else by x)
            val groupedEntries = ArrayList<ArrayList<Entry>>()
            // Groups are keyed by x string when present, else by x, so two entries with x string
            // "Q1" and different x values give one group, and entries without an x string are told
            // apart by x alone.
            val distinctEntries = entries?.distinctBy { it.getxString() ?: it.x } ?: emptyList()
            for (entry in distinctEntries) {
                val sameXEntries = ArrayList<Entry>()
                for (entry1 in entries ?: ArrayList()) {
                    // An entry joins a group when both have the same non-null x string, or when
                    // their x values are equal.
                    if ((entry1.getxString() == entry.getxString() && entry1.getxString() != null) || entry1.x == entry.x) {
                        sameXEntries.add(entry1)
                    }
                }
                groupedEntries.add(sameXEntries)
            }
            for (sameXEntries in groupedEntries) {
                // The operation is read again for each group, so it can change between groups as
                // states are saved.
                val operation = reportPresenter.history?.currentState?.operation
                if (operation != ReportViewState.Operation.Filter) {
                    val reportProperties = reportPresenter.reportProperties
                    if (reportProperties != null) {
                        // Returning here leaves the whole method, so the action bar check, axis
                        // swap and scroll update below are skipped.
                        val chartView = reportPresenter.chartView ?: return
                        val state = ReportViewState(reportProperties, chartView, ReportViewState.Operation.Filter)
                        state.saveFilterState(false, sameXEntries, dataSets)
                        reportPresenter.history?.saveState(state)
                    }
                } else {
                    reportPresenter.history?.currentState?.saveFilterState(false, sameXEntries, dataSets)
                    val chartView = reportPresenter.chartView
                    if (chartView != null) {
                        reportPresenter.history?.currentState?.chartView = chartView
                    }
                }
            }
        } else {
            val operation = reportPresenter.history?.currentState?.operation
            if (operation != ReportViewState.Operation.Filter) {
                val reportProperties = reportPresenter.reportProperties
                if (reportProperties != null) {
                    val chartView = reportPresenter.chartView ?: return
                    val state = ReportViewState(reportProperties, chartView, ReportViewState.Operation.Filter)
                    if (dataSets != null) {
                        // Removed data sets grouped by their parent series
                        val dataSetsBySeries = dataSets.groupBy { it.getDataSetInfo()?.parentSeriesIndex }
                        for (seriesEntry in dataSetsBySeries) {
                            // Every series is written into the same new state, which is saved once
                            // after the loop.
                            state.saveFilterState(true, entries, seriesEntry.value)
                            val chartView1 = reportPresenter.chartView
                            if (chartView1 != null) {
                                reportPresenter.history?.currentState?.chartView = chartView1
                            }
                        }
                    }
                    reportPresenter.history?.saveState(state)
                }
            } else if (dataSets != null) {
                val dataSetsBySeries = dataSets.groupBy { it.getDataSetInfo()?.parentSeriesIndex }
                for (seriesEntry in dataSetsBySeries) {
                    reportPresenter.history?.currentState?.saveFilterState(true, entries, seriesEntry.value)
                    val chartView = reportPresenter.chartView
                    if (chartView != null) {
                        reportPresenter.history?.currentState?.chartView = chartView
                    }
                }
            }
        }
        viewToActivity.validateActionBar()
        swapAxisIfNeeded()
        if (reportPresenter.reportProperties?.reportData?.chartType?.isBarFamily() == true) {
            val chartType = reportPresenter.reportProperties?.reportData?.chartType
            if (chartType != null) {
                updateScrollChartData(reportPresenter.chartView?.data?.copy(true), chartType)
            }
        }
    }

    /**
     * Pie charts always return only the tapped entry. Multi-bar charts with no selected data set
     * return one entry per data set at the same x index. Otherwise the result is every entry at x,
     * or just the tapped entry when a data set is selected.
     */
    private fun getEntriesForNavigation(entry: Entry, chartView: ZChart): ArrayList<Entry> {
        if (chartView.plotObjects.containsKey(ZChart.ChartType.PIE)) {
            return arrayListOf(entry)
        }
        if (reportPresenter.chartType.isMultiBar()) {
            val xIndex = entry.getEntryInfo()?.xindex
            if (xIndex != null) {
                val list = ArrayList<Entry>()
                if (chartView.lastSelectedDataSet != null) {
                    return arrayListOf(entry)
                }
                val dataSets = chartView.data?.dataSets ?: ArrayList()
                // Collect the entry with the same x index from every data set
                for (set in dataSets) {
                    // Only the first value with that x index is taken from each data set. Data
                    // sets with no match add nothing.
                    val matchingEntry = set.values.firstOrNull { (it.data as? EntryInfo)?.xindex == xIndex }
                    if (matchingEntry != null) {
                        list.add(matchingEntry)
                    }
                }
                // If no data set matched, control falls through to the lookup by x below.
                if (list.isNotEmpty()) {
                    return list
                }
            }
        }
        if (chartView.lastSelectedDataSet == null) {
            return chartView.getEntriesForX(entry.x)
        }
        return arrayListOf(entry)
    }

    companion object {
        @JvmStatic
        fun removeDataSets2(handler: ChartsViewHandler, list: List<DataSet>) {
            `removeDataSets$lambda$119`(handler, list)
        }

        @JvmStatic
        fun setObservers3(handler: ChartsViewHandler, b: Boolean?): Unit {
            return `setObservers$lambda$3`(handler, b)
        }

        @JvmStatic
        fun toggleOffScroll2(handler: ChartsViewHandler, animator: ValueAnimator) {
            `toggleOffScroll$lambda$68`(handler, animator)
        }
    }
}
