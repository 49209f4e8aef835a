/*
 * Exposes ZDReportViewModel.refresh as a bound no-argument callable, so each call refreshes the
 * captured view model.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class RefreshRef(viewModel: ZDReportViewModel) :
    FunctionReferenceImpl(0, viewModel, ZDReportViewModel::class.java, "refresh", "refresh()V", 0),
    kotlin.jvm.functions.Function0<Any?> {
    /**
     * receiver holds the view model that was passed to the constructor.
     */
    override fun invoke() {
        (receiver as ZDReportViewModel).refresh()
    }
}
