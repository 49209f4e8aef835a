/*
 * Month name styles, each carrying the pattern that monthName applies.
 */
package com.zoho.dashboards.dataModals.Formatters

enum class ZDBMonthFormat(val value: String) {
    Full("MMMM"), // january
    ThreeCharacters("MMM"), // jan
    PaddedToTwoDigits("MM") // 01
}
