/*
 * Wraps the local openContextMenu as a no-argument callable. It is bound to the report view state
 * rather than the view model, along with the drill-selection, sheet-open and menu-expanded states.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.MutableState

// References a local function, which has no owning class of its own.
private class OpenContextMenuRef(
    private val reportViewState: ZDReportViewState,
    private val drillXSelection: MutableState<Boolean>,
    private val bySheetOpen: MutableState<Boolean>,
    private val menuExpanded: MutableState<Boolean>,
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "openContextMenu",
    "ZDReportScreen\$openContextMenu(Lcom/zoho/dashboards/zdfeature/reports/viewmodel/ZDReportViewState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
    0,
), kotlin.jvm.functions.Function0<Any?> {
    /**
     * The three Boolean states share one type, so their order here must match the constructor and
     * the descriptor. A swap would compile but would change the wrong flag.
     */
    override fun invoke() {
        openContextMenu(reportViewState, drillXSelection, bySheetOpen, menuExpanded)
    }
}
