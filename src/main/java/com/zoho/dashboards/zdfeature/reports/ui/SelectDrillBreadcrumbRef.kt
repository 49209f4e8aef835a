/*
 * Exposes ZDReportViewModel.selectDrillBreadcrumb as a bound one-argument callable that takes an
 * Int.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class SelectDrillBreadcrumbRef(viewModel: ZDReportViewModel) :
    FunctionReferenceImpl(1, viewModel, ZDReportViewModel::class.java, "selectDrillBreadcrumb", "selectDrillBreadcrumb(I)V", 0),
    kotlin.jvm.functions.Function1<Int, Any?> {
    /**
     * The Int goes straight to the captured view model. Arity 1 and the (I)V descriptor both
     * describe this single parameter.
     */
    override fun invoke(p1: Int) {
        (receiver as ZDReportViewModel).selectDrillBreadcrumb(p1)
    }
}
