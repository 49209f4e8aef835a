/*
 * Enum of time granularities, from year down to date with time.
 */
package com.zoho.dashboards.dataModals

enum class ActualPeriods {
    Year,
    Quater,
    Month,
    Weeks,
    Date,
    Date_Time;

}
