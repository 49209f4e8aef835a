/*
 * Wraps the local openBySheet as a no-argument callable. It captures the view model and three
 * Boolean UI states and passes them together on each call.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.MutableState

// References a local function, which has no owning class of its own.
private class OpenBySheetRef(
    private val viewModel: ZDReportViewModel,
    private val drillXSelection: MutableState<Boolean>,
    private val menuExpanded: MutableState<Boolean>,
    private val bySheetOpen: MutableState<Boolean>,
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "openBySheet",
    "ZDReportScreen\$openBySheet(Lcom/zoho/dashboards/zdfeature/reports/viewmodel/ZDReportViewModel;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
    0,
), kotlin.jvm.functions.Function0<Any?> {
    /**
     * Here the states come in as drillXSelection, menuExpanded, bySheetOpen. All three share one
     * type, so swapping two at construction would still compile but would set the wrong flag.
     */
    override fun invoke() {
        openBySheet(viewModel, drillXSelection, menuExpanded, bySheetOpen)
    }
}
