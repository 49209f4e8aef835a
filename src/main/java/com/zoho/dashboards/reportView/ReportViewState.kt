/*
 * Holds one step of a report view: its properties, the operation that produced it, an optional
 * chart and a stack of filter states, which saveFilterState pushes onto and removeState removes
 * from at any depth.
 */
package com.zoho.dashboards.reportView

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.dataModals.ReportProperties
import java.util.Stack

class ReportViewState {

    val reportProperties: ReportProperties
    val operation: Operation
    var chartView: ZChart? = null
    var filterStack: Stack<FilterState> = Stack()
    val debugDescription: String
        get() {
            val chartType = reportProperties.metaChartType
            return "Operation is $operation. ReportType is $chartType. Filter Stacks has ${filterStack.size} value(s)."
        }

    enum class Operation {
        Initial, Drill, Filter, ChartTypeChange
    }

    constructor(reportProperties: ReportProperties, operation: Operation) {
        this.reportProperties = reportProperties
        this.operation = operation
    }

    constructor(reportProperties: ReportProperties, chartView: ZChart?, operation: Operation) : this(reportProperties, operation) {
        this.chartView = chartView
    }

    fun removeState(state: FilterState): Boolean {
        // Searches from the top, so with the stack [A, B, A] removing A drops index 2 and leaves
        // [A, B]; matching uses FilterState equality, and a miss returns false without changing
        // the stack.
        val ref = filterStack.lastIndexOf(state)
        return if (ref >= 0) {
            filterStack.removeAt(ref)
            true
        } else
            false
    }

    fun saveFilterState(dataSetRemoved: Boolean, entries: List<Entry>, dataSets: List<DataSet>) {
        filterStack.push(FilterState(dataSetRemoved, entries, dataSets))
    }
}
