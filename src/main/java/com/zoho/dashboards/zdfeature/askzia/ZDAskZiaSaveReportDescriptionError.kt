/*
 * Description errors; TooLong carries the limit that was exceeded, 250 from
 * validateReportSaveInput.
 */
package com.zoho.dashboards.zdfeature.askzia

sealed interface ZDAskZiaSaveReportDescriptionError {
    data class TooLong(val maxLength: Int) : ZDAskZiaSaveReportDescriptionError
}
