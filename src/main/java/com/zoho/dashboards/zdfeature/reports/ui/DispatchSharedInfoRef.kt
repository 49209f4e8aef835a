/*
 * Wraps the local dispatchSharedInfo as a no-argument callable. The report properties and the
 * action sink are bound when the object is built, so a click handler needs no arguments.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import unnamed.ZDAction
import unnamed.ZDReportProperties

// References a local function, which has no owning class of its own.
private class DispatchSharedInfoRef(
    private val reportMeta: ZDReportProperties,
    private val process: (ZDAction) -> Unit,
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "dispatchSharedInfo",
    "ZDReportScreenContent\$dispatchSharedInfo(Lcom/zoho/zdcore/zdservice/report/modals/ZDReportProperties;Lkotlin/jvm/functions/Function1;)V",
    0,
), kotlin.jvm.functions.Function0<Any?> {
    /**
     * The same two captured fields go in on every call, in the order the descriptor string gives
     * them.
     */
    override fun invoke() {
        dispatchSharedInfo(reportMeta, process)
    }
}
