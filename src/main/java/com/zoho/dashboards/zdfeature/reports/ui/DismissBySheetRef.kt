/*
 * Wraps the local dismissBySheet as a no-argument callable. It captures the view model and the
 * sheet-open and menu-expanded states, so a caller can trigger the dismissal without holding any
 * of them.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.MutableState

// References a local function, which has no owning class of its own.
private class DismissBySheetRef(
    private val viewModel: ZDReportViewModel,
    private val bySheetOpen: MutableState<Boolean>,
    private val menuExpanded: MutableState<Boolean>,
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "dismissBySheet",
    "ZDReportScreen\$dismissBySheet(Lcom/zoho/dashboards/zdfeature/reports/viewmodel/ZDReportViewModel;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
    0,
), kotlin.jvm.functions.Function0<Any?> {
    /**
     * Passes the captured values in constructor order, which is also the order the descriptor
     * string lists them.
     */
    override fun invoke() {
        dismissBySheet(viewModel, bySheetOpen, menuExpanded)
    }
}
