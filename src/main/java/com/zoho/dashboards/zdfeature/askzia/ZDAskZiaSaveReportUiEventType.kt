/*
 * Lists the two event kinds a ZDAskZiaSaveReportUiEvent can carry.
 */
package com.zoho.dashboards.zdfeature.askzia

enum class ZDAskZiaSaveReportUiEventType {
    DuplicateName,
    SaveFailed,
}
