/*
 * Wraps the local performDrillAndClose as a one-argument callable. The view model and three
 * Boolean states are fixed when the object is built, and each call adds the chosen drill column as
 * the last argument. AltPerformDrillAndCloseRef is built the same way around the same function.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.MutableState
import unnamed.PreparedDrillColumn as ZDPreparedDrillColumn

// References a local function, which has no owning class of its own.
private class PerformDrillAndCloseRef(
    private val viewModel: ZDReportViewModel,
    private val drillXSelection: MutableState<Boolean>,
    private val bySheetOpen: MutableState<Boolean>,
    private val menuExpanded: MutableState<Boolean>,
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "performDrillAndClose",
    "ZDReportScreen\$performDrillAndClose(Lcom/zoho/dashboards/zdfeature/reports/viewmodel/ZDReportViewModel;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/zoho/zdcore/zdservice/report/modals/ZDPreparedDrillColumn;)V",
    0,
), kotlin.jvm.functions.Function1<ZDPreparedDrillColumn, Any?> {
    /**
     * The column arrives as p1 and is passed last, matching its place at the end of the descriptor
     * string.
     */
    override fun invoke(p1: ZDPreparedDrillColumn) {
        performDrillAndClose(viewModel, drillXSelection, bySheetOpen, menuExpanded, p1)
    }
}
