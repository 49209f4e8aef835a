/*
 * Exposes ZDReportViewModel.process as a bound one-argument callable that passes each ZDAction on
 * to the given view model.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ZDAction

private class ProcessActionRef(viewModel: ZDReportViewModel) :
    FunctionReferenceImpl(1, viewModel, ZDReportViewModel::class.java, "process", "process(Lcom/zoho/zdcore/zdservice/actions/ZDAction;)V", 0),
    kotlin.jvm.functions.Function1<ZDAction, Any?> {
    /**
     * The view model is kept as the reference's receiver and is cast back on every call.
     */
    override fun invoke(p1: ZDAction) {
        (receiver as ZDReportViewModel).process(p1)
    }
}
