/*
 * Lists the period granularities; declaration order fixes each ordinal.
 */
package com.zoho.dashboards.dataModals

enum class RelativePeriods {
    Common, Year, Quater, Month, Weeks, Day,Hour
}
