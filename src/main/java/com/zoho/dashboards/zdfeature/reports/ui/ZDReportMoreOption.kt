/*
 * Defines a closed set of report options, where three carry a Boolean state and the other seven
 * are stateless data objects.
 */
package com.zoho.dashboards.zdfeature.reports.ui

/**
 * Because the class is sealed, a when over these options can be exhaustive without an else branch.
 */
sealed class ZDReportMoreOption {

    data class Favourite(val isFavourite: Boolean) : ZDReportMoreOption()

    data class Compact(val checked: Boolean) : ZDReportMoreOption()

    data class DataAsRow(val checked: Boolean) : ZDReportMoreOption()

    data object Share : ZDReportMoreOption()

    data object Export : ZDReportMoreOption()

    data object Tips : ZDReportMoreOption()

    data object Info : ZDReportMoreOption()

    data object Delete : ZDReportMoreOption()

    data object ShowHideTotals : ZDReportMoreOption()

    data object Visualization : ZDReportMoreOption()
}
