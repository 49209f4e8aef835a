/*
 * Builds a ReportActions producer bound to the given coroutine scope; a lambda can implement it.
 */
package com.zoho.dashboards.zdfeature.reports.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.ReportActions

fun interface ZDReportProducerProvider {
    fun create(scope: CoroutineScope): ReportActions
}
