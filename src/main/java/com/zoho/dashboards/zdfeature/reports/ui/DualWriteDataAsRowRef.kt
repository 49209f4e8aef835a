/*
 * Wraps the local dualWriteDataAsRow as a no-argument callable. It holds the pivot bridge and the
 * action sink and passes both to that function on each call.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import unnamed.ZDAction

// References a local function, which has no owning class of its own.
private class DualWriteDataAsRowRef(
    private val pivotBridge: ZDReportPivotBridge,
    private val process: (ZDAction) -> Unit,
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "dualWriteDataAsRow",
    "ZDReportScreenContent\$dualWriteDataAsRow(Lcom/zoho/dashboards/zdfeature/reports/ui/ZDReportPivotBridge;Lkotlin/jvm/functions/Function1;)V",
    0,
), kotlin.jvm.functions.Function0<Any?> {
    /**
     * This override declares no return type, so each call made through Function0<Any?> yields
     * Unit.
     */
    override fun invoke() {
        dualWriteDataAsRow(pivotBridge, process)
    }
}
