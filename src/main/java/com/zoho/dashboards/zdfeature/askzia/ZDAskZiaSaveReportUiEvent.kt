/*
 * Pairs an event kind with an id; same kinds with different ids compare unequal.
 */
package com.zoho.dashboards.zdfeature.askzia

data class ZDAskZiaSaveReportUiEvent(
    val id: Long,
    val type: ZDAskZiaSaveReportUiEventType,
)
