/*
 * Wraps the local dispatchSharedFavourite as a no-argument callable. It holds the report
 * properties and the action-processing function, and passes both to that function on every call.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import unnamed.ZDAction
import unnamed.ZDReportProperties

// References a local function, which has no owning class of its own.
private class DispatchSharedFavouriteRef(
    private val reportMeta: ZDReportProperties,
    private val process: (ZDAction) -> Unit,
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "dispatchSharedFavourite",
    "ZDReportScreenContent\$dispatchSharedFavourite(Lcom/zoho/zdcore/zdservice/report/modals/ZDReportProperties;Lkotlin/jvm/functions/Function1;)V",
    0,
), kotlin.jvm.functions.Function0<Any?> {
    /**
     * Arity 0 in the super call matches this empty parameter list. Both captured values are passed
     * on unchanged.
     */
    override fun invoke() {
        dispatchSharedFavourite(reportMeta, process)
    }
}
