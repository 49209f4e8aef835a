/*
 * Exposes resetChartSelection of a single ZDReportViewState as a bound no-argument callable.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewState
import kotlin.jvm.internal.FunctionReferenceImpl

private class ResetChartSelectionRef(state: ZDReportViewState) :
    FunctionReferenceImpl(0, state, ZDReportViewState::class.java, "resetChartSelection", "resetChartSelection()V", 0),
    kotlin.jvm.functions.Function0<Any?> {
    /**
     * The state stored as receiver is cast back and its method is called. No arguments are taken.
     */
    override fun invoke() {
        (receiver as ZDReportViewState).resetChartSelection()
    }
}
