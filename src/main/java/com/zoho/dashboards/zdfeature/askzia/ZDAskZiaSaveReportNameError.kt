/*
 * Reasons a report name can be rejected; TooLong and Duplicate carry the values an error message
 * needs.
 */
package com.zoho.dashboards.zdfeature.askzia

sealed interface ZDAskZiaSaveReportNameError {
    data object Blank : ZDAskZiaSaveReportNameError

    data class TooLong(
        val maxLength: Int,
    ) : ZDAskZiaSaveReportNameError

    data class Duplicate(
        val name: String,
        val reportTypeLabel: String,
    ) : ZDAskZiaSaveReportNameError
}
