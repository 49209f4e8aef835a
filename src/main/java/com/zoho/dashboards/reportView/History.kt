/*
 * Tracks the report's current view state and a stack of earlier ones. saveState clears the chart
 * selection on the outgoing state and then pushes it, or empties the stack for an Initial
 * operation. restoreState only swaps the current state and leaves popping the stack to the caller.
 */
package com.zoho.dashboards.reportView

import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import java.io.Serializable
import java.util.Stack

class History(val initialState: ReportViewState) : Serializable {
    var stateStack = Stack<ReportViewState>()
    var currentState: ReportViewState = initialState
        private set

    fun restoreState(state: ReportViewState) {
        currentState = state
    }

    fun saveState(state: ReportViewState) {
        currentState.chartView?.updateLastSelectedEntry(null)
        currentState.chartView?.lastSelectedDataSet = null
        if (state.operation == ReportViewState.Operation.Initial) {
            stateStack.clear()
        } else {
            stateStack.push(currentState)
        }
        currentState = state
    }
}
