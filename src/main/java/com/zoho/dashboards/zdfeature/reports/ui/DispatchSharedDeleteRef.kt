/*
 * Wraps the local dispatchSharedDelete as a no-argument callable. It carries the report properties
 * and the action sink, so a menu item can fire it without supplying anything of its own.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import unnamed.ZDAction
import unnamed.ZDReportProperties

// References a local function, which has no owning class of its own.
private class DispatchSharedDeleteRef(
    private val reportMeta: ZDReportProperties,
    private val process: (ZDAction) -> Unit,
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "dispatchSharedDelete",
    "ZDReportScreenContent\$dispatchSharedDelete(Lcom/zoho/zdcore/zdservice/report/modals/ZDReportProperties;Lkotlin/jvm/functions/Function1;)V",
    0,
), kotlin.jvm.functions.Function0<Any?> {
    /**
     * Every call reuses the same captured reportMeta, because the field is a val. A different
     * report needs a new instance.
     */
    override fun invoke() {
        dispatchSharedDelete(reportMeta, process)
    }
}
