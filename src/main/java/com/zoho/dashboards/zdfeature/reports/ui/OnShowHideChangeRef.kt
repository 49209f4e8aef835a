/*
 * Wraps the local onShowHideChange as a two-argument callable. It captures the mutable list of
 * PlatformStatus options, so callers supply only an Int and a subtotal Position.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import androidx.compose.runtime.MutableState
import unnamed.PlatformStatus
import com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position

// References a local function, which has no owning class of its own.
private class OnShowHideChangeRef(
    private val showHideTotalOptions: MutableState<List<PlatformStatus>>,
) : FunctionReferenceImpl(
    2,
    Intrinsics.Kotlin::class.java,
    "onShowHideChange",
    "ZDReportScreenContent\$onShowHideChange(Landroidx/compose/runtime/MutableState;ILcom/zoho/zdcore/zdtable/modal/ZDPivotModal\$SubTotalConfig\$Position;)V",
    0,
), kotlin.jvm.functions.Function2<Int, Position, Any?> {
    override fun invoke(p1: Int, p2: Position) {
        onShowHideChange(showHideTotalOptions, p1, p2)
    }
}
