/*
 * Wraps the local saveShowHideTotals as a no-argument callable. It captures the pivot bridge, the
 * action sink and the mutable list of show/hide total options, so a save button can pass on all
 * three without holding them.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.MutableState
import unnamed.PlatformStatus
import unnamed.ZDAction

// References a local function, which has no owning class of its own.
private class SaveShowHideTotalsRef(
    private val pivotBridge: ZDReportPivotBridge,
    private val process: (ZDAction) -> Unit,
    private val showHideTotalOptions: MutableState<List<PlatformStatus>>,
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "saveShowHideTotals",
    "ZDReportScreenContent\$saveShowHideTotals(Lcom/zoho/dashboards/zdfeature/reports/ui/ZDReportPivotBridge;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;)V",
    0,
), kotlin.jvm.functions.Function0<Any?> {
    /**
     * Only the MutableState reference is captured, so the options seen are whatever the state
     * holds at the moment this runs.
     */
    override fun invoke() {
        saveShowHideTotals(pivotBridge, process, showHideTotalOptions)
    }
}
