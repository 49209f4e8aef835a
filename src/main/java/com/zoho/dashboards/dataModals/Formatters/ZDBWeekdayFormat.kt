/*
 * Weekday name styles, each carrying the pattern that weekdayName applies.
 */
package com.zoho.dashboards.dataModals.Formatters

enum class ZDBWeekdayFormat(val value: String) {
    Full("EEEE"), // monday
    ThreeCharacters("EEE"); // mon
}
